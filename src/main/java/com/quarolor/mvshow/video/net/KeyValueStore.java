/*
 * Singleton wrapper around MMKV's default instance that offers typed get and put calls, and stores
 * Serializable objects as Base64 text of their Java serialization. The MMKV field is set when
 * getInstance first creates the wrapper, so MMKV must already be initialised before any code
 * touches AppConfig. getObject and putObject pair deserialize and serialize, which return null
 * instead of throwing on failure.
 */
package com.quarolor.mvshow.video.net;

import android.util.Base64;

import com.tencent.mmkv.MMKV;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class KeyValueStore {
    private static KeyValueStore instance;
    private MMKV mmkv = MMKV.defaultMMKV();

    private KeyValueStore() {
    }

    private static String serialize(Object object) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            // Flag 0 is Base64.DEFAULT, which inserts line breaks; deserialize decodes with the
            // same flag.
            String serializeBase64 = new String(Base64.encode(baos.toByteArray(), 0));
            oos.close();
            return serializeBase64;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Object deserialize(String serializeBase64) {
        byte[] base64 = Base64.decode(serializeBase64.getBytes(), 0);
        ByteArrayInputStream bais = new ByteArrayInputStream(base64);
        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            // Any failure, including a stored stream that no longer matches its class, yields
            // null, so callers see the same result as for a missing value.
            return null;
        }
    }


    public static KeyValueStore getInstance() {
        if (null == instance) {
            instance = new KeyValueStore();
        }
        return instance;
    }

    public void clear() {
        mmkv.clear();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    public int getInt(String name, int defaultValue) {
        return mmkv.decodeInt(name, defaultValue);
    }

    /**
     * Defaults to 0 when the key is absent; getLongOrDefault takes another fallback.
     */
    public long getLong(String name) {
        return mmkv.decodeLong(name, 0L);
    }

    public long getLongOrDefault(String name, long defaultValue) {
        return mmkv.decodeLong(name, defaultValue);
    }

    public Object getObject(String key) {
        String sp = mmkv.decodeString(key);
        if (sp != null) {
            return deserialize(sp);
        }
        return null;
    }

    public String getString(String name) {
        return mmkv.decodeString(name);
    }

    public String getStringOrDefault(String name, String defaultValue) {

        return mmkv.decodeString(name, defaultValue);

    }


    public void putBoolean(String key, boolean value) {
        mmkv.encode(key, value);
    }

    public void putInt(String name, int value) {
        mmkv.encode(name, value);
    }

    public void putLong(String name, long value) {
        mmkv.encode(name, value);
    }

    public void putObject(String key, Serializable object) {
        String sp = serialize(object);
        mmkv.encode(key, sp);
    }

    public void putString(String name, String value) {
        mmkv.encode(name, value);
    }
}
