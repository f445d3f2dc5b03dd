/*
 * Binds six views of R.layout.layout_ad_video, including a FrameLayout under ad_content, to typed
 * final fields. Unlike the unlock binding, it makes no ad_icon lookup, so a layout without that id
 * still binds. inflate adds the layout to a required parent and binds against that parent, which
 * then serves as the root.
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

public final class LayoutAdVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout adContent;

  @NonNull
  public final Button adCreative;

  @NonNull
  public final ImageView adLogo;

  @NonNull
  public final TextView adSource;

  @NonNull
  public final TextView adTitle;

  private LayoutAdVideoBinding(@NonNull View rootView, @NonNull ConstraintLayout adContainer,
      @NonNull FrameLayout adContent, @NonNull Button adCreative, @NonNull ImageView adLogo,
      @NonNull TextView adSource, @NonNull TextView adTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContent = adContent;
    this.adCreative = adCreative;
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
  public static LayoutAdVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException whose message is parent, so no
    // inflation is attempted without a place to attach the layout.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_ad_video, parent);
    return bind(parent);
  }

  /**
   * Each lookup searches the whole subtree under rootView. When rootView is a parent that already
   * held other children, a view there with a matching id can be returned in place of the one just
   * inflated.
   */
  @NonNull
  public static LayoutAdVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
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

      return new LayoutAdVideoBinding(rootView, adContainer, adContent, adCreative, adLogo,
          adSource, adTitle);
    }
    // id still holds the value set just before the failed check; the name lookup runs only on this
    // failure path, so a successful bind never queries resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
