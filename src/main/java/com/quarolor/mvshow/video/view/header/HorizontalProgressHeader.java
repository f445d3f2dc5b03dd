/*
 * Plugs into SmartRefreshLayout through the RefreshFooter interface and draws a progress line
 * across the full width. Only onStartAnimator and onFinish act, switching the bar on and off in
 * that order. The other callbacks ignore their input, so pulling distance does not move the bar.
 * The bar is visible from construction until the first onFinish hides it.
 */
package com.quarolor.mvshow.video.view.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.quarolor.mvshow.video.view.HorizontalProgress;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * Refresh header with a full-width HorizontalProgress bar that is shown and animated in
 * onStartAnimator, then stopped and hidden in onFinish.
 */
public class HorizontalProgressHeader extends FrameLayout implements RefreshFooter {

    private HorizontalProgress progressBar;

    public HorizontalProgressHeader(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        progressBar = new HorizontalProgress(context);
        // Height 4 and the 10 margins are raw pixels, not dp, so the bar looks thinner on denser
        // screens.
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, 4);
        param.gravity = Gravity.CENTER;
        param.topMargin = param.bottomMargin =  10;
        addView(progressBar, param);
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

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer move along with the content as it is pulled.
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
        // Made visible again here because onFinish sets it GONE after each run.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.startAnimating();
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
        progressBar.stopAnimating();
        progressBar.setVisibility(View.GONE);
        // Returning 0 asks the layout for no extra delay before it closes the footer once the bar
        // is hidden.
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Keeps no no-more-data state and returns false, so the bar looks the same whether or not
        // more data exists.
        return false;
    }
}
