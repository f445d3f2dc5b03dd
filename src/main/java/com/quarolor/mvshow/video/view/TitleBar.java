/*
 * Wraps an inflated title-bar layout with a back icon, a title and a right-hand icon. Setup
 * inflates the layout into this view, looks up the three children, applies the XML attributes, and
 * sends back-icon taps to the hosting activity's back handling. Public setters let callers change
 * the title and the right icon and its listener, or replace the back behavior.
 */
package com.quarolor.mvshow.video.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.base.BaseActivity;

/**
 * TitleBar标题栏，通过{@link R.layout#layout_title_bar}实现的封装
 */

public class TitleBar extends ConstraintLayout {

    private ImageView mBack;
    private TextView mTitle;
    private ImageView mMore;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Acts only when the view's context is a BaseActivity; in any other context a tap does
     * nothing.
     */
    private void onBackClicked(View v) {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).onBackPressed();
        }
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_title_bar, this);
        // White is set first so that a transparent flag read later can override it.
        setBackgroundColor(ContextCompat.getColor(context, com.mbridge.msdk.R.color.white));
        //控件并查找
        mBack = findViewById(R.id.top_bar_back);
        mTitle = findViewById(R.id.top_bar_title);
        mMore = findViewById(R.id.top_bar_more);

        //获取自定义属性
        if (attrs != null) {
            // Attributes are read by fixed index: 2 is the title resource, 1 is the transparent
            // flag and 0 is the dark flag. A title id of 0 leaves the inflated text unchanged.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, com.quarolor.mvshow.video.R.styleable.TitleBar);
            //标题
            int title = typedArray.getResourceId(2, 0);
            if (title != 0) {
                mTitle.setText(title);
            }
            //背景
            boolean transparent = typedArray.getBoolean(1, false);
            if (transparent) {
                setTransparent();
            }

            // The dark flag defaults to true. Because this runs only when attrs exist, a bar built
            // in code keeps the colors of the inflated layout.
            boolean isDark = typedArray.getBoolean(0, true);
            setViewDark(isDark);
            typedArray.recycle();
        }

        mBack.setOnClickListener((v) -> onBackClicked(v));
    }

    //调整颜色
    private void setViewDark(boolean isDark) {
        if (isDark) {
            mBack.clearColorFilter();
            mTitle.setTextColor(ContextCompat.getColor(getContext(), com.mbridge.msdk.R.color.black));
        } else {
            mBack.setColorFilter(Color.WHITE);
            mTitle.setTextColor(ContextCompat.getColor(getContext(), com.mbridge.msdk.R.color.white));
        }
    }

    /**
     * Replaces the default listener, set during setup, that goes back through the activity.
     */
    public void setBackListener(View.OnClickListener listener) {
        mBack.setOnClickListener(listener);
    }

    public void setMoreIcon(int resId) {
        mMore.setImageResource(resId);
    }

    public void setMoreListener(View.OnClickListener listener) {
        mMore.setOnClickListener(listener);
    }

    public void setTitle(int title) {
        mTitle.setText((title));
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTransparent() {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
    }
}
