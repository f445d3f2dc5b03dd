/*
 * Binds the six views of R.layout.layout_ad_tinny to typed final fields, so callers reach them
 * without their own lookups. inflate puts the layout straight into a caller-supplied parent and
 * hands that parent to bind, so the parent itself becomes the root. bind looks up each id under
 * that root in a fixed order and builds the object only when all six are found; otherwise it
 * throws rather than return a partly filled binding.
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
import com.quarolor.mvshow.video.view.RoundImageView;

import java.util.Objects;

public final class LayoutAdTinnyBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final Button adCreative;

  @NonNull
  public final RoundImageView adIcon;

  @NonNull
  public final ImageView adLogo;

  @NonNull
  public final TextView adSource;

  @NonNull
  public final TextView adTitle;

  private LayoutAdTinnyBinding(@NonNull View rootView, @NonNull ConstraintLayout adContainer,
      @NonNull Button adCreative, @NonNull RoundImageView adIcon, @NonNull ImageView adLogo,
      @NonNull TextView adSource, @NonNull TextView adTitle) {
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

  /**
   * A non-null parent is required because the layout is added under it and the parent then serves
   * as root; a null parent makes requireNonNull throw a NullPointerException with the message
   * parent before any inflation.
   */
  @NonNull
  public static LayoutAdTinnyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_ad_tinny, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAdTinnyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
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
      RoundImageView adIcon = rootView.findViewById(id);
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

      return new LayoutAdTinnyBinding(rootView, adContainer, adCreative, adIcon, adLogo, adSource,
          adTitle);
    }
    // Reached only through a break, so id still holds the lookup that failed; with ad_icon absent,
    // the first two lookups pass and the message ends in a name of the form package:id/ad_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
