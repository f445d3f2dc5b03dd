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
import com.scwang.smart.refresh.layout.a.c;
import com.scwang.smart.refresh.layout.a.e_2;
import com.scwang.smart.refresh.layout.a.f_2;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * Refresh header with a 20dp spinner and 10dp above and below, 40dp tall in all. The callbacks
 * below are empty because an indeterminate ProgressBar keeps spinning on its own while shown.
 */
public class LoadingSpinnerHeader extends FrameLayout implements c {

    private ProgressBar progressBar;

    public LoadingSpinnerHeader(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        progressBar = new ProgressBar(context);
        // The drawable can be null, so it is tinted only when one exists.
        if (progressBar.getIndeterminateDrawable() != null) {
            // SRC_IN keeps the drawable's shape and alpha and replaces its color with
            // colorPrimary.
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
    public void q(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void g(@NonNull e_2 kernel, int height, int maxDragHeight) {

    }

    @Override
    public void k(float percent, int offset, int height) {

    }

    @Override
    @NonNull
    public View getView() {
        // Returns this FrameLayout itself, so the spinner and its margins are what gets added.
        return this;
    }

    @Override
    @NonNull
    public com.scwang.smart.refresh.layout.constant.b getSpinnerStyle() {
        return com.scwang.smart.refresh.layout.constant.b.d;
    }

    @Override
    public void h(@NonNull f_2 RefreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void j(@NonNull f_2 refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void i(@NonNull f_2 refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int f(@NonNull f_2 refreshLayout, boolean success) {
        return 0;
    }

    @Override
    public boolean b(boolean noMoreData) {
        return false;
    }

    @Override
    public boolean m() {
        return false;
    }
}
