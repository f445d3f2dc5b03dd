/*
 * Wraps the layout_video_item layout: a ConstraintLayout root with two tag texts, a thumbnail
 * image, a title and a wateches text. Both inflate overloads end in bind, which looks up the five
 * children in order. It returns the binding only if all exist, and otherwise throws with the
 * missing id's resource name. The single-argument inflate uses a null parent and no attaching.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hnzht.wallpaper.yy.R;

public final class LayoutVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final SimpleDraweeView thumbImg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wateches;

  private LayoutVideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tag1,
      @NonNull TextView tag2, @NonNull SimpleDraweeView thumbImg, @NonNull TextView title,
      @NonNull TextView wateches) {
    this.rootView = rootView;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.thumbImg = thumbImg;
    this.title = title;
    this.wateches = wateches;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root; if attachToParent is true with a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tag1;
      TextView tag1 = rootView.findViewById(id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag2;
      TextView tag2 = rootView.findViewById(id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.thumb_img;
      SimpleDraweeView thumbImg = rootView.findViewById(id);
      if (thumbImg == null) {
        break missingId;
      }

      // This id is read from the com.kwad.sdk package's R class, not the app's R, so the lookup
      // finds whichever view carries that integer id.
      id = com.kwad.sdk.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wateches;
      TextView wateches = rootView.findViewById(id);
      if (wateches == null) {
        break missingId;
      }

      return new LayoutVideoItemBinding((ConstraintLayout) rootView, tag1, tag2, thumbImg, title,
          wateches);
    }
    // Runs only after a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
