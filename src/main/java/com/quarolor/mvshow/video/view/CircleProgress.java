/*
 * Draws a progress ring: a full circle in the background color, then a clockwise arc from twelve
 * o'clock whose sweep is progress times 360 degrees, so 0.25 fills a quarter. Size and stroke
 * changes clear the cached bounds and gradient, and onDraw rebuilds both lazily from the current
 * width and stroke. Every setter calls invalidate, so a change shows on the next frame.
 */
package com.quarolor.mvshow.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CircleProgress extends View {
    private RectF bounds;
    private Paint paint;
    private float progress;
    private int viewSize;

    private int bgColor = Color.TRANSPARENT;
    private int progressColor = Color.WHITE;

    // -1 表示未设置渐变色
    private int gradientStartColor = -1;
    private int gradientEndColor = -1;
    private Shader progressShader;

    public CircleProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bounds are built on the first draw after a size or stroke change. They use only the
        // width, so the view is treated as a square. They are inset by half the stroke so the
        // ring stays inside: stroke 5 and size 100 give 2.5 to 97.5.
        if (bounds == null) {
            float s = paint.getStrokeWidth() / 2;
            bounds = new RectF(s, s, viewSize - s, viewSize - s);
        }
        // Turning the canvas by -90 degrees around the center makes angle 0 point up, so the
        // progress arc starts at the top.
        canvas.rotate(-90f, bounds.centerX(), bounds.centerY());
        // The shader is cleared first so the background circle uses bgColor and not the gradient
        // left from the previous draw.
        paint.setShader(null);
        paint.setColor(bgColor);
        canvas.drawArc(bounds, -90f, 360f, false, paint);

        // The gradient needs both colors set and is built once per bounds, running vertically from
        // the ring's top edge to its bottom edge.
        if (gradientStartColor != -1 &&
                gradientEndColor != -1 &&
                progressShader == null) {
            progressShader = new LinearGradient(bounds.left, bounds.top,
                    bounds.left, bounds.bottom, gradientStartColor,
                    gradientEndColor, Shader.TileMode.CLAMP);
        }
        // With a shader present, Paint takes its colors from it and uses progressColor only for
        // alpha.
        paint.setShader(progressShader);
        paint.setColor(progressColor);
        canvas.drawArc(bounds, 0, progress * 360f, false, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewSize = w;
        bounds = null;
        progressShader = null;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setStrokeWidth(int width) {
        paint.setStrokeWidth(width);
        bounds = null;
        progressShader = null;
        invalidate();
    }
}
