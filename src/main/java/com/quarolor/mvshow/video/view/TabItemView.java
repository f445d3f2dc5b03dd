/*
 * Builds a bottom-tab cell in code: a 20 dp icon centred at the top with a small 11 sp caption
 * stacked under it inside a FrameLayout. Callers fill it with setIconAndTitle or setDataSource,
 * then call select and deselect, which only toggle the view's selected state. A ViewGroup passes
 * that state down to its children, so the caption's colour state list can pick a colour for the
 * selected state.
 */
package com.quarolor.mvshow.video.view;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.utils.ScreenUtils;

public class  TabItemView extends FrameLayout {

    private TextView titleView;
    private ImageView iconView;
    private ScaleAnimation pulseAnimation;
    public TabItemView(Context context) {
        super(context);
        initViews(context);
    }
    private void initViews(Context context){
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Both top margins derive from this one size so the caption lands right under the icon:
        // with size 40 px the icon starts at 12 px and ends at 52 px, which is exactly the
        // caption's 1.3 × 40 margin.
        int size = ScreenUtils.dpToPx(20f);
        LayoutParams iconViewParam = new LayoutParams(size, size);
        iconViewParam.topMargin = (int) (0.3f * size);
        iconViewParam.gravity = Gravity.CENTER_HORIZONTAL;
        addView(iconView, iconViewParam);

        titleView = new TextView(context);
        titleView.setTextSize(11);
        titleView.setTextColor(ContextCompat.getColorStateList(context, R.color.tab_color));
        LayoutParams titleViewParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleViewParam.topMargin = (int) (1.3f * size);
        titleViewParam.gravity = Gravity.CENTER_HORIZONTAL;
        addView(titleView, titleViewParam);

        pulseAnimation = new ScaleAnimation(1, 1.1f, 1, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        pulseAnimation.setDuration(300);
        pulseAnimation.setRepeatMode(Animation.REVERSE);
        pulseAnimation.setInterpolator(new AccelerateInterpolator());
        pulseAnimation.setRepeatCount(1);
    }

    public void select() {
        this.setSelected(true);
    }

    public void setIconAndTitle(int iconId, int titleId) {
        titleView.setText(titleId);
        iconView.setImageResource(iconId);
    }

    public void deselect() {
        this.setSelected(false);
    }

    /**
     * Changes only the caption text; the icon keeps whatever setIconAndTitle last set.
     */
    public void setDataSource(String title){
        titleView.setText(title);
    }
}
