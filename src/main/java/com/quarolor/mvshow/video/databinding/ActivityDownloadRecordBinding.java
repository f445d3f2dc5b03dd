/*
 * Wraps the activity_download_record layout: a list with refresh and empty views, plus edit,
 * select-all and delete TextViews and a TitleBar. bind walks the IDs in a fixed order, takes the
 * root itself as downloadRoot partway through, and throws on the first missing view. The holder
 * then gives direct, typed access to each view; getRoot and downloadRoot both return the root.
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

public final class ActivityDownloadRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView delete;

    /**
     * The same object as rootView, because bind casts the root into this field instead of looking
     * it up.
     */
    @NonNull
    public final ConstraintLayout downloadRoot;

    @NonNull
    public final TextView edit;

    @NonNull
    public final TextView empty;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView selectAll;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Nine parameters, and several of them are TextViews. Their order must match the call in bind,
     * or views would silently land in the wrong fields.
     */
    private ActivityDownloadRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView delete, @NonNull ConstraintLayout downloadRoot,
            @NonNull TextView edit, @NonNull TextView empty, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView selectAll,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.delete = delete;
        this.downloadRoot = downloadRoot;
        this.edit = edit;
        this.empty = empty;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.selectAll = selectAll;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDownloadRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDownloadRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_download_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDownloadRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.delete;
            TextView delete = rootView.findViewById(id);
            if (delete == null) {
                break missingId;
            }

            // Sits between the delete and edit lookups but changes no id. A missing delete is
            // reported before the root type is checked, while a wrong root type throws a
            // ClassCastException before edit is looked up.
            ConstraintLayout downloadRoot = (ConstraintLayout) rootView;

            id = R.id.edit;
            TextView edit = rootView.findViewById(id);
            if (edit == null) {
                break missingId;
            }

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

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // If select_all is missing, the lookups from delete through refresh_layout have
            // already succeeded, and id ends as R.id.select_all for the message.
            id = R.id.select_all;
            TextView selectAll = rootView.findViewById(id);
            if (selectAll == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The first and third arguments are the same root object, cast twice.
            return new ActivityDownloadRecordBinding((ConstraintLayout) rootView, delete,
                    downloadRoot, edit, empty, recyclerView, refreshLayout, selectAll, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
