/*
 * Binds the lock-screen video layout, exposing its date and time labels, image view and video
 * view. inflate passes the inflated root to bind, which resolves each view by id, stops at the
 * first that is absent and throws with its name. When none is missing, it stores them in a new
 * instance.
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
import com.quarolor.mvshow.video.player.custom.ui.TinyVideoView;

public final class FragmentLockVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TinyVideoView videoView;

  private FragmentLockVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull SimpleDraweeView imageView, @NonNull TextView time,
      @NonNull TinyVideoView videoView) {
    this.rootView = rootView;
    this.date = date;
    this.imageView = imageView;
    this.time = time;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only sets layout parameters; attachToParent true requires
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_lock_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Views are checked in this order, so of several missing ones only the first, starting with
    // date, is named.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image_view;
      SimpleDraweeView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // This id comes from a different R class than the other lookups, so the layout's time view
      // must carry that same id to be found.
      id = com.kwad.sdk.R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.video_view;
      TinyVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four lookups succeed; a root of
      // another type throws ClassCastException.
      return new FragmentLockVideoBinding((ConstraintLayout) rootView, date, imageView, time,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
