/*
 * Binds the pay_sdk_layout_permission layout: a ConstraintLayout root with one text view,
 * permissionApplyDesp. Each inflate overload inflates the layout unattached, attaches it only when
 * attachToParent is true, and passes the root to bind. bind either returns the binding or throws,
 * naming the missing id.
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

public final class PaySdkLayoutPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView permissionApplyDesp;

  private PaySdkLayoutPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView permissionApplyDesp) {
    this.rootView = rootView;
    this.permissionApplyDesp = permissionApplyDesp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySdkLayoutPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySdkLayoutPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only provides layout parameters; when attaching is requested, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pay_sdk_layout_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySdkLayoutPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.permission_apply_desp;
      TextView permissionApplyDesp = rootView.findViewById(id);
      if (permissionApplyDesp == null) {
        break missingId;
      }

      return new PaySdkLayoutPermissionBinding((ConstraintLayout) rootView, permissionApplyDesp);
    }
    // The only id tried is R.id.permission_apply_desp, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
