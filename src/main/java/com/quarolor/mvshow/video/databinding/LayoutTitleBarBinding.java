/*
 * Binds the three views of the layout_title_bar layout: a back button, a more button and a title
 * text, all inflated straight into a given parent. inflate places the layout's views in the parent
 * and binds that parent, so getRoot returns the caller's own container. bind finds the views in
 * the order back, more, title and throws on the first one that is absent.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hnzht.wallpaper.yy.R;

import java.util.Objects;

public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton topBarBack;

  @NonNull
  public final ImageButton topBarMore;

  @NonNull
  public final TextView topBarTitle;

  private LayoutTitleBarBinding(@NonNull View rootView, @NonNull ImageButton topBarBack,
      @NonNull ImageButton topBarMore, @NonNull TextView topBarTitle) {
    this.rootView = rootView;
    this.topBarBack = topBarBack;
    this.topBarMore = topBarMore;
    this.topBarTitle = topBarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected up front because the parent both receives the inflated views and becomes
    // the root passed to bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure path can report which view was missing.
    int id;
    missingId: {
      id = R.id.top_bar_back;
      ImageButton topBarBack = rootView.findViewById(id);
      if (topBarBack == null) {
        break missingId;
      }

      id = R.id.top_bar_more;
      ImageButton topBarMore = rootView.findViewById(id);
      if (topBarMore == null) {
        break missingId;
      }

      id = R.id.top_bar_title;
      TextView topBarTitle = rootView.findViewById(id);
      if (topBarTitle == null) {
        break missingId;
      }

      return new LayoutTitleBarBinding(rootView, topBarBack, topBarMore, topBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
