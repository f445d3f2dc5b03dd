/*
 * Inflates the layout_ad_banner views straight into a caller-supplied parent, then binds seven ad
 * views found under it: close, icon and logo images, source and title text, the action button and
 * the container. Because bind runs on the parent after attaching, getRoot returns the caller's own
 * ViewGroup, not a newly created view. bind can also be called alone on any view that already
 * contains these ids.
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

public final class LayoutAdBannerBinding implements ViewBinding {
  @NonNull
  public final ImageView adClose;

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

  private LayoutAdBannerBinding(@NonNull View rootView, @NonNull ImageView adClose,
      @NonNull ConstraintLayout adContainer, @NonNull Button adCreative, @NonNull ImageView adIcon,
      @NonNull ImageView adLogo, @NonNull TextView adSource, @NonNull TextView adTitle) {
    this.rootView = rootView;
    this.adClose = adClose;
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
  public static LayoutAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must be non-null, because the layout is attached to it and the parent itself
    // becomes the binding's root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so its return value is not needed here.
    inflater.inflate(R.layout.layout_ad_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAdBannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups run in this fixed order and stop at the first miss. If ad_close exists but
    // ad_container does not, the error names ad_container and later ids are never checked. A view
    // with the right id but the wrong class throws ClassCastException at its assignment instead.
    missingId: {
      id = R.id.ad_close;
      ImageView adClose = rootView.findViewById(id);
      if (adClose == null) {
        break missingId;
      }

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

      return new LayoutAdBannerBinding(rootView, adClose, adContainer, adCreative, adIcon, adLogo,
          adSource, adTitle);
    }
    // Only the first missing id reaches the message. Any ids after it stay unchecked, so several
    // absent views need several runs to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
