/*
 * Binds dialog_privacy_step2, the second privacy dialog, to a CardView root plus accept, content,
 * reject and title TextViews. It uses the same field set and lookup order as the step-one binding
 * but inflates its own layout. Callers get an instance from inflate or bind. Construction succeeds
 * only when every child is present; otherwise bind throws and names the missing id.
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

public final class DialogPrivacyStep2Binding implements ViewBinding {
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

  private DialogPrivacyStep2Binding(@NonNull CardView rootView, @NonNull TextView accept,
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
  public static DialogPrivacyStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; when attachToParent is true, the
    // following addView does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_privacy_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyStep2Binding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id left at that child, so a layout lacking
    // reject and title reports reject, because reject is checked first.
    missingId: {
      id = R.id.accept;
      TextView accept = rootView.findViewById(id);
      if (accept == null) {
        break missingId;
      }

      // Content and title ids are read from com.kwad.sdk.R, so the views in dialog_privacy_step2
      // have to carry those id values to be found.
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

      // The root element of the layout must be a CardView for this cast to succeed.
      return new DialogPrivacyStep2Binding((CardView) rootView, accept, content, reject, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
