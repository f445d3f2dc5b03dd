/*
 * Wraps the activity_collect layout in typed fields for a list screen: a refresh container, a
 * RecyclerView, an empty-state TextView and a TitleBar. bind first takes the root itself as
 * collectRoot, then checks the four remaining IDs in order, and it throws on the first one it
 * cannot find. The resulting holder keeps no other state. getRoot and collectRoot give the same
 * object, so either can be used to reach the root.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.view.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCollectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind assigns the root view itself here instead of searching, so this field and getRoot()
     * always return the same object.
     */
    @NonNull
    public final ConstraintLayout collectRoot;

    @NonNull
    public final TextView empty;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Looked up from the root like the others. findViewById searches the whole tree, so it is
     * found wherever it sits below the root.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TitleBar titleBar;

    private ActivityCollectBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout collectRoot, @NonNull TextView empty,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.collectRoot = collectRoot;
        this.empty = empty;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCollectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This step does no lookup and sets no id, so it can never be the cause of the
            // NullPointerException below. A root that is not a ConstraintLayout fails here with a
            // ClassCastException before any child is checked.
            ConstraintLayout collectRoot = (ConstraintLayout) rootView;

            id = R.id.empty;
            TextView empty = rootView.findViewById(id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when empty and recycler_view were both found. If refresh_layout is
            // absent, id keeps R.id.refresh_layout and the title bar is never checked.
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivityCollectBinding((ConstraintLayout) rootView, collectRoot, empty,
                    recyclerView, refreshLayout, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
