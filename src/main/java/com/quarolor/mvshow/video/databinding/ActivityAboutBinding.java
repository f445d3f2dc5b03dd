/*
 * Wraps the view tree of the activity_about layout in typed, final fields. inflate builds the tree
 * from the layout resource and hands its root to bind, which looks up each required child by ID in
 * a fixed order and passes the results to the private constructor. The object only stores these
 * references and never changes the views. A caller creates it once through inflate or bind, then
 * uses getRoot and the public fields.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.view.TitleBar;

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView appName;

    @NonNull
    public final TextView des;

    @NonNull
    public final TextView email;

    @NonNull
    public final TextView emailTip;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView privacy;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView userAgreement;

    /**
     * Private, so bind is the only way to get an instance, and every field holds a view that bind
     * actually found.
     */
    private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
            @NonNull TextView des, @NonNull TextView email, @NonNull TextView emailTip,
            @NonNull ImageView logo, @NonNull TextView privacy, @NonNull TitleBar titleBar,
            @NonNull TextView userAgreement) {
        this.rootView = rootView;
        this.appName = appName;
        this.des = des;
        this.email = email;
        this.emailTip = emailTip;
        this.logo = logo;
        this.privacy = privacy;
        this.titleBar = titleBar;
        this.userAgreement = userAgreement;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the inflater returns the layout's own root rather
        // than the parent. Passing parent still lets it build the root's layout parameters for
        // that container; addView then attaches the root by hand.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        // attachToParent true needs a non-null parent, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after any break it still holds the ID of the
        // view that was not found.
        int id;
        // Each lookup sets id first and breaks out on null. The first missing view in this order
        // ends the search, and reaching the return means all eight views were found.
        missingId: {
            id = R.id.app_name;
            TextView appName = rootView.findViewById(id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.des;
            TextView des = rootView.findViewById(id);
            if (des == null) {
                break missingId;
            }

            id = R.id.email;
            TextView email = rootView.findViewById(id);
            if (email == null) {
                break missingId;
            }

            id = R.id.emailTip;
            TextView emailTip = rootView.findViewById(id);
            if (emailTip == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = rootView.findViewById(id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.privacy;
            TextView privacy = rootView.findViewById(id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.user_agreement;
            TextView userAgreement = rootView.findViewById(id);
            if (userAgreement == null) {
                break missingId;
            }

            return new ActivityAboutBinding((ConstraintLayout) rootView, appName, des, email,
                    emailTip, logo, privacy, titleBar, userAgreement);
        }
        // getResourceName gives the full package:type/entry name. For example, a layout without
        // the email view reports a message ending in id/email.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
