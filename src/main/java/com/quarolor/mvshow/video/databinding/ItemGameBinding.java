/*
 * Binds the item_game layout. inflate creates the view tree, optionally adds it to a parent, and
 * passes it to bind, which finds the two SimpleDraweeView images and two TextViews by id and
 * stores them with the ConstraintLayout root. Any missing view aborts binding with a
 * NullPointerException that names it, so a holder is only built when all four exist.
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

public final class ItemGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView gameBanner;

  @NonNull
  public final SimpleDraweeView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gamePlayCount;

  private ItemGameBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView gameBanner,
      @NonNull SimpleDraweeView gameIcon, @NonNull TextView gameName,
      @NonNull TextView gamePlayCount) {
    this.rootView = rootView;
    this.gameBanner = gameBanner;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.gamePlayCount = gamePlayCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the parent only supplies layout params; a true attachToParent with a
    // null parent fails on addView.
    View root = inflater.inflate(R.layout.item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in order and the first absent id wins: if game_icon is missing, id still
      // equals R.id.game_icon after the break and the message reports its resource name.
      id = R.id.game_banner;
      SimpleDraweeView gameBanner = rootView.findViewById(id);
      if (gameBanner == null) {
        break missingId;
      }

      id = R.id.game_icon;
      SimpleDraweeView gameIcon = rootView.findViewById(id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_play_count;
      TextView gamePlayCount = rootView.findViewById(id);
      if (gamePlayCount == null) {
        break missingId;
      }

      return new ItemGameBinding((ConstraintLayout) rootView, gameBanner, gameIcon, gameName,
          gamePlayCount);
    }
    // getResourceName turns the failed int id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
