package com.quarolor.mvshow.video.base;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarolor.mvshow.video.utils.Logger;

/**
 * A GridLayoutManager that survives RecyclerView's "Inconsistency detected" crash: a layout pass
 * that meets an adapter changed without a matching notify is logged and skipped instead of
 * throwing.
 */
public class SafeGridLayoutManager extends GridLayoutManager {

    public SafeGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logger.logVerbose("SafeGridLayoutManager: " + e.getMessage());
        }
    }
}
