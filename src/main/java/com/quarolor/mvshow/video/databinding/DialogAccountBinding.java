/*
 * Gives typed access to the views of the account dialog layout, so callers can use them without
 * looking each one up. Both inflate overloads build the layout and pass its root to bind. bind
 * looks up the ten child views in a fixed order and either returns a binding holding all of them
 * or throws, naming the first id it could not find. The fields are final and set once, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.hnzht.wallpaper.yy.R;

public final class DialogAccountBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userAgreement;

  private DialogAccountBinding(@NonNull ConstraintLayout rootView, @NonNull EditText account,
      @NonNull MaterialButton cancel, @NonNull CheckBox checkbox, @NonNull ImageView close,
      @NonNull View divider, @NonNull MaterialButton ok, @NonNull EditText password,
      @NonNull TextView privacy, @NonNull TextView title, @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.account = account;
    this.cancel = cancel;
    this.checkbox = checkbox;
    this.close = close;
    this.divider = divider;
    this.ok = ok;
    this.password = password;
    this.privacy = privacy;
    this.title = title;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Always passes false, so the null parent is never touched and the caller attaches the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the parent. The false
    // flag makes inflate return the layout's own root rather than parent, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_account, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.account;
      EditText account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // This id, and the one for title, is read from another package's R class rather than the
      // app's, so the layout must carry views with exactly those ids.
      id = com.kwad.sdk.R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = com.kwad.sdk.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = rootView.findViewById(id);
      if (userAgreement == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; a view of any other type throws a
      // ClassCastException here.
      return new DialogAccountBinding((ConstraintLayout) rootView, account, cancel, checkbox,
          close, divider, ok, password, privacy, title, userAgreement);
    }
    // Only a break reaches this line, so id holds the first missing view. For example, if account
    // is found but cancel is not, id is R.id.cancel and the message ends in its package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
