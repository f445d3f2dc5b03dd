/*
 * Binds the first privacy dialog layout, dialog_privacy_step1, to a CardView root and four
 * TextViews: accept, content, reject and title. The inflate overloads create the view tree and
 * delegate to bind. bind checks that each required child exists, in the order accept, content,
 * reject, title, and throws with the resource name of the first one missing.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.hnzht.wallpaper.yy.R;

public final class DialogPrivacyStep1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView reject;

  @NonNull
  public final TextView title;

  private DialogPrivacyStep1Binding(@NonNull CardView rootView, @NonNull TextView accept,
      @NonNull TextView content, @NonNull TextView reject, @NonNull TextView title) {
    this.rootView = rootView;
    this.accept = accept;
    this.content = content;
    this.reject = reject;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed to the inflater, so
    // passing true with a null parent fails at the addView call.
    View root = inflater.inflate(R.layout.dialog_privacy_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyStep1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accept;
      TextView accept = rootView.findViewById(id);
      if (accept == null) {
        break missingId;
      }

      // The content id, like title further down, comes from com.kwad.sdk.R and not from the app's
      // R class, so the layout's views must use those id values.
      id = com.kwad.sdk.R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.reject;
      TextView reject = rootView.findViewById(id);
      if (reject == null) {
        break missingId;
      }

      id = com.kwad.sdk.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CardView; any other root type throws
      // ClassCastException here, after all four lookups have already succeeded.
      return new DialogPrivacyStep1Binding((CardView) rootView, accept, content, reject, title);
    }
    // Reached only by a break, so id holds the first missing view, and its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
