/*
 * Wraps the common_toast_view layout, a FrameLayout root with one required TextView for the toast
 * text.
 */
package com.milavia.app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.milavia.app.common.R;

public final class CommonToastViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView toastContent;

  private CommonToastViewBinding(@NonNull FrameLayout rootView, @NonNull TextView toastContent) {
    this.rootView = rootView;
    this.toastContent = toastContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller gets a standalone view to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.common_toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToastViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.toast_content;
      TextView toastContent = rootView.findViewById(id);
      if (toastContent == null) {
        break missingId;
      }

      // The root is cast only after toast_content is found, so a wrong root type shows up as
      // ClassCastException rather than the missing-view message.
      return new CommonToastViewBinding((FrameLayout) rootView, toastContent);
    }
    // getResourceName turns the numeric id into its package-qualified name, ending in
    // id/toast_content, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
