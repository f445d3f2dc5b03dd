/*
 * Draws a circle over the button's normal content that grows and fades, repeating as a ripple.
 * onMeasure and onSizeChanged cache the size that sets the circle's center and growth step. onDraw
 * advances the radius and alpha on each frame and calls invalidate to schedule the next frame.
 * When the white-background attribute is set, setTextColor and setBackground recolor the ripple
 * from the text color.
 */
package com.`milavia`.app.ad.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import com.`milavia`.app.ad.R

class RippleButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    def: Int = 0
) : AppCompatButton(context, attributeSet, def) {
    var HALF_TRANSPARENT_WHITE: Int = Color.parseColor("#80FFFFFF")
    private var paint: Paint
    private var rippleColor: Int
    private var isWhiteBackground: Boolean

    private var mWidth: Int = 0
    private var mHeight: Int = 0
    private var radius: Float = 0.0f

    private var isRipple: Boolean = false
    private var alphaPaint: Float = 0.0f

    init {
        paint = Paint().apply {
            style = Paint.Style.FILL
            color = HALF_TRANSPARENT_WHITE
        }
        rippleColor = HALF_TRANSPARENT_WHITE
        isWhiteBackground = true
        // Reads ad_is_white_background, which defaults to true; recycle releases the TypedArray
        // once it has been read.
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.AdRippleButton, def, 0)
        isWhiteBackground = ta.getBoolean(R.styleable.AdRippleButton_ad_is_white_background, true)
        ta.recycle()
        // 默认开启水波纹效果
        isRipple = true
        alphaPaint = 0.5f
    }

    private fun getColorWithAlpha(alpha: Float, baseColor: Int): Int {
        // Clamps alpha*255 into 0..255 and keeps only the RGB bits of baseColor, so any alpha
        // already in it is replaced. For example, 0.5 gives 127 (127.5 truncated) and 0.2 gives
        // 51.
        val a = 255.coerceAtMost(0.coerceAtLeast((alpha * 255).toInt()))
        val baseRgb = baseColor and 0xffffff
        return (a shl 24) + baseRgb
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isRipple) {
            // alphaPaint overrides the alpha on every frame, so only the RGB of rippleColor shows.
            paint.color = getColorWithAlpha(alphaPaint, rippleColor)
            canvas?.save()
            canvas?.drawCircle(mWidth / 2.0f, mHeight / 2.0f, radius, paint)
            canvas?.restore()
            // For a 240 px width, the radius grows 2 px per frame and passes 120 after 61 frames.
            // By then alpha has fallen to about 0.012, and both values reset.
            alphaPaint -= 0.008f
            radius += mWidth / 2f / 60
            if (radius > mWidth / 2f) {
                radius = 0f
                alphaPaint = 0.5f
            }
            // Invalidating from inside onDraw keeps the animation drawing frame after frame until
            // showRipple(false) is called.
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth
        mHeight = measuredHeight
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = measuredWidth
        mHeight = measuredHeight
        invalidate()
    }

    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
        setPaintColor()
    }

    fun setPaintColor() {
        // Skips recoloring when the text color is 0. Without the white-background flag,
        // rippleColor keeps its previous value.
        if (currentTextColor == 0) return
        if (isWhiteBackground) {
            rippleColor = getColorWithAlpha(0.2f, currentTextColor)
        }
        paint.color = rippleColor
        invalidate()
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        setPaintColor()
    }

    fun showRipple(show: Boolean) {
        isRipple = show
        invalidate()
    }
}
