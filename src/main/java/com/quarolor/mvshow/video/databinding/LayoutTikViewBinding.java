/*
 * Holds typed references to the ten child views of the layout_tik_view layout, whose views are
 * placed directly into a caller-supplied parent rather than under a root of their own. inflate
 * adds the layout's views to that parent and then hands the parent to bind, so the parent becomes
 * the binding's root. bind looks up each view by id in a fixed order. It either builds the binding
 * with all ten or throws, naming the first id it could not find. The fields are final and set once
 * by the private constructor, so a binding reflects the views found at bind time.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.view.HorizontalProgress;

import java.util.Objects;

public final class LayoutTikViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final Group infoGroup;

  @NonNull
  public final SimpleDraweeView ivThumb;

  @NonNull
  public final HorizontalProgress loading;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView title;

  private LayoutTikViewBinding(@NonNull View rootView, @NonNull TextView author,
      @NonNull SimpleDraweeView avatar, @NonNull ProgressBar bottomProgress,
      @NonNull Group infoGroup, @NonNull SimpleDraweeView ivThumb,
      @NonNull HorizontalProgress loading, @NonNull ImageView playBtn, @NonNull View shadow,
      @NonNull TextView source, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.avatar = avatar;
    this.bottomProgress = bottomProgress;
    this.infoGroup = infoGroup;
    this.ivThumb = ivThumb;
    this.loading = loading;
    this.playBtn = playBtn;
    this.shadow = shadow;
    this.source = source;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTikViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are added straight into it and it then
    // serves as the root; null throws NullPointerException with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_tik_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTikViewBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup just attempted, so a break leaves it naming the missing view;
    // for example, if avatar is absent, id is R.id.avatar when the block exits.
    int id;
    missingId: {
      id = R.id.author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.avatar;
      SimpleDraweeView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = rootView.findViewById(id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.info_group;
      Group infoGroup = rootView.findViewById(id);
      if (infoGroup == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      SimpleDraweeView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.loading;
      HorizontalProgress loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = rootView.findViewById(id);
      if (source == null) {
        break missingId;
      }

      // Unlike the other lookups, this id comes from the R class of the com.kwad.sdk package
      // rather than the app's own R, so it resolves to whatever integer that class assigns to
      // title.
      id = com.kwad.sdk.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutTikViewBinding(rootView, author, avatar, bottomProgress, infoGroup, ivThumb,
          loading, playBtn, shadow, source, title);
    }
    // Reached only through a break; the resource name turns the numeric id into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
