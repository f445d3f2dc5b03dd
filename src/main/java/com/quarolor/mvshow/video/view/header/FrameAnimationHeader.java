/*
 * Pull-to-refresh header for the SmartRefreshLayout library that shows a frame-by-frame loading
 * drawable, centred with 15 dp above and below. The animation starts from the library's onMoving
 * callback as soon as the user pulls, and stops in onFinish when the refresh ends. Every other
 * callback is left empty, so drag distance and state changes have no effect on the image.
 */
package com.quarolor.mvshow.video.view.header;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.utils.ScreenUtils;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class FrameAnimationHeader extends FrameLayout implements RefreshHeader {

    private ImageView imageView;
    private AnimationDrawable frameAnimation;

    public FrameAnimationHeader(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        imageView = new ImageView(context);
        LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        param.gravity = Gravity.CENTER;
        param.topMargin = param.bottomMargin =  ScreenUtils.dpToPx(15f);
        addView(imageView, param);
        imageView.setBackgroundResource(R.drawable.loading);
        // The loading drawable must be an animation-list; any other drawable type makes this cast
        // throw when the header is built.
        frameAnimation = (AnimationDrawable) imageView.getBackground();
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Runs on each move event; AnimationDrawable.start has no effect while the animation is
        // already running, so repeated calls don't restart the frames.
        frameAnimation.start();
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel refreshKernel, int height, int extendHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move along with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Stopping here leaves the drawable on its current frame until the next pull starts it
        // again; returning 0 asks for no extra delay before the header closes.
        frameAnimation.stop();
        return 0;
    }
}
