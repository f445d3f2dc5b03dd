/*
 * Posts runnables to the main thread or to a single background HandlerThread named "internal".
 * Each handler is created on first use and reused afterwards.
 */
package com.quarolor.mvshow.video.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Executors;

public class ThreadUtils {

    private static Handler workerHandler;
    private static Handler mainHandler;

    static {
        Executors.newFixedThreadPool(5);
    }

    private static void initMainHandler(){
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Synchronized so that concurrent first calls start only one worker thread. Tasks posted to it
     * run one at a time, in the order they were posted.
     */
    private static synchronized void initWorkerHandler(){

        if (workerHandler == null) {
            HandlerThread workerThread = new HandlerThread("internal");
            // NORM_PRIORITY - 1 is 4, one step below normal.
            workerThread.setPriority(Thread.NORM_PRIORITY - 1);
            workerThread.start();
            workerHandler = new Handler(workerThread.getLooper());
        }
    }

    public static void postMainDelayed(Runnable runnable, int delayMillis){
        ThreadUtils.initMainHandler();
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void postMain(Runnable runnable){
        ThreadUtils.initMainHandler();
        mainHandler.post(runnable);
    }

    public static void postWorker(Runnable runnable){
        ThreadUtils.initWorkerHandler();
        workerHandler.post(runnable);
    }
}
