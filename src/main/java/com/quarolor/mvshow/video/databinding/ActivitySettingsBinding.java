/*
 * Binds the settings screen layout to typed view references. inflate builds the view tree from the
 * layout resource, and bind then looks up eight required children by ID. If all are present, bind
 * passes them with the root to the private constructor; if any is missing, it throws instead.
 * Instances hold only these final references, which stay valid as long as the inflated tree does.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.view.TitleBar;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountManager;

  @NonNull
  public final TextView debug;

  @NonNull
  public final TextView logoutBtn;

  @NonNull
  public final SwitchMaterial recomendSwitch;

  @NonNull
  public final TextView recommend;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView upgrade;

  @NonNull
  public final TextView version;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountManager, @NonNull TextView debug, @NonNull TextView logoutBtn,
      @NonNull SwitchMaterial recomendSwitch, @NonNull TextView recommend,
      @NonNull TitleBar titleBar, @NonNull TextView upgrade, @NonNull TextView version) {
    this.rootView = rootView;
    this.accountManager = accountManager;
    this.debug = debug;
    this.logoutBtn = logoutBtn;
    this.recomendSwitch = recomendSwitch;
    this.recommend = recommend;
    this.titleBar = titleBar;
    this.upgrade = upgrade;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Here parent, when given, only supplies layout
    // parameters, and attachment happens in the next step.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches the root and all of its descendants. The order of these checks
      // decides which ID is reported: if both debug and version were absent, the message would
      // name debug.
      id = R.id.account_manager;
      TextView accountManager = rootView.findViewById(id);
      if (accountManager == null) {
        break missingId;
      }

      id = R.id.debug;
      TextView debug = rootView.findViewById(id);
      if (debug == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      TextView logoutBtn = rootView.findViewById(id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.recomend_switch;
      SwitchMaterial recomendSwitch = rootView.findViewById(id);
      if (recomendSwitch == null) {
        break missingId;
      }

      id = R.id.recommend;
      TextView recommend = rootView.findViewById(id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.upgrade;
      TextView upgrade = rootView.findViewById(id);
      if (upgrade == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((ConstraintLayout) rootView, accountManager, debug,
          logoutBtn, recomendSwitch, recommend, titleBar, upgrade, version);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message;
    // an ID unknown to the resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
