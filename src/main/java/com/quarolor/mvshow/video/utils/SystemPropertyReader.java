package com.quarolor.mvshow.video.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Reads the system build.prop once. getInstance throws when the file can't be read, and callers
 * fall back to android.os.SystemProperties.
 */
public class SystemPropertyReader {

    private static SystemPropertyReader sInstance;

    private final Properties mProperties = new Properties();

    private SystemPropertyReader() throws IOException {
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            mProperties.load(in);
        }
    }

    public static synchronized SystemPropertyReader getInstance() throws IOException {
        if (sInstance == null) {
            sInstance = new SystemPropertyReader();
        }
        return sInstance;
    }

    /**
     * Null when build.prop has no such key.
     */
    public String getProperty(String name) {
        return mProperties.getProperty(name);
    }
}
