/*
 * Binds the item_gravity_header layout, which holds three SimpleDraweeView thumbs and three
 * TextView titles under a ConstraintLayout root. bind finds all six by id and keeps them in public
 * fields for callers to fill. Both inflate overloads end in bind, so every holder either has all
 * six views or was never created, and a missing one surfaces as a NullPointerException naming it.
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

public final class ItemGravityHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView thumb1;

  @NonNull
  public final SimpleDraweeView thumb2;

  @NonNull
  public final SimpleDraweeView thumb3;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  private ItemGravityHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView thumb1, @NonNull SimpleDraweeView thumb2,
      @NonNull SimpleDraweeView thumb3, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TextView title3) {
    this.rootView = rootView;
    this.thumb1 = thumb1;
    this.thumb2 = thumb2;
    this.thumb3 = thumb3;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGravityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGravityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params only; attachToParent true
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_gravity_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGravityHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups go thumbs first, then titles, with id tracking the current one; with thumb2 and
      // title1 both absent, the error names thumb2, the first miss.
      id = R.id.thumb1;
      SimpleDraweeView thumb1 = rootView.findViewById(id);
      if (thumb1 == null) {
        break missingId;
      }

      id = R.id.thumb2;
      SimpleDraweeView thumb2 = rootView.findViewById(id);
      if (thumb2 == null) {
        break missingId;
      }

      id = R.id.thumb3;
      SimpleDraweeView thumb3 = rootView.findViewById(id);
      if (thumb3 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = rootView.findViewById(id);
      if (title3 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemGravityHeaderBinding((ConstraintLayout) rootView, thumb1, thumb2, thumb3,
          title1, title2, title3);
    }
    // The int id of the failed lookup becomes its resource name, so the message identifies the
    // view by its layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
