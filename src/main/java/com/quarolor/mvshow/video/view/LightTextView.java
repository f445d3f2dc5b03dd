/*
 * Gives the text a moving shine by setting a 50 px linear gradient as the text paint's shader and
 * sliding it sideways on each draw. onSizeChanged builds the gradient, so it must run before the
 * first draw; onDraw then shifts it and schedules the next draw after speed milliseconds while
 * mAnimating holds.
 */
package com.quarolor.mvshow.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 流光效果
 *
 */

public class LightTextView extends AppCompatTextView {
    private Paint mPaint;
    private Matrix mGradientMatrix; //3. 着色器矩阵
    private LinearGradient mLinearGradient;
    private int mViewWidth = 0;
    private int mTranslate = 0;
    private boolean mAnimating = true;
    private int speed = 50;

    public LightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = getPaint();
        mGradientMatrix = new Matrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mAnimating && mGradientMatrix != null) {
            //4.1 每次移动 距离为控件宽度的 1/10
            mTranslate += mViewWidth / 10;
            // With width 200 the offset steps by 20 and jumps back to -200 after passing 400.
            if (mTranslate > 2 * mViewWidth) {
                //4.2 重头开始
                mTranslate = -mViewWidth;
            }
            mGradientMatrix.setTranslate(mTranslate, 0);
            mLinearGradient.setLocalMatrix(mGradientMatrix);
            postInvalidateDelayed(speed);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mViewWidth = w;
        //1. 着色器大小
        int mRenderSize = 50;
        //2. 线性渐变
        mLinearGradient = new LinearGradient(
                0, 0, mRenderSize, h,
                new int[]{0xffEDEDED, 0xffCCCCCC, 0xffEDEDED},
                null,
                Shader.TileMode.CLAMP
        );
        mPaint.setShader(mLinearGradient);
    }

    public void start() {
        mAnimating = true;
        invalidate();
    }

    public void stop(){
        // Clearing the flag stops the next scheduled draw from posting another one; start sets it
        // and redraws to resume.
        mAnimating = false;
    }
}
