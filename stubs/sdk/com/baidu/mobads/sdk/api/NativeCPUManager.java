// Stand-in for the Baidu Mobads content SDK's loader: the service is offline here, so every load
// answers onAdError("offline", -1) on the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class NativeCPUManager {
    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String msg, int code);

        void onAdStatusChanged(String status);

        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    private final CPUAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.listener = listener;
    }

    /**
     * The request parameters, timeout, page size and dark mode are dropped in this stub, as are
     * the context and appId; the real manager applies them to its loads.
     */
    public void setRequestParameter(CPUAdRequest request) {
    }

    public void setRequestTimeoutMillis(int millis) {
    }

    public void setPageSize(int pageSize) {
    }

    public void setLpDarkMode(boolean dark) {
    }

    public void loadAd(int page, int channelId, boolean refresh) {
        handler.post(() -> listener.onAdError("offline", -1));
    }
}
