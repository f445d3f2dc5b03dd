/*
 * Downloads files with OkDownload and reports progress and the final path through
 * DownloadCallback. download takes an explicit URL, directory and file name. downloadVideo derives
 * all three from a Video, choosing an app-specific cache folder or the public Downloads folder,
 * and asks the media scanner to index finished public files. Both enqueue a task whose listener
 * forwards progress and reports the file path when the end cause is COMPLETED and null for any
 * other cause. The directory helpers at the end build the paths used here.
 */
package com.quarolor.mvshow.video.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.show.model.ItemStyleFactory;

import java.io.File;

public class DownloadUtils {

    /**
     * Progress calls come at most every 200 ms. onComplete receives the file path when the task
     * ends as COMPLETED and null for any other end cause.
     */
    public interface DownloadCallback {
        // current offset / total length
        void onProgress(long current, long total);

        void onComplete(String filePath);// null : failed.
    }

    /**
     * Cache copies are named by video id alone and are not scanned.
     */
    public static void downloadToCache(Context context, Video video, DownloadCallback callback) {
        downloadVideo(context, true, video, callback);
    }
    /**
     * Public copies add the title to the name and are handed to the media scanner once finished.
     */
    public static void downloadToPublic(Context context, Video video, DownloadCallback callback) {
        downloadVideo(context,false, video, callback);
    }
    
    public static void download(Context context, String url, String dirPath, String filename, DownloadCallback callback) {
        Logger.logInfo("cacheLayer:" + url);

        // A plain file at the directory path is deleted, and a missing directory is created along
        // with its parents.
        File dirFile = new File(dirPath);
        if (dirFile.isFile()) {
            dirFile.delete();
        } else if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        DownloadTask.Builder validDownload = new DownloadTask.Builder(url, dirPath, filename);
        // Limits progress callbacks to one every 200 ms.
        validDownload.setMinIntervalMillisCallbackProcess(200);
        // A target file that already finished earlier is passed without downloading again.
        validDownload.setPassIfAlreadyCompleted(true);

        DownloadTask integerDownloadTask = validDownload.build();

        Logger.logInfo("dirPath:" + dirPath);
        Logger.logInfo("filename:" + filename);

        integerDownloadTask.enqueue(new DownloadListener1() {
            @Override
            public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                Logger.printInfo("TAG", "connected");
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception e, @NonNull Listener1Assist.Listener1Model model) {
                Logger.printInfo("TAG", "taskEnd cause:" + cause);

                // With no callback the result is only logged.
                if (null != callback){
                    if (cause == EndCause.COMPLETED) {
                        File file = task.getFile();
                        String filename = file.getPath();
                        Log.d("TAG", "download file:" + filename);

                        callback.onComplete(filename);
                    } else {
                        callback.onComplete(null);
                    }
                }

            }

            // Retry notices are ignored, so the callback sees only progress and the end.
            @Override
            public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                Logger.printInfo("TAG", "progress" + currentOffset + "/" + totalLength);
                if (null != callback){
                    callback.onProgress(currentOffset ,totalLength);
                }
            }

            @Override
            public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
                Logger.printInfo("TAG", "taskStart");
            }
        });
    }

    public static void downloadVideo(Context context, boolean cache, Video video, DownloadCallback callback) {

        Logger.logInfo("cacheFile:" + cache);

        String dirPath ;
        if (cache){
            dirPath = getVideoCacheDir(context, video);
        }else {
            dirPath = getPublicDownloadDir(context, video);
        }
        // Example: id "42", title "Sea" and a playUrl ending in "clip.mp4" give "42.mp4" in the
        // cache and "42Sea.mp4" in the public folder. When playUrl is null or empty, the cover URL
        // supplies the extension.
        String filename = video.videoId +(cache ? "" : video.title )+ "." + FileUtils.getFileExtension(TextUtils.isEmpty(video.playUrl) ? video.cover : video.playUrl);

        // Uses the same playUrl-or-cover choice as the filename, so the extension matches the
        // source that is downloaded.
        DownloadTask.Builder validDownload = new DownloadTask.Builder(TextUtils.isEmpty(video.playUrl) ? video.cover : video.playUrl, dirPath, filename);
        validDownload.setMinIntervalMillisCallbackProcess(200);
        validDownload.setPassIfAlreadyCompleted(true);

        DownloadTask integerDownloadTask = validDownload.build();

        Logger.logInfo("dirPath:" + dirPath);
        Logger.logInfo("filename:" + filename);

        integerDownloadTask.enqueue(new DownloadListener1() {
            @Override
            public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                Logger.printInfo("TAG", "connected");
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception e, @NonNull Listener1Assist.Listener1Model model) {
                Logger.printInfo("TAG", "taskEnd cause:" + cause);

                if (null != callback){
                    if (cause == EndCause.COMPLETED) {
                        File file = task.getFile();
                        String filename = file.getPath();
                        Log.d("TAG", "download file:" + filename);

                        // The callback is told first and the scan request follows. Because the
                        // scan sits inside the callback check, a null callback also skips the
                        // scan.
                        callback.onComplete(filename);
                        if (!TextUtils.isEmpty(filename) && !cache) {
                            // scan file
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(file);
                            intent.setData(uri);
                            context.sendBroadcast(intent);
                        }
                    } else {
                        callback.onComplete(null);
                    }
                }

            }

            @Override
            public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                Logger.printInfo("TAG", "progress" + currentOffset + "/" + totalLength);
                if (null != callback){
                    callback.onProgress(currentOffset ,totalLength);
                }
            }

            @Override
            public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
                Logger.printInfo("TAG", "taskStart");
            }
        });
    }

    /**
     * A path under the app's external files "download" folder; for example, gravity 3 gives
     * ".../download/gravity/3".
     */
    public static String getGravityDirPath(Context context, int gravity) {
        return context.getExternalFilesDir("download").getPath() + "/gravity/" + gravity;
    }

    /**
     * One subfolder per video type under the same "download" folder.
     */
    public static String getVideoCacheDir(Context context,Video video) {
        return context.getExternalFilesDir("download").getPath() + "/" + video.type;
    }
    
    /**
     * A subfolder named after the ItemStyleFactory style for the video's type, under the shared
     * Downloads folder.
     */
    public static String getPublicDownloadDir(Context context, Video video) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/" + ItemStyleFactory.create(video.type).getName();
    }
}
