/*
 * Logging front end whose print methods are empty, so every log call is discarded. Only
 * writeLogFile leaves a trace, appending the raw message to a file in app-specific external
 * storage.
 */
package com.quarolor.mvshow.video.utils;

import com.quarolor.mvshow.video.App;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

public class Logger {
    /**
     * The tag passed by the three log shortcuts.
     */
    public static final String TAG = "Mango";
    
    public static void logVerbose(String msg){
        Logger.printVerbose(TAG, msg);
    }

    public static void logInfo(String msg){
        Logger.printInfo(TAG,msg);
    }

    public static void logDebug(String msg){
        Logger.printDebug(TAG,msg);
    }

    public static void printVerbose(String tag, String message) {
        // no-op
    }

    public static void printInfo(String tag, String message) {
        // no-op
    }

    public static void printDebug(String tag, String message) {
        // no-op
    }

    /**
     * Appends msg to log/log.txt under the app's external files directory, creating the folder and
     * file as needed. No newline or timestamp is added, so successive messages run together unless
     * callers include one. Any failure is printed and swallowed.
     */
    public static void writeLogFile(String msg) {
        Logger.logVerbose(msg);

        try {
            File root = App.getInstance().getExternalFilesDir(null);

            File logDir = new File(root, "log");
            if (!logDir.exists()) {
                logDir.mkdirs();
            }
            File file = new File(logDir, "log.txt");

            if (!file.exists()) {
                file.createNewFile();
            }
            try (FileOutputStream fw = new FileOutputStream(file, true)) { // true，追加写入
                byte[] data = msg.getBytes(StandardCharsets.UTF_8);
                fw.write(data);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
