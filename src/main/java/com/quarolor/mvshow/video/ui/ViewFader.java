/*
 * Fades a view from full opacity to transparent over 500 ms and then sets it to GONE, so it stays
 * hidden and takes no layout space once the animation ends.
 */
package com.quarolor.mvshow.video.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * 渐隐动画结束后隐藏 view
 */
public class ViewFader {
    public static void fadeOut(final View view) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0.0f);
        animation.setDuration(500);
        animation.setStartTime(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            // Without this step the view would show again at full alpha, since the animation does
            // not keep its final state after it ends.
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);

            }
        });
        view.startAnimation(animation);
    }
}
