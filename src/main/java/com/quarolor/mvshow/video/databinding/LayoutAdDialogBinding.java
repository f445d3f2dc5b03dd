/*
 * Inflates the layout_ad_dialog views into a given parent and binds nine views beneath it: the
 * button icon, container, content frame, action button, RoundImageView icon, logo, source and
 * title text, and a bottom view. The parent serves as the binding root, so getRoot returns the
 * caller's ViewGroup. bind either returns a binding with every field set or throws, naming the
 * first id it could not find.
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

public final class LayoutAdDialogBinding implements ViewBinding {
  @NonNull
  public final ImageView adBtnIcon;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout adContent;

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

  @NonNull
  public final View bottomView;

  @NonNull
  private final View rootView;

  private LayoutAdDialogBinding(@NonNull View rootView, @NonNull ImageView adBtnIcon,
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
  public static LayoutAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null, because it both receives the inflated views and is the view bind
    // searches.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, the inflated views are added to parent directly.
    inflater.inflate(R.layout.layout_ad_dialog, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAdDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Ids are checked in declaration order. If ad_btn_icon and ad_container are present but
    // ad_content is missing, the NullPointerException names ad_content. A match of the wrong
    // class, such as a plain ImageView under ad_icon, throws ClassCastException at the assignment.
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
      // bottom_view is bound as a plain View, so a widget of any type with this id is accepted,
      // and only its absence fails.
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      return new LayoutAdDialogBinding(rootView, adBtnIcon, adContainer, adContent, adCreative,
          adIcon, adLogo, adSource, adTitle, bottomView);
    }
    // The id still holds the failed lookup, and getResourceName renders it as package:id/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
