/*
 * Binds the dialog_update layout to a ConstraintLayout root and six required children: title and
 * description TextViews, negative and positive button TextViews, an UpdateProgressButton and an
 * inner ConstraintLayout card. The inflate overloads inflate the layout and pass it to bind. bind
 * resolves each child by id in field order. It returns the binding only when all of them exist and
 * otherwise throws with the missing id's resource name.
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

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.view.UpdateProgressButton;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dlgDes;

  @NonNull
  public final TextView dlgNegativeBtn;

  @NonNull
  public final TextView dlgPositiveBtn;

  @NonNull
  public final UpdateProgressButton dlgProgress;

  @NonNull
  public final TextView dlgTitle;

  @NonNull
  public final ConstraintLayout loginCard;

  private DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dlgDes,
      @NonNull TextView dlgNegativeBtn, @NonNull TextView dlgPositiveBtn,
      @NonNull UpdateProgressButton dlgProgress, @NonNull TextView dlgTitle,
      @NonNull ConstraintLayout loginCard) {
    this.rootView = rootView;
    this.dlgDes = dlgDes;
    this.dlgNegativeBtn = dlgNegativeBtn;
    this.dlgPositiveBtn = dlgPositiveBtn;
    this.dlgProgress = dlgProgress;
    this.dlgTitle = dlgTitle;
    this.loginCard = loginCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating with attach set to false, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here with id left at the missing view; the first absent child in
    // lookup order is the one named, so a layout missing both dlg_progress and login_card reports
    // dlg_progress.
    missingId: {
      id = R.id.dlg_des;
      TextView dlgDes = rootView.findViewById(id);
      if (dlgDes == null) {
        break missingId;
      }

      id = R.id.dlg_negative_btn;
      TextView dlgNegativeBtn = rootView.findViewById(id);
      if (dlgNegativeBtn == null) {
        break missingId;
      }

      id = R.id.dlg_positive_btn;
      TextView dlgPositiveBtn = rootView.findViewById(id);
      if (dlgPositiveBtn == null) {
        break missingId;
      }

      id = R.id.dlg_progress;
      // The UpdateProgressButton type comes from this variable; if the view with this id is of
      // another class, the assignment throws ClassCastException rather than reaching the
      // missing-id exception.
      UpdateProgressButton dlgProgress = rootView.findViewById(id);
      if (dlgProgress == null) {
        break missingId;
      }

      id = R.id.dlg_title;
      TextView dlgTitle = rootView.findViewById(id);
      if (dlgTitle == null) {
        break missingId;
      }

      id = R.id.login_card;
      ConstraintLayout loginCard = rootView.findViewById(id);
      if (loginCard == null) {
        break missingId;
      }

      return new DialogUpdateBinding((ConstraintLayout) rootView, dlgDes, dlgNegativeBtn,
          dlgPositiveBtn, dlgProgress, dlgTitle, loginCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
