/*
 * Process-wide singleton, created lazily through a holder class, that counts started activities
 * and keeps a list of weakly referenced contexts. App's lifecycle callbacks increment the counter
 * on start, decrement it on stop and prune the list on destroy. The counter is atomic; the list is
 * a plain LinkedList.
 */
package com.quarolor.mvshow.video.base;

import android.app.Activity;

import com.quarolor.mvshow.video.base.ref.ContextRef;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;

public class ActivityTracker {

    private AtomicInteger startedCount = new AtomicInteger(0);
    private LinkedList<ContextRef> contexts = new LinkedList<>();

    private static class SingletonHolder {
        private static final ActivityTracker INSTANCE = new ActivityTracker();
    }

    public static ActivityTracker getInstance() {
        return ActivityTracker.SingletonHolder.INSTANCE;
    }

    private ActivityTracker() {

    }

    public void removeActivity(Activity activity) {
        Iterator<ContextRef> it = contexts.iterator();
        while (it.hasNext()) {
            ContextRef r = it.next();
            // Matches by identity; entries whose referent was collected return null and are left
            // in place.
            if (r.getContext() == activity) it.remove();
        }
    }

    public void activityStarted(Activity activity) {
        startedCount.incrementAndGet();
    }

    public void activityStopped() {
        startedCount.decrementAndGet();
    }


}
