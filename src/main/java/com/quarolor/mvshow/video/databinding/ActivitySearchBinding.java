/*
 * Holds typed references to the views of the activity_search layout: the input field, search
 * history and hot-search sections, an ad frame, and a tab strip with a pager. inflate builds the
 * tree and passes its root to bind. bind resolves 18 children in order and returns a binding only
 * if all are present. Otherwise it throws a NullPointerException naming the first missing id.
 * Several fields are ConstraintLayout Groups, which apply visibility changes to the views they
 * reference, so whole sections are shown or hidden through them.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.view.FlowLayout;
import com.quarolor.mvshow.video.view.TitleBar;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adRoot;

  @NonNull
  public final TextView cancel;

  /**
   * This Group and the two below it are helpers, not containers. Setting visibility on one changes
   * every view it lists, so the history and hot sections can be toggled as units.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView historyDelete;

  @NonNull
  public final Group historyGroup;

  @NonNull
  public final View historyLabel;

  @NonNull
  public final FlowLayout historyTagLayout;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final Group hotGroup;

  @NonNull
  public final View hotLabel;

  /**
   * This is a nested ConstraintLayout found by id, separate from the root.
   */
  @NonNull
  public final ConstraintLayout hotLayout;

  @NonNull
  public final FlowLayout hotTagLayout;

  @NonNull
  public final TextView hotTitle;

  @NonNull
  public final EditText input;

  /**
   * This is the same object that getRoot returns, stored a second time under this name.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * This is the material TabLayout class, unlike the LinearLayout with the same field name in the
   * main screen binding.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * All arguments are positional, and several pairs share a type: Group, View, FlowLayout,
   * TextView and ConstraintLayout. A swap still compiles but binds the wrong view, so this order
   * must stay in step with the call at the end of bind.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adRoot,
      @NonNull TextView cancel, @NonNull Group contentGroup, @NonNull ImageView historyDelete,
      @NonNull Group historyGroup, @NonNull View historyLabel,
      @NonNull FlowLayout historyTagLayout, @NonNull TextView historyTitle,
      @NonNull Group hotGroup, @NonNull View hotLabel, @NonNull ConstraintLayout hotLayout,
      @NonNull FlowLayout hotTagLayout, @NonNull TextView hotTitle, @NonNull EditText input,
      @NonNull ConstraintLayout root, @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adRoot = adRoot;
    this.cancel = cancel;
    this.contentGroup = contentGroup;
    this.historyDelete = historyDelete;
    this.historyGroup = historyGroup;
    this.historyLabel = historyLabel;
    this.historyTagLayout = historyTagLayout;
    this.historyTitle = historyTitle;
    this.hotGroup = hotGroup;
    this.hotLabel = hotLabel;
    this.hotLayout = hotLayout;
    this.hotTagLayout = hotTagLayout;
    this.hotTitle = hotTitle;
    this.input = input;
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
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true the root is added below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ad_root;
      FrameLayout adRoot = rootView.findViewById(id);
      if (adRoot == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = rootView.findViewById(id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.history_delete;
      ImageView historyDelete = rootView.findViewById(id);
      if (historyDelete == null) {
        break missingId;
      }

      id = R.id.history_group;
      Group historyGroup = rootView.findViewById(id);
      if (historyGroup == null) {
        break missingId;
      }

      id = R.id.history_label;
      View historyLabel = rootView.findViewById(id);
      if (historyLabel == null) {
        break missingId;
      }

      id = R.id.history_tag_layout;
      FlowLayout historyTagLayout = rootView.findViewById(id);
      if (historyTagLayout == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = rootView.findViewById(id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.hot_group;
      Group hotGroup = rootView.findViewById(id);
      if (hotGroup == null) {
        break missingId;
      }

      id = R.id.hot_label;
      View hotLabel = rootView.findViewById(id);
      if (hotLabel == null) {
        break missingId;
      }

      id = R.id.hot_layout;
      ConstraintLayout hotLayout = rootView.findViewById(id);
      if (hotLayout == null) {
        break missingId;
      }

      id = R.id.hot_tag_layout;
      FlowLayout hotTagLayout = rootView.findViewById(id);
      if (hotTagLayout == null) {
        break missingId;
      }

      id = R.id.hot_title;
      TextView hotTitle = rootView.findViewById(id);
      if (hotTitle == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind must receive the layout's ConstraintLayout
      // root or this throws ClassCastException. id is not updated here because no lookup can fail
      // at this step.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tab_layout;
      // A view under this id whose class is not TabLayout makes this assignment throw
      // ClassCastException, which bypasses the missing-view message.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivitySearchBinding((ConstraintLayout) rootView, adRoot, cancel, contentGroup,
          historyDelete, historyGroup, historyLabel, historyTagLayout, historyTitle, hotGroup,
          hotLabel, hotLayout, hotTagLayout, hotTitle, input, root, tabLayout, titleBar, viewPager);
    }
    // This line is reached only through a break. For example, if input is absent, id equals
    // R.id.input and tab_layout, title_bar and view_pager are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
