/*
 * Lays children out left to right, wrapping to a new row when the next child with its margins
 * would pass the content width. onMeasure sums row widths and heights to size the group, and
 * onLayout repeats the same wrapping on measured sizes, fills the parallel lines, lineHeights and
 * lineWidths lists, then places each row's children, shifting the row by the gravity value. Both
 * passes skip GONE children and count each child's margins.
 */
package com.quarolor.mvshow.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 存储所有的View，按行记录
     */
    protected List<List<View>> lines = new ArrayList<List<View>>();
    /**
     * 记录每一行的最大高度
     */
    protected List<Integer> lineHeights = new ArrayList<Integer>();
    /**
     * 记录每一行的宽度
     */
    protected List<Integer> lineWidths = new ArrayList<Integer>();

    private int gravity = -1;

    /**
     * Children must carry MarginLayoutParams because both passes cast to it; these three overrides
     * give that type to views added in code or from XML.
     */
    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * 计算自己的大小
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);//获得它的父容器为它设置的测量模式和大小
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();

        int cWidth = 0;
        int cHeight = 0;
        MarginLayoutParams cParams = null;

        // Trace with 300 px of content width and children 120, 120 and 100 wide with margins: rows
        // become 240 and 100, so width is 240 and height is the sum of both row heights.
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == View.GONE) {
                // A row is added to the totals only when a later child overflows it, so the last
                // index must close the open row; a GONE last child would otherwise skip that step.
                if (i == cCount - 1) {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
                continue;
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            cParams = (MarginLayoutParams) child.getLayoutParams();

            cWidth = child.getMeasuredWidth() + cParams.leftMargin + cParams.rightMargin;
            cHeight = child.getMeasuredHeight() + cParams.topMargin + cParams.bottomMargin;

            if (lineWidth + cWidth > widthSpecSize - getPaddingLeft() - getPaddingRight()) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = cWidth;
                lineHeight = cHeight;
            } else {
                lineWidth += cWidth;
                lineHeight = Math.max(lineHeight, cHeight);
            }

            if (i == cCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }

        // Any mode other than EXACTLY reports content plus padding, without capping it at an
        // AT_MOST limit.
        width = widthSpecMode == MeasureSpec.EXACTLY ? widthSpecSize : width + getPaddingLeft() + getPaddingRight();
        height = heightSpecMode == MeasureSpec.EXACTLY ? heightSpecSize : height + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(width, height);//设置自己的大小
    }

    /**
     * 当前行的View
     */
    private List<View> currentLine = new ArrayList<View>();

    /***
     * 1. 根据父ViewGroup的布局信息为其子元素布局
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        lines.clear();
        lineHeights.clear();
        lineWidths.clear();
        currentLine.clear();

        // Rows are rebuilt here from getWidth() and measured sizes, so the lists hold the latest
        // layout pass.
        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();

        int cWidth = 0;
        int cHeight = 0;

        MarginLayoutParams cParams = null;

        View c = null;
        for (int i = 0; i < cCount; i++) {
            c = getChildAt(i);

            if (c.getVisibility() == View.GONE) {
                continue;
            }

            cWidth = c.getMeasuredWidth();
            cHeight = c.getMeasuredHeight();

            cParams = (MarginLayoutParams) c.getLayoutParams();

            // If the first visible child alone is too wide, an empty row with height 0 is stored
            // ahead of it.
            if (lineWidth + cWidth + cParams.leftMargin + cParams.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                lineHeights.add(lineHeight);
                lines.add(currentLine);
                lineWidths.add(lineWidth);

                lineHeight = cHeight + cParams.topMargin + cParams.bottomMargin;
                lineWidth = 0;
                // A fresh list is needed because the old one now sits in lines; clearing it would
                // empty the stored row.
                currentLine = new ArrayList<View>();
            }

            lineWidth += cWidth + cParams.leftMargin + cParams.rightMargin;
            lineHeight = Math.max(lineHeight, cHeight + cParams.topMargin
                    + cParams.bottomMargin);
            currentLine.add(c);
        }

        //记录最后一行
        lineHeights.add(lineHeight);
        // The open row is stored unconditionally, so lines has one entry even with no visible
        // children.
        lineWidths.add(lineWidth);
        lines.add(currentLine);

        //开始布局
        int left = getPaddingLeft();
        int top = getPaddingTop();

        //行数
        int lineNum = lines.size();

        for (int i = 0; i < lineNum; i++) {
            //当前行的所有View
            currentLine = lines.get(i);
            lineHeight = lineHeights.get(i);
            lineWidth = lineWidths.get(i);

            // Gravity 0 centers each row and 1 pushes it right: with width 300, row width 200 and
            // no padding, left starts at 50 or 100. The -1 case resets left to the padding, which
            // each row needs because left has advanced through the previous row.
            switch (gravity) {
                case 0:
                    left = (width - lineWidth) / 2 + getPaddingLeft();
                    break;
                case 1:
                    left = width - lineWidth + getPaddingLeft();
                    break;
                case -1:
                    left = getPaddingLeft();
                default:
            }

            for (int j = 0; j < currentLine.size(); j++) {
                //遍历布局每一行的元素
                c = currentLine.get(j);

                if (c.getVisibility() == View.GONE) {
                    //忽略不可见元素
                    continue;
                }

                cParams = (MarginLayoutParams) c.getLayoutParams();

                int lc = left + cParams.leftMargin;
                int tc = top + cParams.topMargin;
                int rc = lc + c.getMeasuredWidth();
                int bc = tc + c.getMeasuredHeight();

                c.layout(lc, tc, rc, bc);//为元素进行布局

                left += c.getMeasuredWidth() + cParams.rightMargin + cParams.leftMargin;
            }
            // Row heights already include child margins, so rows stack with no extra gap.
            top += lineHeight;
        }
    }
}
