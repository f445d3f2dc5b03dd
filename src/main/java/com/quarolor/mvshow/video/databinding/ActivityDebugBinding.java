/*
 * Wraps the activity_debug layout: ten required views, most of them TextViews, plus a nested
 * ConstraintLayout and a TitleBar. inflate builds the whole tree first, and only then does bind
 * check each ID in a fixed order. It stops at the first missing view and reports its resource name
 * in a NullPointerException. On success the private constructor stores every reference once in a
 * public final field. getRoot returns the cast root.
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
import com.quarolor.mvshow.video.view.TitleBar;

public final class ActivityDebugBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView adSwitch;

    /**
     * Typed as ConstraintLayout. If the view with this ID is some other type, the assignment in
     * bind fails with a ClassCastException instead of returning null.
     */
    @NonNull
    public final ConstraintLayout d3Container;

    @NonNull
    public final TextView d3Page;

    @NonNull
    public final TextView d3Page1;

    @NonNull
    public final TextView d3Page2;

    @NonNull
    public final TextView d3Page3;

    @NonNull
    public final TextView floatSetting;

    @NonNull
    public final TextView floating;

    @NonNull
    public final TextView permSetting;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The parameter order must match the call in bind exactly. Most parameters are TextViews, so a
     * swapped pair would still compile but would bind the wrong views.
     */
    private ActivityDebugBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adSwitch,
            @NonNull ConstraintLayout d3Container, @NonNull TextView d3Page,
            @NonNull TextView d3Page1, @NonNull TextView d3Page2, @NonNull TextView d3Page3,
            @NonNull TextView floatSetting, @NonNull TextView floating, @NonNull TextView permSetting,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.adSwitch = adSwitch;
        this.d3Container = d3Container;
        this.d3Page = d3Page;
        this.d3Page1 = d3Page1;
        this.d3Page2 = d3Page2;
        this.d3Page3 = d3Page3;
        this.floatSetting = floatSetting;
        this.floating = floating;
        this.permSetting = permSetting;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is fully inflated before any ID is checked, so a missing view is only found
        // after the whole tree has been built.
        View root = inflater.inflate(R.layout.activity_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDebugBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Ten lookups run in order, with ad_switch first and title_bar last. A layout missing
            // both reports only ad_switch, because the first break ends the search.
            id = R.id.ad_switch;
            TextView adSwitch = rootView.findViewById(id);
            if (adSwitch == null) {
                break missingId;
            }

            id = R.id.d3_container;
            ConstraintLayout d3Container = rootView.findViewById(id);
            if (d3Container == null) {
                break missingId;
            }

            id = R.id.d3_page;
            TextView d3Page = rootView.findViewById(id);
            if (d3Page == null) {
                break missingId;
            }

            // d3_page, d3_page1, d3_page2 and d3_page3 are four separate required IDs. Removing
            // any one of them from the layout makes bind throw.
            id = R.id.d3_page1;
            TextView d3Page1 = rootView.findViewById(id);
            if (d3Page1 == null) {
                break missingId;
            }

            id = R.id.d3_page2;
            TextView d3Page2 = rootView.findViewById(id);
            if (d3Page2 == null) {
                break missingId;
            }

            id = R.id.d3_page3;
            TextView d3Page3 = rootView.findViewById(id);
            if (d3Page3 == null) {
                break missingId;
            }

            id = R.id.float_setting;
            TextView floatSetting = rootView.findViewById(id);
            if (floatSetting == null) {
                break missingId;
            }

            id = R.id.floating;
            TextView floating = rootView.findViewById(id);
            if (floating == null) {
                break missingId;
            }

            id = R.id.perm_setting;
            TextView permSetting = rootView.findViewById(id);
            if (permSetting == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivityDebugBinding((ConstraintLayout) rootView, adSwitch, d3Container,
                    d3Page, d3Page1, d3Page2, d3Page3, floatSetting, floating, permSetting,
                    titleBar);
        }
        // Resolved only on failure, so a successful bind never calls into Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
