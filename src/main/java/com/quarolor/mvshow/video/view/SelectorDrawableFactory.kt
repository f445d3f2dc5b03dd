/*
 * Builds StateListDrawable backgrounds from GradientDrawables that share one shape, corner radius
 * and stroke width, with fill and stroke colors that change by view state. Callers get a Builder
 * from newBuilder, chain its setters, since each returns the same Builder, and then call build.
 * The per-state *Set flags decide which states get their own entry. setDefaultColor copies its
 * color into each state color whose flag is still false, so an unset state falls back to the
 * default fill.
 */
package com.quarolor.mvshow.video.view

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

import androidx.annotation.ColorInt
import androidx.annotation.Dimension

object SelectorDrawableFactory {
    fun newBuilder() : Builder {
        return Builder()
    }
    /**
     * Holds mutable settings. Each build call creates new drawables from the values current at
     * that moment, so one Builder can produce several drawables.
     */
    class Builder {
        @Dimension
        private var cornerRadius = 0
        @Dimension
        private var strokeWidth = 0
        private var shape = 0
        @ColorInt
        private var defaultColor = 0
        @ColorInt
        private var disabledColor = 0
        @ColorInt
        private var pressedColor = 0
        @ColorInt
        private var selectedColor = 0
        @ColorInt
        private var focusedColor = 0
        @ColorInt
        private var checkedColor = 0
        @ColorInt
        private var strokeColor = 0
        @ColorInt
        private var disabledStrokeColor = 0
        @ColorInt
        private var pressedStrokeColor = 0
        @ColorInt
        private var selectedStrokeColor = 0
        @ColorInt
        private var focusedStrokeColor = 0
        @ColorInt
        private var checkedStrokeColor = 0
        /**
         * These flags mark which state colors were set explicitly. build adds an entry for a state
         * only when its fill flag or its stroke flag is true.
         */
        private var disabledColorSet = false
        private var pressedColorSet = false
        private var selectedColorSet = false
        private var focusedColorSet = false
        private var checkedColorSet = false
        private var disabledStrokeSet = false
        private var pressedStrokeSet = false
        private var selectedStrokeSet = false
        private var focusedStrokeSet = false
        private var checkedStrokeSet = false

        /**
         * Returns a new GradientDrawable on each call, so every state entry owns its own instance
         * and changing one does not affect the others.
         */
        private fun createDrawable(
            shape: Int,
            cornerRadius: Int,
            color: Int,
            strokeWidth: Int,
            strokeColor: Int
        ): GradientDrawable {
            val drawable = GradientDrawable()
            drawable.shape = shape
            drawable.setStroke(strokeWidth, strokeColor)
            drawable.cornerRadius = cornerRadius.toFloat()
            drawable.setColor(color)
            return drawable
        }

        fun build(): StateListDrawable {
            // StateListDrawable uses the first entry whose state set matches, so the order below
            // sets priority: disabled, then pressed, selected, focused and checked. For example, a
            // view that is both pressed and selected shows the pressed colors.
            val stateListDrawable = StateListDrawable()

            // The negative -state_enabled matches only when the view is not enabled.
            if (disabledColorSet || disabledStrokeSet) {
                stateListDrawable.addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    createDrawable(shape, cornerRadius, disabledColor, strokeWidth,
                        disabledStrokeColor))
            }

            if (pressedColorSet || pressedStrokeSet) {
                stateListDrawable.addState(
                    intArrayOf(android.R.attr.state_pressed),
                    createDrawable(shape, cornerRadius, pressedColor, strokeWidth,
                        pressedStrokeColor))
            }

            if (selectedColorSet || selectedStrokeSet) {
                stateListDrawable.addState(
                    intArrayOf(android.R.attr.state_selected),
                    createDrawable(shape, cornerRadius, selectedColor, strokeWidth,
                        selectedStrokeColor))
            }

            if (focusedColorSet || focusedStrokeSet) {
                stateListDrawable.addState(
                    intArrayOf(android.R.attr.state_focused),
                    createDrawable(shape, cornerRadius, focusedColor, strokeWidth,
                        focusedStrokeColor))
            }

            if (checkedColorSet || checkedStrokeSet) {
                stateListDrawable.addState(
                    intArrayOf(android.R.attr.state_checked),
                    createDrawable(shape, cornerRadius, checkedColor, strokeWidth,
                        checkedStrokeColor))
            }

            // The empty state set matches every view state, so this default entry must come last;
            // added earlier, it would hide every entry after it.
            stateListDrawable.addState(
                intArrayOf(),
                createDrawable(shape, cornerRadius, defaultColor, strokeWidth, strokeColor)
            )

            return stateListDrawable
        }

        fun setCornerRadius(@Dimension cornerRadius: Int): Builder {
            this.cornerRadius = cornerRadius
            return this
        }

        /**
         * Besides setting the default fill, this copies color into the disabled, pressed, selected
         * and focused colors unless their flags are true, so those states show the default fill
         * until they get their own.
         */
        fun setDefaultColor(@ColorInt color: Int) : Builder {
            this.defaultColor = color
            if(!disabledColorSet) {
                this.disabledColor = color
            }
            if (!pressedColorSet) {
                this.pressedColor = color
            }

            if (!selectedColorSet) {
                this.selectedColor = color
            }

            if (!focusedColorSet) {
                this.focusedColor = color
            }
            return this
        }
    }
}
