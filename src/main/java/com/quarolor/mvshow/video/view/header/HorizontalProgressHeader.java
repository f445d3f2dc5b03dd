package com.quarolor.mvshow.video.view.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.quarolor.mvshow.video.view.HorizontalProgress;
import com.scwang.smart.refresh.layout.a.c;
import com.scwang.smart.refresh.layout.a.e_2;
import com.scwang.smart.refresh.layout.a.f_2;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * Refresh header with a full-width HorizontalProgress bar that is shown and animated in i, then
 * stopped and hidden in f.
 */
public class HorizontalProgressHeader extends FrameLayout implements c {

    private HorizontalProgress progressBar;

    public HorizontalProgressHeader(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        progressBar = new HorizontalProgress(context);
        // Height 4 and margins 10 are raw pixels, not dp, so the header is 24px tall at any
        // density.
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, 4);
        param.gravity = Gravity.CENTER;
        param.topMargin = param.bottomMargin =  10;
        addView(progressBar, param);
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void q(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void g(@NonNull e_2 kernel, int height, int maxDragHeight) {

    }

    @Override
    public void k(float percent, int offset, int height) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public com.scwang.smart.refresh.layout.constant.b getSpinnerStyle() {
        return com.scwang.smart.refresh.layout.constant.b.d;
    }

    @Override
    public void h(@NonNull f_2 refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void j(@NonNull f_2 refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void i(@NonNull f_2 refreshLayout, int height, int maxDragHeight) {
        // Made visible again here because f sets it GONE after each run.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.startAnimating();
    }

    @Override
    public boolean m() {
        return false;
    }

    @Override
    public int f(@NonNull f_2 refreshLayout, boolean success) {
        progressBar.stopAnimating();
        // GONE, not INVISIBLE: FrameLayout skips gone children when measuring, so the bar's 24px
        // are no longer reserved.
        progressBar.setVisibility(View.GONE);
        return 0;
    }

    @Override
    public boolean b(boolean noMoreData) {
        return false;
    }
}
