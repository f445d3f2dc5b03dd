/*
 * Binds nine views of R.layout.layout_ad_video_play to typed final fields, one of them as the
 * project's RoundImageView and one as a plain View. inflate attaches the layout to a required
 * parent and passes that parent to bind, and that parent is what getRoot returns. bind checks ids
 * in alphabetical field order from ad_btn_icon to bottom_view. It returns a binding only when all
 * nine lookups succeed, so no field of a returned binding is null.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.view.RoundImageView;

import java.util.Objects;

public final class LayoutAdVideoPlayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView adBtnIcon;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout adContent;

  @NonNull
  public final Button adCreative;

  /**
   * Declared as RoundImageView, so the view under ad_icon must be that class or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundImageView adIcon;

  @NonNull
  public final ImageView adLogo;

  @NonNull
  public final TextView adSource;

  @NonNull
  public final TextView adTitle;

  /**
   * Typed only as View, so any widget under bottom_view binds; callers get View methods without
   * casting.
   */
  @NonNull
  public final View bottomView;

  private LayoutAdVideoPlayBinding(@NonNull View rootView, @NonNull ImageView adBtnIcon,
      @NonNull ConstraintLayout adContainer, @NonNull FrameLayout adContent,
      @NonNull Button adCreative, @NonNull RoundImageView adIcon, @NonNull ImageView adLogo,
      @NonNull TextView adSource, @NonNull TextView adTitle, @NonNull View bottomView) {
    this.rootView = rootView;
    this.adBtnIcon = adBtnIcon;
    this.adContainer = adContainer;
    this.adContent = adContent;
    this.adCreative = adCreative;
    this.adIcon = adIcon;
    this.adLogo = adLogo;
    this.adSource = adSource;
    this.adTitle = adTitle;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_ad_video_play, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAdVideoPlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // All nine lookups share one label: any null jumps past the constructor call to the exception
    // code, and later ids are never queried. With ad_btn_icon present but ad_container absent, the
    // second check breaks and the message names ad_container.
    missingId: {
      id = R.id.ad_btn_icon;
      ImageView adBtnIcon = rootView.findViewById(id);
      if (adBtnIcon == null) {
        break missingId;
      }

      id = R.id.ad_container;
      ConstraintLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_content;
      FrameLayout adContent = rootView.findViewById(id);
      if (adContent == null) {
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

      id = R.id.bottom_view;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      return new LayoutAdVideoPlayBinding(rootView, adBtnIcon, adContainer, adContent, adCreative,
          adIcon, adLogo, adSource, adTitle, bottomView);
    }
    // The message is built by concat on the prefix, giving Missing required view with ID: followed
    // by the resolved package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
