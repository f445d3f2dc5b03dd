/*
 * Downloads the image layers of a GravityWallpaper into a per-wallpaper directory through one
 * process-wide instance. Callers set the activity and listener, then call start. downloadLayers
 * fetches one missing layer at a time and rescans after each completion until every layer file
 * exists, then reports onComplete; a download that yields an empty path reports onError and ends
 * the chain. reset clears all three fields.
 */
package com.quarolor.mvshow.video.gravity;

import android.app.Activity;
import android.text.TextUtils;

import com.quarolor.mvshow.video.utils.DownloadUtils;

import java.io.File;

public class GravityManager {

    /**
     * Created eagerly, so getInstance never returns null; the state lasts across activities until
     * reset.
     */
    private static GravityManager INSTANCE = new GravityManager();

    private GravityWallpaper wallpaper;
    private Activity activity;

    private LoadListener listener;

    public static GravityManager getInstance(){
        return INSTANCE;
    }

    public static void reset(){
        getInstance().setActivity(null);
        INSTANCE.wallpaper = null;
        INSTANCE.listener = null;
    }

    public void start(GravityWallpaper wallpaper) {
        this.wallpaper = wallpaper;
        downloadLayers();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setListener(LoadListener listener) {
        this.listener = listener;
    }

    // downloads the first missing layer, then calls itself again until all layers exist
    private void downloadLayers() {
        // With no activity or a finishing one the chain stops silently, without calling the
        // listener, so setActivity has to come before start.
        if (activity == null || activity.isFinishing()) return;
        String dir = DownloadUtils.getGravityDirPath(activity, wallpaper.id);
        for (int i = 0; i < wallpaper.imageGroup.size(); i++) {
            // Layer i is stored as "layer"+i; e.g. with three layers where layer0 exists, layer1
            // is fetched, its completion rescans and fetches layer2, and the next rescan finds all
            // three and calls onComplete.
            String name = "layer" + i;
            File file = new File(dir + "/" + name);
            if (!file.exists()) {
                DownloadUtils.download(activity, wallpaper.imageGroup.get(i).url, dir, name, new DownloadUtils.DownloadCallback() {
                    @Override
                    public void onComplete(String path) {
                        if(TextUtils.isEmpty(path)){
                            if(listener != null){
                                listener.onError();
                            }
                        }else{
                            downloadLayers();
                        }
                    }

                    @Override
                    public void onProgress(long downloadedBytes, long totalBytes) {

                    }
                });
                return;
            }
        }
        if (listener != null) listener.onComplete();
    }

    public interface LoadListener {
        void onComplete();
        void onError();
    }
}
