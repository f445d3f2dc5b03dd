/*
 * Shows an indeterminate bar that grows from its center outward to full width, repeating every 500
 * ms on an accelerating curve. The animator writes its 0-to-1 value into progress and invalidates,
 * and onDraw turns that into a rounded rectangle sized from the last onSizeChanged. Callers start
 * it explicitly; detaching or hiding stops it, and nothing restarts it by itself.
 */
package com.quarolor.mvshow.video.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HorizontalProgress extends View {

    private int barWidth;
    private int barHeight;
    private int color = 0xFFFFDD38;
    private float progress = 0f;

    private RectF barBounds = new RectF();
    private Paint paint = new Paint();
    private ValueAnimator animator;

    /**
     * Both constructors set up the same paint and animator, so a view built in code or from XML
     * behaves alike.
     */
    public HorizontalProgress(Context context) {
        super(context);

        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    public HorizontalProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    public void startAnimating() {
        // isStarted keeps repeated calls from restarting a running cycle at 0.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    public void stopAnimating() {
        if (animator != null) {
            // cancel leaves progress at its last value, so the bar stays drawn at that width until
            // the next start.
            animator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimating();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width 200 and progress 0.5 give an offset of 50, so the bar spans 50 to 150; before the
        // first size change the width is 0 and nothing shows.
        float offsetX = barWidth * progress / 2;
        barBounds.set(barWidth / 2f - offsetX, 0, barWidth / 2f + offsetX, barHeight);
        canvas.drawRoundRect(barBounds, 2, 2, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        barWidth = w;
        barHeight = h;
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This also fires when an ancestor's visibility changes, so hiding a parent stops the
        // animation too.
        if (visibility != View.VISIBLE) {
            stopAnimating();
        }
    }
}
