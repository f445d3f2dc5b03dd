/*
 * Renders one content-feed item from the SDK's IBasicCPUData as a card with a title, either one
 * big image or a row of three images, and a two-part footer. setItemData is the entry point. It
 * stores the type and title, lets parseImageUrls choose the image URLs, fills the footer texts
 * according to the type, and then calls updateViews. updateViews pushes every stored field onto
 * the child views through bindView. The child views are looked up once, from the constructor, and
 * the fields are overwritten on each call, so the same card can be rebound to another item.
 */
package com.milavia.app.common.baidu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.bumptech.glide.Glide;
import com.milavia.app.common.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BaiduNativeCpuView extends RelativeLayout {

    private View rootView;
    private TextView titleView;
    private ImageView leftImage;
    private ImageView midImage;
    private ImageView rightImage;
    private ImageView bigImage;
    private TextView bottomFirstText;
    private TextView bottomSecondText;
    private ImageView playIcon;
    private ImageView adLogo;

    private String itemType; // 新闻类：news 图集类：image 视频类：video 广告类：ad
    private String title;

    /**
     * Filled by parseImageUrls. An empty mid or right URL makes updateViews fall back to the
     * single big image, which shows leftImageUrl.
     */
    private String leftImageUrl;
    private String midImageUrl;
    private String rightImageUrl;

    private String sourceText;
    private String infoText;

    /**
     * A non-empty value makes the view visible and fills it. An empty or null value hides the view
     * with GONE, so it takes no space. Images load asynchronously through Glide with a light grey
     * placeholder.
     */
    private void bindView(View view, String value) {
        if (!TextUtils.isEmpty(value)) {
            view.setVisibility(VISIBLE);
            if (view instanceof TextView) {
                ((TextView) view).setText(value);
            } else if (view instanceof ImageView) {
                Glide.with(view)
                        .load(value)
                        .placeholder(new ColorDrawable(0xFFE6E6E6))
                        .into((ImageView) view);
            }
        } else {
            view.setVisibility(GONE);
        }
    }

    private void updateViews() {
        // Reset first, so a video card that is rebound to another type does not keep its play
        // icon.
        playIcon.setVisibility(GONE);
        bindView(titleView, title);
        // The three-image row is used only when both the mid and right URLs are present. For
        // example, an item with only a thumbnail has mid and right set to empty, so it lands in
        // the big-image branch.
        if (TextUtils.isEmpty(midImageUrl) || TextUtils.isEmpty(rightImageUrl)) {
            bindView(bigImage, leftImageUrl);
            leftImage.setVisibility(GONE);
            midImage.setVisibility(GONE);
            rightImage.setVisibility(GONE);
            if ("video".equalsIgnoreCase(itemType)) {
                playIcon.setVisibility(VISIBLE);
            }
        } else {
            bindView(leftImage, leftImageUrl);
            bindView(midImage, midImageUrl);
            bindView(rightImage, rightImageUrl);
            bigImage.setVisibility(GONE);
        }
        bindView(bottomFirstText, sourceText);
        bindView(bottomSecondText, infoText);
    }

    /**
     * Truncates instead of rounding above 10000. For 123456, the whole part is 12 and the
     * remainder is 3456, whose first digit 3 becomes the single decimal, giving "播放: 12.3万". For
     * 20000, the remainder is 0, giving "播放: 2万". A negative count shows 0.
     */
    private String formatPlayCount(int count) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("播放: ");
        if (count < 0) {
            stringBuilder.append(0);
        } else if (count < 10000) {
            stringBuilder.append(count);
        } else {
            // 整数位
            stringBuilder.append(count / 10000);
            int b = count % 10000;
            if (b > 0) {
                // 小数点
                stringBuilder.append(".");
                // 小数位
                stringBuilder.append(b / 1000);
            }
            stringBuilder.append("万");
        }
        return stringBuilder.toString();
    }

    /**
     * Parses the time in the device's default time zone and counts a month as 30 days and a year
     * as 365. For example, 5400 seconds ago gives 5400 / 3600 = 1 hour. An unparseable string or a
     * future time returns the input unchanged, and a null input ends in the catch and returns
     * null.
     */
    private String formatUpdateTime(String date) {
        String ret = date;
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            Date d = df.parse(date);
            if (d != null) {
                long time = d.getTime();
                long now = System.currentTimeMillis();
                if (now >= time) {
                    time = (now - time) / 1000; // s
                    if (time < 60) {
                        ret = "刚刚";
                    } else if (time < 3600) {
                        ret = (int) (time / 60) + "分钟前";
                    } else if (time < 86400) {
                        ret = ((int) (time / 3600)) + "小时前";
                    } else if (time < 86400 * 30) {
                        ret = ((int) (time / 86400)) + "天前";
                    } else if (time < 86400 * 365) {
                        ret = ((int) (time / (86400 * 30))) + "月前";
                    } else {
                        ret = ((int) (time / (86400 * 365))) + "年前";
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return ret;
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the children are added under this RelativeLayout and inflate
        // returns this view, and the lookups below search this card.
        rootView = inflater.inflate(R.layout.baidu_native_cpu_view, this, true);
        titleView = rootView.findViewById(R.id.top_text_view);
        leftImage = rootView.findViewById(R.id.image_left);
        midImage = rootView.findViewById(R.id.image_mid);
        rightImage = rootView.findViewById(R.id.image_right);
        bigImage = rootView.findViewById(R.id.image_big_pic);
        bottomFirstText = rootView.findViewById(R.id.bottom_first_text);
        bottomSecondText = rootView.findViewById(R.id.bottom_second_text);
        playIcon = rootView.findViewById(R.id.image_play);
        adLogo = rootView.findViewById(R.id.ad_logo);
    }

    public BaiduNativeCpuView(Context context) {
        this(context, null);
    }

    public BaiduNativeCpuView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the child views exist before setItemData can be called.
     */
    public BaiduNativeCpuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * Priority order: the first three small images when at least three exist, else the first full
     * image, else the thumbnail. The last two cases empty mid and right so that updateViews shows
     * one big image. Ad items then switch to the first three full images when three or more exist.
     * This reads itemType, so setItemData must set it first.
     */
    private void parseImageUrls(IBasicCPUData data) {
        List<String> imgUrls = data.getImageUrls();
        List<String> smallImgUrls = data.getSmallImageUrls();
        if (smallImgUrls != null && smallImgUrls.size() > 2) {
            leftImageUrl = smallImgUrls.get(0);
            midImageUrl = smallImgUrls.get(1);
            rightImageUrl = smallImgUrls.get(2);
        } else if (imgUrls != null && imgUrls.size() > 0) {
            leftImageUrl = imgUrls.get(0);
            midImageUrl = "";
            rightImageUrl = "";
        } else {
            leftImageUrl = data.getThumbUrl();
            midImageUrl = "";
            rightImageUrl = "";
        }

        if ("ad".equalsIgnoreCase(itemType)) {
            if (imgUrls != null && imgUrls.size() > 2) {
                leftImageUrl = imgUrls.get(0);
                midImageUrl = imgUrls.get(1);
                rightImageUrl = imgUrls.get(2);
            }
        }
    }

    /**
     * A null item is ignored, and the card keeps the previous item. The type is matched without
     * regard to case.
     */
    public void setItemData(IBasicCPUData data) {
        if (data == null) {
            return;
        }
        itemType = data.getType();
        title = data.getTitle();
        parseImageUrls(data);
        if ("news".equalsIgnoreCase(itemType)) {
            sourceText = data.getAuthor();
            infoText = formatUpdateTime(data.getUpdateTime());
            adLogo.setVisibility(GONE);
        } else if ("image".equalsIgnoreCase(itemType)) {
            sourceText = data.getAuthor();
            infoText = formatUpdateTime(data.getUpdateTime());
            adLogo.setVisibility(GONE);
        } else if ("video".equalsIgnoreCase(itemType)) {
            sourceText = data.getAuthor();
            infoText = formatPlayCount(data.getPlayCounts());
            adLogo.setVisibility(GONE);
        } else if ("ad".equalsIgnoreCase(itemType)) {
            sourceText = data.getBrandName();
            // An ad with an empty brand name shows the fixed 精选推荐 label, so the footer is never
            // blank for ads.
            if (TextUtils.isEmpty(sourceText)) {
                sourceText = "精选推荐";
            }
            infoText = "";
            adLogo.setImageResource(com.milavia.ad.sdk.R.drawable.baidu_ad_logo);
            adLogo.setVisibility(VISIBLE);
        }
        updateViews();
    }
}
