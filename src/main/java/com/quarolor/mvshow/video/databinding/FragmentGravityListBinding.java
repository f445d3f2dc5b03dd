/*
 * Holds typed references to the views of the gravity list fragment layout, so callers don't repeat
 * id lookups. Either inflate overload inflates the layout and hands its root to bind. bind can
 * also be called alone on a view inflated elsewhere. It finds each required child by id and builds
 * the holder through the private constructor. A missing child stops construction with an exception
 * naming its id, so any instance returned has every field set to a found view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.view.LightTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGravityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gravityTitle;

  @NonNull
  public final ImageView icVip;

  @NonNull
  public final ConstraintLayout listRoot;

  @NonNull
  public final LightTextView loadingText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView refreshTip;

  @NonNull
  public final ConstraintLayout vip;

  @NonNull
  public final TextView vipLine1;

  @NonNull
  public final TextView vipLine2;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentGravityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gravityTitle, @NonNull ImageView icVip, @NonNull ConstraintLayout listRoot,
      @NonNull LightTextView loadingText, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView refreshTip,
      @NonNull ConstraintLayout vip, @NonNull TextView vipLine1, @NonNull TextView vipLine2) {
    this.rootView = rootView;
    this.gravityTitle = gravityTitle;
    this.icVip = icVip;
    this.listRoot = listRoot;
    this.loadingText = loadingText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.refreshTip = refreshTip;
    this.vip = vip;
    this.vipLine1 = vipLine1;
    this.vipLine2 = vipLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGravityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGravityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent only supplies layout
    // parameters and attaching is done below. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_gravity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGravityListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in this order, so when several views are absent the first one here is reported;
    // with both ic_vip and vip missing, the message names ic_vip.
    missingId: {
      id = R.id.gravity_title;
      TextView gravityTitle = rootView.findViewById(id);
      if (gravityTitle == null) {
        break missingId;
      }

      id = R.id.ic_vip;
      ImageView icVip = rootView.findViewById(id);
      if (icVip == null) {
        break missingId;
      }

      // The root itself serves as listRoot, with no lookup; a root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-id exception.
      ConstraintLayout listRoot = (ConstraintLayout) rootView;

      id = R.id.loading_text;
      LightTextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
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

      id = R.id.refresh_tip;
      TextView refreshTip = rootView.findViewById(id);
      if (refreshTip == null) {
        break missingId;
      }

      id = R.id.vip;
      ConstraintLayout vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.vip_line1;
      TextView vipLine1 = rootView.findViewById(id);
      if (vipLine1 == null) {
        break missingId;
      }

      id = R.id.vip_line2;
      TextView vipLine2 = rootView.findViewById(id);
      if (vipLine2 == null) {
        break missingId;
      }

      return new FragmentGravityListBinding((ConstraintLayout) rootView, gravityTitle, icVip,
          listRoot, loadingText, recyclerView, refreshLayout, refreshTip, vip, vipLine1, vipLine2);
    }
    // getResourceName gives the full package:type/entry name of the id, which ends the message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
