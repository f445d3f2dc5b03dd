/*
 * Draws a pill-shaped download and install button on a ProgressBar base and does not call the
 * inherited drawing. onMeasure sets the size and the content width and builds the gradient once.
 * onDraw then clips to a rounded rectangle, fills according to the current ProgressState and
 * centers that state's label. setStatus switches the state and redraws, while progress comes from
 * the inherited getProgress and getMax.
 */
package com.quarolor.mvshow.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.utils.ScreenUtils;

public class UpdateProgressButton extends ProgressBar {

    protected Paint paint;
    protected Path clipPath;
    /**
     * Fixed 44 dp bar height. onDraw uses it as the drawn height even when the view is measured
     * taller.
     */
    protected int buttonHeight;
    protected int contentWidth;

    private ProgressState state = ProgressState.DOWNLOAD_APP;
    private Shader progressShader;
    private Shader idleShader;

    public UpdateProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpdateProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        clipPath = new Path();
        buttonHeight = ScreenUtils.dpToPx(44);
        paint.setTextSize(ScreenUtils.dpToPx(13));
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    /**
     * EXACTLY keeps the given size. Otherwise the desired height is the padding plus the larger of
     * buttonHeight and the text's line height. AT_MOST caps that at the limit, so 132 px desired
     * under an AT_MOST of 100 gives 100. UNSPECIFIED uses the desired height as is.
     */
    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int height = MeasureSpec.getSize(measureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            float textHeight = paint.descent() - paint.ascent();
            int desired = (int) (getPaddingTop() + getPaddingBottom() +
                    Math.max(buttonHeight, Math.abs(textHeight)));
            if (mode == MeasureSpec.AT_MOST) {
                height = Math.min(desired, height);
            } else {
                height = desired;
            }
        }
        return height;
    }

    public ProgressState getState() {
        return state;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.save();
        // The fill width is progress over max, scaled by the width without padding. For example,
        // progress 40, max 100 and contentWidth 300 give right = 120.
        float percent = 1.0f * getProgress() / getMax();
        int right = (int) (contentWidth * percent);
        paint.setColor(0xffffe6c5);
        RectF bgRect = new RectF(0, 0, getWidth(), buttonHeight);
        RectF rect = new RectF(0, 0, right, buttonHeight);
        clipPath.reset();
        // The corner radius is half the view height, so the clip forms a pill and everything drawn
        // after it stays inside.
        clipPath.addRoundRect(bgRect, getHeight() / 2, getHeight() / 2, Path.Direction.CCW);
        canvas.clipPath(clipPath);
        canvas.drawColor(0xffffe6c5);
        // While downloading, only the filled part gets the gradient, and nothing is filled when
        // right is zero. Every other state fills the full width.
        if (right > 0 && state == ProgressState.DOWNLOADING) {
            paint.setColor(-1);
            paint.setShader(progressShader);
            canvas.drawRoundRect(rect, getHeight() / 2, getHeight() / 2, paint);
            paint.setShader(null);
        }
        if (state != ProgressState.DOWNLOADING) {
            paint.setColor(-1);
            paint.setShader(progressShader);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            canvas.drawRoundRect(new RectF(0, 0, getWidth(), buttonHeight), getHeight() / 2, getHeight() / 2, paint);
            paint.setShader(null);
        }

        String text = state.getText(getContext());
        float textWidth = paint.measureText(text);
        paint.setColor(Color.WHITE);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Moves the baseline down from the vertical center so the text's box is centered. With top
        // -30 and bottom 8, dy is 19 - 8 = 11, so the baseline sits 11 px below the bar's center.
        float dy = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float bseY = bgRect.centerY() + dy;
        canvas.drawText(text, bgRect.centerX() - textWidth / 2, bseY, paint);

        canvas.restore();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes straight from the spec size whatever its mode. The content width then
        // removes horizontal padding for the progress fill.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
        contentWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
        // The gradients are built only on the first measure, from that pass's width and height.
        // Later size changes keep the first gradients.
        if (progressShader == null) {
            progressShader = new LinearGradient(width / 2, 0, width / 2, height,
                    0xffffc954, 0xffff9736, Shader.TileMode.CLAMP);
        }
        if (idleShader == null) {
            idleShader = new LinearGradient(width / 2, 0, width / 2, height,
                    0xffffe6c5, 0xffffe6c5, Shader.TileMode.CLAMP);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the fill width in step when the size changes after measuring.
        contentWidth = w - getPaddingRight() - getPaddingLeft();
    }

    public void setStatus(ProgressState state) {
        this.state = state;
        invalidate();
    }

    /**
     * Each state maps to one string resource, which is resolved against the given context when the
     * label is drawn.
     */
    public enum ProgressState {
        DOWNLOAD_APP(R.string.update_dlg_btn_positive),
        INSTALL_APP(R.string.update_dlg_btn_install),
        BREAK_CONTINUE(R.string.update_dlg_btn_break),
        DOWNLOADING(R.string.update_dlg_btn_downloading);

        ProgressState(int stringResId) {
            this.stringResId = stringResId;
        }

        private int stringResId;

        public String getText(Context context) {
            return context.getString(stringResId);
        }
    }
}
