/*
 * Binds the permission item layout: an action text, a dot drawn by the project's RoundImageView
 * and a name text, under a ConstraintLayout root. Inflation inflates without attaching, optionally
 * adds the root to the parent, and passes it to bind, which looks the three views up in order and
 * throws naming the first missing one.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.view.RoundImageView;

/** View binding class for layout/layout_permission_item. */
public final class LayoutPermissionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView permAction;

    /**
     * Typed as RoundImageView, so the view under perm_dot in the layout must be that class or a
     * subclass.
     */
    @NonNull
    public final RoundImageView permDot;

    @NonNull
    public final TextView permName;

    private LayoutPermissionItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView permAction,
            @NonNull RoundImageView permDot,
            @NonNull TextView permName
    ) {
        this.rootView = rootView;
        this.permAction = permAction;
        this.permDot = permDot;
        this.permName = permName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_permission_item, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPermissionItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.perm_action;
            TextView permAction = rootView.findViewById(id);
            if (permAction == null) {
                break missingId;
            }

            id = R.id.perm_dot;
            // The generic findViewById casts on assignment, so a view of another type under this
            // id throws ClassCastException instead of taking the missing-id path.
            RoundImageView permDot = rootView.findViewById(id);
            if (permDot == null) {
                break missingId;
            }

            id = R.id.perm_name;
            TextView permName = rootView.findViewById(id);
            if (permName == null) {
                break missingId;
            }

            return new LayoutPermissionItemBinding((ConstraintLayout) rootView, permAction, permDot,
                    permName);
        }
        // Reached only after a break, so id holds the first of perm_action, perm_dot and perm_name
        // that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
