/*
 * Footer for SmartRefreshLayout that shows the platform's indeterminate circular ProgressBar, 20
 * dp square with 10 dp above and below, tinted with the app's primary colour. None of the
 * callbacks start or stop it, because an indeterminate ProgressBar keeps spinning on its own while
 * visible. The spinner simply moves in and out with the content as the footer is shown and hidden.
 */
package com.quarolor.mvshow.video.view.header;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.utils.ScreenUtils;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class LoadingSpinnerHeader extends FrameLayout implements RefreshFooter {

    private ProgressBar progressBar;

    public LoadingSpinnerHeader(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        progressBar = new ProgressBar(context);
        // The null check lets construction continue when there is no indeterminate drawable, in
        // which case no tint is applied.
        if (progressBar.getIndeterminateDrawable() != null) {
            // SRC_IN keeps the drawable's shape and alpha but replaces the colour of every visible
            // pixel with the primary colour.
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN);
        }
        LayoutParams params = new LayoutParams(ScreenUtils.dpToPx(20f), ScreenUtils.dpToPx(20f));
        params.gravity = Gravity.CENTER;
        params.topMargin = params.bottomMargin =  ScreenUtils.dpToPx(10f);
        addView(progressBar, params);
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout RefreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Returns 0 without stopping anything, asking for no extra delay before the footer closes.
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returns false and stores nothing, so the footer shows the same spinner whether or not
        // more data remains.
        return false;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }
}
