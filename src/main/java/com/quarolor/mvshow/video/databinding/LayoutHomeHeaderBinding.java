/*
 * Binds the home header layout: three material cards found by id, plus listRoot, which is the root
 * ConstraintLayout itself. The three-argument inflate inflates without attaching, optionally adds
 * the root to the parent, then calls bind, which checks card1, card2 and card3 in that order and
 * throws naming the first one absent.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.hnzht.wallpaper.yy.R;

/** View binding class for layout/layout_home_header. */
public final class LayoutHomeHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView card1;

    @NonNull
    public final MaterialCardView card2;

    @NonNull
    public final MaterialCardView card3;

    /**
     * Same object as rootView, so getRoot() and listRoot refer to one view.
     */
    @NonNull
    public final ConstraintLayout listRoot;

    private LayoutHomeHeaderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView card1,
            @NonNull MaterialCardView card2,
            @NonNull MaterialCardView card3,
            @NonNull ConstraintLayout listRoot
    ) {
        this.rootView = rootView;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.listRoot = listRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater drops the root's XML layout attributes, since no layout
        // params can be generated without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_home_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeHeaderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.card1;
            MaterialCardView card1 = rootView.findViewById(id);
            if (card1 == null) {
                break missingId;
            }

            id = R.id.card2;
            MaterialCardView card2 = rootView.findViewById(id);
            if (card2 == null) {
                break missingId;
            }

            id = R.id.card3;
            MaterialCardView card3 = rootView.findViewById(id);
            if (card3 == null) {
                break missingId;
            }

            // No lookup is needed for listRoot because it is the root; a root that is not a
            // ConstraintLayout fails here with ClassCastException before the constructor runs.
            ConstraintLayout listRoot = (ConstraintLayout) rootView;

            return new LayoutHomeHeaderBinding((ConstraintLayout) rootView, card1, card2, card3,
                    listRoot);
        }
        // Example: if card1 and card2 exist but card3 does not, id still holds R.id.card3 and the
        // message ends with its resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
