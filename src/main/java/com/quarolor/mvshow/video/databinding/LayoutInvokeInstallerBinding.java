/*
 * Binds the invoke installer layout: two image views, three text views and a nested
 * ConstraintLayout, all looked up by id under a ConstraintLayout root. The inflate overloads
 * inflate without attaching, optionally add the root to the parent, then defer to bind, which
 * checks ids in a fixed order and builds the binding only when every one resolves; otherwise it
 * throws a NullPointerException naming the first absent id.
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

/** View binding class for layout/layout_invoke_installer. */
public final class LayoutInvokeInstallerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView appClose;

    @NonNull
    public final TextView appDesc;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final TextView appInstall;

    @NonNull
    public final TextView appName;

    /**
     * A view found by the bottom_layout id, distinct from the root; bind requires it to be a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    private LayoutInvokeInstallerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView appClose,
            @NonNull TextView appDesc,
            @NonNull ImageView appIcon,
            @NonNull TextView appInstall,
            @NonNull TextView appName,
            @NonNull ConstraintLayout bottomLayout
    ) {
        this.rootView = rootView;
        this.appClose = appClose;
        this.appDesc = appDesc;
        this.appIcon = appIcon;
        this.appInstall = appInstall;
        this.appName = appName;
        this.bottomLayout = bottomLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInvokeInstallerBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching, so the root is returned detached
        // and the caller decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInvokeInstallerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_invoke_installer, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInvokeInstallerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in the order app_close, app_desc, app_icon, app_install, app_name,
            // bottom_layout; id is reassigned before each so that a break leaves it pointing at
            // the failing lookup.
            id = R.id.app_close;
            ImageView appClose = rootView.findViewById(id);
            if (appClose == null) {
                break missingId;
            }

            id = R.id.app_desc;
            TextView appDesc = rootView.findViewById(id);
            if (appDesc == null) {
                break missingId;
            }

            id = R.id.app_icon;
            ImageView appIcon = rootView.findViewById(id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.app_install;
            TextView appInstall = rootView.findViewById(id);
            if (appInstall == null) {
                break missingId;
            }

            id = R.id.app_name;
            TextView appName = rootView.findViewById(id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            // findViewById is generic, so a view with this id that is not a ConstraintLayout
            // throws ClassCastException here rather than reaching the missing-id path.
            ConstraintLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            return new LayoutInvokeInstallerBinding((ConstraintLayout) rootView, appClose, appDesc,
                    appIcon, appInstall, appName, bottomLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
