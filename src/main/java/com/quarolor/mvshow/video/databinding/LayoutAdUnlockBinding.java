/*
 * Binds the seven views of R.layout.layout_ad_unlock to typed final fields. inflate places the
 * layout under the given parent and then calls bind on that parent, so getRoot returns the
 * caller's parent rather than a fresh view. bind tries each id in the order container, content,
 * creative, icon, logo, source, title. It builds the binding only when every lookup succeeds and
 * otherwise throws.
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

import java.util.Objects;

public final class LayoutAdUnlockBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout adContent;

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

  private LayoutAdUnlockBinding(@NonNull View rootView, @NonNull ConstraintLayout adContainer,
      @NonNull FrameLayout adContent, @NonNull Button adCreative, @NonNull ImageView adIcon,
      @NonNull ImageView adLogo, @NonNull TextView adSource, @NonNull TextView adTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContent = adContent;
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
  public static LayoutAdUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the inflated content to that
    // parent, which is why the next line binds against parent instead of a returned view.
    inflater.inflate(R.layout.layout_ad_unlock, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAdUnlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ad_container;
      ConstraintLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // The result of findViewById is cast to FrameLayout on assignment, so a view of another
      // class under ad_content fails here with a ClassCastException rather than reaching the null
      // check.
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

      return new LayoutAdUnlockBinding(rootView, adContainer, adContent, adCreative, adIcon, adLogo,
          adSource, adTitle);
    }
    // Reached only by break, so id keeps the last value assigned; if ad_content is missing, id
    // equals R.id.ad_content and getResourceName yields a name like package:id/ad_content for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
