/*
 * Binds nine views of R.layout.layout_complete_view to typed final fields, with ad_content typed
 * as MediaView from the com.qq.e.ads.nativ package. inflate attaches the layout to a required
 * parent and binds against that parent, so the parent becomes the root. bind checks ids in the
 * fixed order container, content, creative, icon, logo, skip, source, title, stop_fullscreen. It
 * builds the binding only when all are found and otherwise throws, naming the first missing id.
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
import com.qq.e.ads.nativ.MediaView;

import java.util.Objects;

public final class LayoutCompleteViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  /**
   * Must be a MediaView or a subclass in the layout; a different class under ad_content makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MediaView adContent;

  @NonNull
  public final Button adCreative;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final ImageView adLogo;

  @NonNull
  public final TextView adSkip;

  @NonNull
  public final TextView adSource;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final ImageView stopFullscreen;

  private LayoutCompleteViewBinding(@NonNull View rootView, @NonNull ConstraintLayout adContainer,
      @NonNull MediaView adContent, @NonNull Button adCreative, @NonNull ImageView adIcon,
      @NonNull ImageView adLogo, @NonNull TextView adSkip, @NonNull TextView adSource,
      @NonNull TextView adTitle, @NonNull ImageView stopFullscreen) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContent = adContent;
    this.adCreative = adCreative;
    this.adIcon = adIcon;
    this.adLogo = adLogo;
    this.adSkip = adSkip;
    this.adSource = adSource;
    this.adTitle = adTitle;
    this.stopFullscreen = stopFullscreen;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check comes first, so a missing parent fails with the message parent instead of
    // failing inside the inflater.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_complete_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCompleteViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup exit with one break while id keeps the failing
    // value; a layout missing only stop_fullscreen passes eight lookups before breaking on the
    // last.
    missingId: {
      id = R.id.ad_container;
      ConstraintLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_content;
      MediaView adContent = rootView.findViewById(id);
      if (adContent == null) {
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

      id = R.id.ad_skip;
      TextView adSkip = rootView.findViewById(id);
      if (adSkip == null) {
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

      id = R.id.stop_fullscreen;
      ImageView stopFullscreen = rootView.findViewById(id);
      if (stopFullscreen == null) {
        break missingId;
      }

      return new LayoutCompleteViewBinding(rootView, adContainer, adContent, adCreative, adIcon,
          adLogo, adSkip, adSource, adTitle, stopFullscreen);
    }
    // getResourceName turns the numeric id into package:type/entry text, so when ad_skip is absent
    // the thrown message ends with id/ad_skip after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
