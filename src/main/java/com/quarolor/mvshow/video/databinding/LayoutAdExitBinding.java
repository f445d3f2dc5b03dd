/*
 * Inflates the layout_ad_exit views into a supplied parent and binds five views under it: a
 * CardView container, a MediaView content area, an action button, a logo image and an exit text
 * view. Since the parent itself is bound, getRoot returns the caller's ViewGroup. A missing view
 * fails the whole bind, so callers never receive partial bindings.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.hnzht.wallpaper.yy.R;
import com.qq.e.ads.nativ.MediaView;

import java.util.Objects;

public final class LayoutAdExitBinding implements ViewBinding {
  @NonNull
  public final CardView adContainer;

  @NonNull
  public final MediaView adContent;

  @NonNull
  public final Button adCreative;

  @NonNull
  public final ImageView adLogo;

  @NonNull
  public final TextView exit;

  @NonNull
  private final View rootView;

  private LayoutAdExitBinding(@NonNull View rootView, @NonNull CardView adContainer,
      @NonNull MediaView adContent, @NonNull Button adCreative, @NonNull ImageView adLogo,
      @NonNull TextView exit) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContent = adContent;
    this.adCreative = adCreative;
    this.adLogo = adLogo;
    this.exit = exit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdExitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, since the views are attached to it and the parent is then
    // searched.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_ad_exit, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAdExitBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // The checks run container, content, button, logo, exit. The first absent id aborts the block,
    // and later ids are not examined. If the view under ad_content is not a MediaView,
    // ClassCastException is thrown instead of the NullPointerException below.
    missingId: {
      id = R.id.ad_container;
      CardView adContainer = rootView.findViewById(id);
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

      id = R.id.ad_logo;
      ImageView adLogo = rootView.findViewById(id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      return new LayoutAdExitBinding(rootView, adContainer, adContent, adCreative, adLogo, exit);
    }
    // Reports the id left from the last lookup in full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
