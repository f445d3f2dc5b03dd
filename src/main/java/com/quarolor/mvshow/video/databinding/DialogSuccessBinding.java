/*
 * Binds the dialog_success layout to a CardView root and six required children: a ConstraintLayout
 * Group for the sound controls, a SwitchMaterial toggle, its label, a button TextView, an icon and
 * a title. The inflate overloads inflate the layout and hand it to bind. bind resolves the
 * children one by one in field order and constructs the binding only when all six are found.
 * Otherwise it throws with the resource name of the first missing id.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.hnzht.wallpaper.yy.R;

public final class DialogSuccessBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Group soundGroup;

  @NonNull
  public final SwitchMaterial soundSwitch;

  @NonNull
  public final TextView soundText;

  @NonNull
  public final TextView successBtn;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView successTitle;

  private DialogSuccessBinding(@NonNull CardView rootView, @NonNull Group soundGroup,
      @NonNull SwitchMaterial soundSwitch, @NonNull TextView soundText,
      @NonNull TextView successBtn, @NonNull ImageView successIcon, @NonNull TextView successTitle) {
    this.rootView = rootView;
    this.soundGroup = soundGroup;
    this.soundSwitch = soundSwitch;
    this.soundText = soundText;
    this.successBtn = successBtn;
    this.successIcon = successIcon;
    this.successTitle = successTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps layout parameters from the parent, and the manual
    // add below handles attachment; a null parent combined with true fails at addView.
    View root = inflater.inflate(R.layout.dialog_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessBinding bind(@NonNull View rootView) {
    int id;
    // This labelled block gives a single exit for every failed lookup: each break leaves id
    // pointing at the view just searched for, so the exception always names that view.
    missingId: {
      // The Group is looked up and required exactly like the visible children, so the layout has
      // to declare a sound_group element for binding to succeed.
      id = R.id.sound_group;
      Group soundGroup = rootView.findViewById(id);
      if (soundGroup == null) {
        break missingId;
      }

      id = R.id.sound_switch;
      // findViewById is generic, so the SwitchMaterial type comes from this variable; a
      // sound_switch view of a different class throws ClassCastException here instead of taking
      // the missing-id path.
      SwitchMaterial soundSwitch = rootView.findViewById(id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = R.id.sound_text;
      TextView soundText = rootView.findViewById(id);
      if (soundText == null) {
        break missingId;
      }

      id = R.id.success_btn;
      TextView successBtn = rootView.findViewById(id);
      if (successBtn == null) {
        break missingId;
      }

      id = R.id.success_icon;
      ImageView successIcon = rootView.findViewById(id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.success_title;
      TextView successTitle = rootView.findViewById(id);
      if (successTitle == null) {
        break missingId;
      }

      return new DialogSuccessBinding((CardView) rootView, soundGroup, soundSwitch, soundText,
          successBtn, successIcon, successTitle);
    }
    // Resources.getResourceName returns the full package:type/entry form, so the message shows the
    // package and id name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
