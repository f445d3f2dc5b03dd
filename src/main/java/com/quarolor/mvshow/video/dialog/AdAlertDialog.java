/*
 * Shows a non-cancelable alert, sized to 90% of the screen width, with two formatted text lines,
 * eight round avatar images, OK and close buttons and an optional VIP button. A native-ad
 * container stays hidden until show() gets a FunNativeAd back in its listener. Callers construct
 * the dialog, optionally attach a ShowModel through setAdCallback, fill the text with bindContent
 * and then call show(), since each setter returns this. Button handlers pass clicks to the
 * caller's listeners and to the attached ShowModel, and every button dismisses the dialog.
 */
package com.quarolor.mvshow.video.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milavia.ad.sdk.FunNativeAd;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.ad.UnlockAdView;
import com.quarolor.mvshow.video.show.model.ShowModel;
import com.quarolor.mvshow.video.utils.FrescoUtils;
import com.quarolor.mvshow.video.utils.ImageUtils;
import com.quarolor.mvshow.video.utils.ScreenUtils;

import java.util.List;

public class AdAlertDialog extends Dialog {
    private Context context;
    private FrameLayout adContainer;
    private UnlockAdView adView;
    private SimpleDraweeView headImage1;
    private SimpleDraweeView headImage2;
    private SimpleDraweeView headImage3;
    private SimpleDraweeView headImage4;
    private SimpleDraweeView headImage5;
    private SimpleDraweeView headImage6;
    private SimpleDraweeView headImage7;
    private SimpleDraweeView headImage8;
    private TextView contentText1;
    private TextView contentText2;

    /**
     * Optional ShowModel notified on close (onHide) and on OK (onPause); it stays null unless
     * setAdCallback is called, and both handlers check for that.
     */
    private ShowModel adCallback;

    public AdAlertDialog(@NonNull Context context, DialogInterface.OnClickListener onOkClickListener, DialogInterface.OnClickListener onVipClickListener) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_ad_alert);

        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        final int pw = dm.widthPixels;
        // The width is truncated to whole pixels, so a 1080 px wide display gives a 972 px dialog;
        // the height wraps the content.
        final int width = (int) (pw * 0.9);

        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A ColorDrawable with no color is transparent, so the window background is replaced by a
        // transparent one.
        getWindow().setBackgroundDrawable(new ColorDrawable());
        // The back key and outside touches cannot dismiss the dialog, so it closes only through
        // one of its buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        contentText1 = findViewById(R.id.dialog_content1);
        contentText2 = findViewById(R.id.dialog_content2);

        headImage1 = findViewById(R.id.dlg_head1);
        headImage2 = findViewById(R.id.dlg_head2);
        headImage3 = findViewById(R.id.dlg_head3);
        headImage4 = findViewById(R.id.dlg_head4);
        headImage5 = findViewById(R.id.dlg_head5);
        headImage6 = findViewById(R.id.dlg_head6);
        headImage7 = findViewById(R.id.dlg_head7);
        headImage8 = findViewById(R.id.dlg_head8);

        adContainer = findViewById(R.id.ad_root);
        // The container stays GONE until an ad arrives in show(), so the dialog lays out without
        // empty ad space.
        adContainer.setVisibility(View.GONE);
        findViewById(R.id.dialog_close).setOnClickListener(this::onCloseClick);
        findViewById(androidx.core.R.id.dialog_button).setOnClickListener(v -> onOkClick(onOkClickListener, v));
        // The VIP button is made visible and wired only for a non-null listener, which is why
        // onVipClick can call it without a null check.
        if (onVipClickListener != null) {
            findViewById(R.id.dialog_vip_button).setVisibility(View.VISIBLE);
            findViewById(R.id.dialog_vip_button).setOnClickListener(v -> onVipClick(onVipClickListener, v));
        }
    }

    /**
     * Dismisses first, then tells the attached ShowModel through onHide.
     */
    private void onCloseClick(View v) {
        dismiss();
        if (adCallback != null) {
            adCallback.onHide();
        }
    }

    /**
     * The caller's listener receives this dialog with 0 as the button index; the ShowModel then
     * gets onPause, and the dialog is dismissed last.
     */
    private void onOkClick(DialogInterface.OnClickListener okListener, View v) {
        if (okListener != null) {
            okListener.onClick(this, 0);
        }
        if (adCallback != null) {
            adCallback.onPause();
        }
        dismiss();
    }

    private void onVipClick(DialogInterface.OnClickListener vipListener, View v) {
        vipListener.onClick(this, 0);
        dismiss();
    }

    public AdAlertDialog setAdCallback(ShowModel adCallback) {
        this.adCallback = adCallback;
        return this;
    }

    /**
     * The title and count are formatted into two string resources, and eight avatar URLs fill the
     * head images with a 13 dp corner radius.
     */
    public AdAlertDialog bindContent(String title, int count) {
        contentText1.setText(context.getString(R.string.ad_alert_context1, title));;
        contentText2.setText(context.getString(R.string.ad_alert_context2, count));
        // Indices 0 to 7 are read, so the returned list must hold at least eight entries or get()
        // throws.
        List<String> heads = ImageUtils.getRandomUserHeads(8);
        FrescoUtils.loadRoundImage(context, headImage1, heads.get(0), ScreenUtils.dpToPx(13.0F));
        FrescoUtils.loadRoundImage(context, headImage2, heads.get(1), ScreenUtils.dpToPx(13.0F));
        FrescoUtils.loadRoundImage(context, headImage3, heads.get(2), ScreenUtils.dpToPx(13.0F));
        FrescoUtils.loadRoundImage(context, headImage4, heads.get(3), ScreenUtils.dpToPx(13.0F));
        FrescoUtils.loadRoundImage(context, headImage5, heads.get(4), ScreenUtils.dpToPx(13.0F));
        FrescoUtils.loadRoundImage(context, headImage6, heads.get(5), ScreenUtils.dpToPx(13.0F));
        FrescoUtils.loadRoundImage(context, headImage7, heads.get(6), ScreenUtils.dpToPx(13.0F));
        FrescoUtils.loadRoundImage(context, headImage8, heads.get(7), ScreenUtils.dpToPx(13.0F));
        return this;
    }

    @Override
    public void show() {
        Context context = this.context;
        // If the owning Activity is finishing or destroyed, the dialog is not shown, and the ad
        // request below is skipped as well.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // A BadTokenException from a window that can no longer host a dialog is caught and
        // dropped, which also skips the ad request after it.
        try {
            super.show();
            com.milavia.app.ad.g.j(this.context.getString(R.string.native_sid))
                    .m(getContext(), new com.milavia.app.ad.i() {
                                @Override
                                public void a(@NonNull FunNativeAd fad) {
                                    // On each delivery the container is made visible and its
                                    // background cleared before the ad view is bound.
                                    if (fad != null) {
                                        adContainer.setVisibility(View.VISIBLE);
                                        adContainer.setBackgroundResource(0);
                                        // The UnlockAdView is created and added only once, with
                                        // width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT); a
                                        // later show() reuses it and only rebinds the new ad.
                                        if (adView == null) {
                                            adView = new UnlockAdView(AdAlertDialog.this.context);
                                            adContainer.addView(adView, -1, -2);
                                        }
                                        adView.bindAd(fad, null);
                                    }
                                }
                            }
                    );
        } catch (WindowManager.BadTokenException e) {
            // ignore
        }
    }

}
