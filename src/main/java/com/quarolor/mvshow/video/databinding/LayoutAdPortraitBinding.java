/*
 * Inflates the layout_ad_portrait views into a given parent and binds four views found under it: a
 * ConstraintLayout container, a MediaView content area, a logo image and a title text. getRoot
 * returns the parent itself, because that is the view bind receives. Construction succeeds only
 * when all four ids resolve to views of the declared classes.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hnzht.wallpaper.yy.R;
import com.qq.e.ads.nativ.MediaView;

import java.util.Objects;

public final class LayoutAdPortraitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final MediaView adContent;

  @NonNull
  public final ImageView adLogo;

  @NonNull
  public final TextView adTitle;

  @NonNull
  private final View rootView;

  private LayoutAdPortraitBinding(@NonNull View rootView, @NonNull ConstraintLayout adContainer,
      @NonNull MediaView adContent, @NonNull ImageView adLogo, @NonNull TextView adTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContent = adContent;
    this.adLogo = adLogo;
    this.adTitle = adTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null parents are refused up front, since the parent both receives the views and becomes the
    // root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_ad_portrait, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAdPortraitBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Order is container, content, logo, title, and the first absent id ends the search. If
    // ad_content resolves to something other than a MediaView, a ClassCastException occurs here
    // rather than the NullPointerException below.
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

      id = R.id.ad_logo;
      ImageView adLogo = rootView.findViewById(id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      // Only reached after all four lookups succeeded, so every field of the binding is non-null.
      return new LayoutAdPortraitBinding(rootView, adContainer, adContent, adLogo, adTitle);
    }
    // The resource name, for example package:id/ad_logo, identifies the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
