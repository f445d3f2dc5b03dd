/*
 * Base activity that sets status-bar appearance in onCreate, overlays a full-screen loading view
 * on the root frame and wraps toast helpers. Subclasses override isLightMode and showInStatusBar
 * to change the defaults. They call loading with true and then false in pairs; the view is kept in
 * mLoadingView so the matching call can remove it.
 */
package com.quarolor.mvshow.video.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.utils.ToastUtils;
import com.quarolor.mvshow.video.view.LoadingView;

public class BaseActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    
    public LoadingView mLoadingView;
    
    /**
     * Tries android.R.id.content, then the last child of the decor view, each only if it is a
     * FrameLayout; otherwise adds a new full-size FrameLayout to the decor view and returns it.
     */
    @NonNull
    public FrameLayout getRootFrame(@NonNull Activity context) {
        View view = context.findViewById(android.R.id.content);
        if (view != null && view instanceof FrameLayout) {
            return (FrameLayout) view;
        }

        final ViewGroup decorView = (ViewGroup) context.getWindow().getDecorView();
        final View frame = decorView.getChildAt(decorView.getChildCount() - 1);
        if (frame != null && frame instanceof FrameLayout) {
            return (FrameLayout) frame;
        } else {
            final FrameLayout rootFrame = new FrameLayout(context);
            context.getActionBar().getHeight();
            
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            decorView.addView(rootFrame, params);

            return rootFrame;
        }
    }

    protected boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }

    protected boolean isDead() {
        return isFinishing() || isDestroyed();
    }

    /**
     * Starting again first removes the existing view, so at most one overlay is shown; stopping
     * with none shown does nothing. The view is built with this activity but attached to the given
     * activity's root frame.
     */
    public void loading(boolean active, Activity activity) {
        if (active) {
            if (mLoadingView != null) loading(false, activity);
            mLoadingView = new LoadingView(this);
            getRootFrame(activity).addView(mLoadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            if (mLoadingView == null) return;
            getRootFrame(activity).removeView(mLoadingView);
            mLoadingView = null;
        }
    }

    protected boolean isLightMode() {
        return true;
    }

    protected boolean showInStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both this and the layout flags below are ORed onto the current flags, so neither call
        // clears the other.
        setLightMode(isLightMode());
        if (showInStatusBar()) {
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            
            // The light-status-bar flag needs API 23, so older versions keep white icons on the
            // translucent black_20 colour instead of a transparent bar.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                setStatusBarColor(ContextCompat.getColor(this, R.color.black_20));
            } else {
                setStatusBarColor(Color.TRANSPARENT);
            }
        } else {
            setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    protected void setLightMode(boolean lightMode) {
        View decorView = getWindow().getDecorView();
        int vis = decorView.getSystemUiVisibility();
        if (lightMode) {
            decorView.setSystemUiVisibility(vis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility(vis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    protected void setStatusBarColor(@ColorInt int color) {
        // Window.setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Dropping this key keeps saved fragment state out of the bundle, so fragments are not
            // restored from it when the activity is recreated.
            outState.remove("android:support:fragments");
        }
    }
    
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }
    
    public void showToast(String msg, int duration) {
        ToastUtils.showToastWithDuration(msg, duration);
    }
}
