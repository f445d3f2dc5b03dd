/*
 * Small file helpers: take the extension from a name or URL, read a whole asset as text, and
 * delete a single file.
 */
package com.quarolor.mvshow.video.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {

    /**
     * Takes everything after the last dot, so "a.b.mp4" gives "mp4". With no dot, lastIndexOf
     * gives -1, so the whole string comes back.
     */
    public static String getFileExtension(String url) {
        return url.substring(url.lastIndexOf(".") + 1);
    }


    public static String readAssetFile(Context context, String fileName) {
        if (context == null || fileName == null || fileName.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        AssetManager manager = context.getAssets();
        // Lines are decoded with the platform default charset and each gets "\n" appended, so the
        // result ends with a newline even if the file doesn't. On an IOException the text read so
        // far is returned, possibly "".
        try (InputStream is = manager.open(fileName);
             BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Returns false for an empty path or a directory and true when nothing exists at the path;
     * otherwise it returns the result of File.delete.
     */
    public static boolean delete(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return true;
        }

        if (file.isFile()) {
            return file.delete(); // 删除单个文件
        }

        return false;
    }
}
