/*
 * Inflates the layout_ad_ring_detail views into a supplied parent and binds six views under it:
 * the container, action button, icon and logo images, and source and title text. Because the
 * parent is what bind searches, getRoot returns the caller's ViewGroup. bind yields a fully
 * populated binding, or it throws a NullPointerException naming the first absent id.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hnzht.wallpaper.yy.R;

import java.util.Objects;

public final class LayoutAdRingDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final Button adCreative;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final ImageView adLogo;

  @NonNull
  public final TextView adSource;

  @NonNull
  public final TextView adTitle;

  @NonNull
  private final View rootView;

  private LayoutAdRingDetailBinding(@NonNull View rootView,
      @NonNull ConstraintLayout adContainer, @NonNull Button adCreative, @NonNull ImageView adIcon,
      @NonNull ImageView adLogo, @NonNull TextView adSource, @NonNull TextView adTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adCreative = adCreative;
    this.adIcon = adIcon;
    this.adLogo = adLogo;
    this.adSource = adSource;
    this.adTitle = adTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdRingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null, because inflate attaches the layout into it and bind then uses it
    // as the root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate adds the views to parent, which is why parent rather than the
    // return value is bound.
    inflater.inflate(R.layout.layout_ad_ring_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAdRingDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups go container, button, icon, logo, source, title, and stop at the first null. For
    // example, a tree lacking only ad_source fails with ad_source named, and ad_title is never
    // looked up. A view of the wrong class under a matched id throws ClassCastException at its
    // assignment.
    missingId: {
      id = R.id.ad_container;
      ConstraintLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_creative;
      Button adCreative = rootView.findViewById(id);
      if (adCreative == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_logo;
      ImageView adLogo = rootView.findViewById(id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.ad_source;
      TextView adSource = rootView.findViewById(id);
      if (adSource == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views, which keeps every public field non-null.
      return new LayoutAdRingDetailBinding(rootView, adContainer, adCreative, adIcon, adLogo,
          adSource, adTitle);
    }
    // Converts the id of the failed lookup into its full resource name so the error message states
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
