/*
 * Binds the item_pay layout. bind looks up six views under the ConstraintLayout root (two
 * AppCompatTextViews, three TextViews and a plain View named card) and stores them in public
 * fields for callers to set. inflate creates and optionally attaches the tree, then calls bind,
 * which throws a NullPointerException naming the first missing view instead of building a partial
 * holder.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hnzht.wallpaper.yy.R;

public final class ItemPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amount;

  /**
   * Typed as plain View, so any view class with the card id satisfies the lookup.
   */
  @NonNull
  public final View card;

  @NonNull
  public final TextView days;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final TextView newTag;

  @NonNull
  public final TextView original;

  private ItemPayBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView amount,
      @NonNull View card, @NonNull TextView days, @NonNull AppCompatTextView name,
      @NonNull TextView newTag, @NonNull TextView original) {
    this.rootView = rootView;
    this.amount = amount;
    this.card = card;
    this.days = days;
    this.name = name;
    this.newTag = newTag;
    this.original = original;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; adding happens next and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id first, so after a break it names the lookup that failed; with days
      // missing, amount and card succeed and the error reports days.
      id = R.id.amount;
      AppCompatTextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.card;
      View card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = rootView.findViewById(id);
      if (days == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.new_tag;
      TextView newTag = rootView.findViewById(id);
      if (newTag == null) {
        break missingId;
      }

      id = R.id.original;
      TextView original = rootView.findViewById(id);
      if (original == null) {
        break missingId;
      }

      // Only reached when all six are found; the root cast throws ClassCastException if it is not
      // a ConstraintLayout.
      return new ItemPayBinding((ConstraintLayout) rootView, amount, card, days, name, newTag,
          original);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
