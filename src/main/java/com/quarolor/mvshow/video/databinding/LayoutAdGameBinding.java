/*
 * Inflates the layout_ad_game views into the caller's parent and binds six views beneath it: the
 * container, content frame, action button, RoundImageView icon, logo and title. The parent is kept
 * as the root, so getRoot hands back the caller's ViewGroup. bind can be run alone on any view
 * tree containing these ids, and it throws at the first one missing.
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

public final class LayoutAdGameBinding implements ViewBinding {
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
  public final TextView adTitle;

  @NonNull
  private final View rootView;

  private LayoutAdGameBinding(@NonNull View rootView, @NonNull ConstraintLayout adContainer,
      @NonNull FrameLayout adContent, @NonNull Button adCreative, @NonNull RoundImageView adIcon,
      @NonNull ImageView adLogo, @NonNull TextView adTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContent = adContent;
    this.adCreative = adCreative;
    this.adIcon = adIcon;
    this.adLogo = adLogo;
    this.adTitle = adTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdGameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must exist, because inflation attaches into it and bind uses it as the search
    // root.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views directly to parent and ignores the returned view.
    inflater.inflate(R.layout.layout_ad_game, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAdGameBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Each lookup sets id before searching, so if ad_container and ad_content are found but
    // ad_creative is not, the label below reads ad_creative. Views after the first miss are never
    // looked up.
    missingId: {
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

      // The view under ad_icon must be a RoundImageView, or the assignment throws
      // ClassCastException.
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

      id = R.id.ad_title;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      return new LayoutAdGameBinding(rootView, adContainer, adContent, adCreative, adIcon, adLogo,
          adTitle);
    }
    // The failed id is turned into its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
