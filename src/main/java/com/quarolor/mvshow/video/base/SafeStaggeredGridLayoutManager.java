package com.quarolor.mvshow.video.base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.quarolor.mvshow.video.utils.Logger;

/**
 * A StaggeredGridLayoutManager that survives RecyclerView's "Inconsistency detected" crash: a
 * layout pass that meets an adapter changed without a matching notify is logged and skipped
 * instead of throwing.
 */
public class SafeStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public SafeStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logger.logVerbose("SafeStaggeredGridLayoutManager: " + e.getMessage());
        }
    }
}
