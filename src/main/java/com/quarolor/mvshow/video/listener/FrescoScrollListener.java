/*
 * Pauses Fresco's image pipeline while a RecyclerView flings and resumes it when the list comes to
 * rest or a fresh drag starts. The listener remembers the previous scroll state between calls, so
 * a drag that interrupts a fling keeps loading paused.
 */
package com.quarolor.mvshow.video.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;

public class FrescoScrollListener extends RecyclerView.OnScrollListener {
    
    /**
     * Scroll state from the previous call; it starts at 0, which equals SCROLL_STATE_IDLE.
     */
    int preScrollState;
    
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                if (Fresco.getImagePipeline().isPaused()) {
                    Fresco.getImagePipeline().resume();
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                if (preScrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    //惯性滑动转为手动拖动时，保持暂停加载图片
                    Fresco.getImagePipeline().pause();
                } else if (Fresco.getImagePipeline().isPaused()) {
                    //如果已暂停则恢复加载
                    Fresco.getImagePipeline().resume();
                }
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                // Resumed later only at IDLE, or at a drag that did not come straight from
                // SETTLING.
                Fresco.getImagePipeline().pause();
                break;
        }
        // Stored after the switch so the DRAGGING branch compares against the state before this
        // change.
        preScrollState = newState;
    }
    
}
