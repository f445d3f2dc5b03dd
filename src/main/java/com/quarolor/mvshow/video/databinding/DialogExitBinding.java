/*
 * Gives typed access to an exit dialog's ad container, media view, action button, logo and exit
 * text. Unlike the other dialogs, there is only one inflate overload, and it always adds the
 * layout's views under the caller's parent. The binding's root is that parent rather than a view
 * of the layout. bind looks up the five views in order and throws naming the first missing id.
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

public final class DialogExitBinding implements ViewBinding {
  /**
   * Typed only as View, because the root is whatever parent the caller supplied, not a fixed
   * layout type.
   */
  @NonNull
  private final View rootView;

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

  private DialogExitBinding(@NonNull View rootView, @NonNull CardView adContainer,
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
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check runs before inflating, so a null parent fails with the message "parent"
    // rather than deeper inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // Without an attach flag, inflate adds the layout's views under parent because parent is
    // non-null.
    inflater.inflate(R.layout.dialog_exit, parent);
    // bind searches from parent, so getRoot returns the caller's parent and lookups can match any
    // views under it with these ids.
    return bind(parent);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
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

      // No cast is needed, since the root field is a plain View.
      return new DialogExitBinding(rootView, adContainer, adContent, adCreative, adLogo, exit);
    }
    // For example, if exit is absent, id is R.id.exit after the four earlier lookups pass, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
