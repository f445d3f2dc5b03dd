/*
 * Wraps the inflated contact first-name item layout, whose root must be a ConstraintLayout, and
 * holds its single text view. Either inflate overload inflates the layout and hands the root to
 * bind, which looks up the text view by id and builds the instance, or throws when that view is
 * absent.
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

/** View binding class for layout/layout_contact_firstname_item. */
public final class LayoutContactFirstnameItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstname;

    private LayoutContactFirstnameItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView firstname
    ) {
        this.rootView = rootView;
        this.firstname = firstname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutContactFirstnameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutContactFirstnameItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater use the parent's layout params while
        // the returned view stays the item root; attaching then happens by addView, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_contact_firstname_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutContactFirstnameItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.firstname;
            TextView firstname = rootView.findViewById(id);
            if (firstname == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new LayoutContactFirstnameItemBinding((ConstraintLayout) rootView, firstname);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
