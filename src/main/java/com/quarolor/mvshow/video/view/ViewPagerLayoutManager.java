/*
 * While attached to a RecyclerView, attaches a PagerSnapHelper and a child attach listener, and
 * removes both on detach. Each scroll call stores its offset in mDrift, which the detach callback
 * reads to tell direction. When scrolling goes idle, the snapped view's position is reported as
 * selected. The listener is optional; with none set, no callback runs.
 */
package com.quarolor.mvshow.video.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that snaps one full page at a time and reports pages as they are shown
 * and left.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    public interface OnViewPagerListener {
        /**
         * The first page is attached and alone on screen.
         */
        void onInitComplete();

        /**
         * A page left the screen; isNext is true when scrolling went forward.
         */
        void onPageRelease(boolean isNext, int position);

        /**
         * Scrolling settled on a page; isBottom is true for the last one.
         */
        void onPageSelected(int position, boolean isBottom);
    }

    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mListener;
    /**
     * The last scroll offset: positive when moving forward.
     */
    private int mDrift;

    private final RecyclerView.OnChildAttachStateChangeListener mAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            // Runs whenever the attaching view is the only child. That happens on the first
            // layout, but can also happen later, whenever the list again holds a single attached
            // view.
            if (mListener != null && getChildCount() == 1) {
                mListener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            if (mListener != null) {
                // Direction comes from the last scroll delta, not from this view. A detach before
                // any scroll (mDrift 0) counts as forward. For example, dragging up in a vertical
                // list gives dy > 0, so the page leaving the top reports isNext = true.
                mListener.onPageRelease(mDrift >= 0, getPosition(view));
            }
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Ties the snap helper to this RecyclerView while attached. Passing null on detach unhooks
        // its fling and scroll listeners.
        mSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(mAttachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(mAttachListener);
        mSnapHelper.attachToRecyclerView(null);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the idle state counts, so a fling reports one selection after it settles, not every
        // page it passes. Settling back on the same page reports that page again.
        if (state != RecyclerView.SCROLL_STATE_IDLE || mListener == null) {
            return;
        }
        View snapView = mSnapHelper.findSnapView(this);
        if (snapView == null) {
            return;
        }
        int position = getPosition(snapView);
        // Compared with the adapter count, so position 9 of 10 items is the bottom.
        mListener.onPageSelected(position, position == getItemCount() - 1);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stored before super scrolls, because children recycled during that scroll fire their
        // detach callbacks and must already see the new direction.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
