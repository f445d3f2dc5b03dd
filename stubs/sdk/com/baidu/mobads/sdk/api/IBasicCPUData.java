// Stand-in for the Baidu Mobads content SDK's item (news, image, video or ad).
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    /** "news", "image", "video" or "ad". */
    String getType();

    String getTitle();

    String getAuthor();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getThumbUrl();

    String getBrandName();

    int getPlayCounts();

    /** yyyy-MM-dd HH:mm */
    String getUpdateTime();

    void onImpression(View view);

    void handleClick(View view);
}
