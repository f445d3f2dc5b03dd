/*
 * Wraps the activity_choose_contacts layout: a root ConstraintLayout with a TextView, a
 * RecyclerView and a TitleBar. inflate builds the tree, and bind checks the three IDs in order
 * before building an immutable holder whose fields are all non-null.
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

public final class ActivityChooseContactsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnComplete;

    /**
     * Only located here. bind sets no adapter or layout manager, and the list shows no rows until
     * a layout manager is set.
     */
    @NonNull
    public final RecyclerView contactsList;

    @NonNull
    public final TitleBar titleBar;

    private ActivityChooseContactsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnComplete, @NonNull RecyclerView contactsList,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.btnComplete = btnComplete;
        this.contactsList = contactsList;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChooseContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChooseContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_choose_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so when attachToParent is true the returned binding's root
        // is already a child of parent.
        return bind(root);
    }

    @NonNull
    public static ActivityChooseContactsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If btn_complete and contacts_list exist but title_bar does not, id ends as
            // R.id.title_bar, and that is the name the exception reports.
            id = R.id.btn_complete;
            TextView btnComplete = rootView.findViewById(id);
            if (btnComplete == null) {
                break missingId;
            }

            id = R.id.contacts_list;
            RecyclerView contactsList = rootView.findViewById(id);
            if (contactsList == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast runs only after all three lookups succeed, so a missing child is reported
            // before a root of the wrong type.
            return new ActivityChooseContactsBinding((ConstraintLayout) rootView, btnComplete,
                    contactsList, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
