/*
 * Gives typed access to the views of a download progress dialog: a close icon, a CircleProgress
 * view from the app's view package, and a text view for the progress label. inflate builds the
 * layout, whose root must be a FrameLayout, and passes it to bind. bind looks up the three views
 * in order and throws naming the first id it cannot find.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.view.CircleProgress;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * This field's type is the app's own CircleProgress class. The view with the progress id must be
   * a CircleProgress, or the assignment from findViewById fails with a ClassCastException.
   */
  @NonNull
  public final CircleProgress progress;

  @NonNull
  public final TextView progressText;

  private DialogDownloadBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull CircleProgress progress, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.close = close;
    this.progress = progress;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with the false flag gives the root suitable layout params but still returns
    // the FrameLayout root itself, not parent.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgress progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a FrameLayout.
      return new DialogDownloadBinding((FrameLayout) rootView, close, progress, progressText);
    }
    // Only a break leads here, with id set to the failed lookup, for example R.id.progress when
    // close exists but the progress view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
