/*
 * Wraps the activity_history_tab_page layout: a TabLayout, a ViewPager and a TitleBar, plus a
 * ConstraintLayout Group and the root itself as root. bind looks up the four IDs in order and
 * throws on the first one it cannot find. It does not connect the tabs to the pager or give the
 * pager an adapter. That wiring is left to whoever holds the binding.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.view.TitleBar;

public final class ActivityHistoryTabPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group has no layout of its own; setting its visibility applies to each
     * view it references.
     */
    @NonNull
    public final Group contentGroup;

    /**
     * The same object as rootView and getRoot(), because bind assigns the root here instead of
     * searching.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    private ActivityHistoryTabPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group contentGroup, @NonNull ConstraintLayout root,
            @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.contentGroup = contentGroup;
        this.root = root;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHistoryTabPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHistoryTabPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_history_tab_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistoryTabPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content_group;
            Group contentGroup = rootView.findViewById(id);
            if (contentGroup == null) {
                break missingId;
            }

            // No lookup here, so id still holds R.id.content_group. That cannot matter, because
            // this step never breaks out of the block.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The last lookup; if view_pager is missing, the tabs and title bar were found but the
            // message names view_pager.
            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityHistoryTabPageBinding((ConstraintLayout) rootView, contentGroup,
                    root, tabLayout, titleBar, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
