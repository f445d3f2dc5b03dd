/*
 * Binds the dialog_tip layout to a ConstraintLayout root and eight required children: a close
 * ImageView, an inner ConstraintLayout, two content TextViews, a title, and left, single and right
 * button TextViews. The inflate overloads inflate the layout and delegate to bind. bind looks up
 * the children in field order. It builds the binding only if every child is found; otherwise it
 * throws naming the first missing id.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hnzht.wallpaper.yy.R;

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvDialogBtnLeft;

  @NonNull
  public final TextView tvDialogBtnOne;

  @NonNull
  public final TextView tvDialogBtnRight;

  @NonNull
  public final TextView tvTitle;

  private DialogTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout layout, @NonNull TextView tvContent, @NonNull TextView tvContent2,
      @NonNull TextView tvDialogBtnLeft, @NonNull TextView tvDialogBtnOne,
      @NonNull TextView tvDialogBtnRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layout = layout;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvDialogBtnLeft = tvDialogBtnLeft;
    this.tvDialogBtnOne = tvDialogBtnOne;
    this.tvDialogBtnRight = tvDialogBtnRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true, addView below does it, so
    // the parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this block through a break with id still naming the view that was
    // not found, so the reported name follows lookup order; for example, a layout lacking both
    // tv_content_2 and tv_title reports tv_content_2.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      // All three button views (left, one and right) are required here, so a layout variant that
      // shows only one button must still declare the other two for bind to succeed.
      id = R.id.tv_dialog_btn_left;
      TextView tvDialogBtnLeft = rootView.findViewById(id);
      if (tvDialogBtnLeft == null) {
        break missingId;
      }

      id = R.id.tv_dialog_btn_one;
      TextView tvDialogBtnOne = rootView.findViewById(id);
      if (tvDialogBtnOne == null) {
        break missingId;
      }

      id = R.id.tv_dialog_btn_right;
      TextView tvDialogBtnRight = rootView.findViewById(id);
      if (tvDialogBtnRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root element of dialog_tip must be a ConstraintLayout, or this cast throws
      // ClassCastException after all eight lookups have passed.
      return new DialogTipBinding((ConstraintLayout) rootView, ivClose, layout, tvContent,
          tvContent2, tvDialogBtnLeft, tvDialogBtnOne, tvDialogBtnRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
