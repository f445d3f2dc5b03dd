/*
 * Gives typed access to the views of the activity_pay layout: user card, expiry texts, four vip
 * texts, the pay button and list, agreement checkbox and the rule texts. inflate builds the tree
 * and passes the root to bind. bind looks up all 25 children one after another and stops at the
 * first absent one, throwing with its resource name. A returned binding therefore has every field
 * non-null. Callers set texts, listeners and adapters through the public fields and use getRoot as
 * the content view.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hnzht.wallpaper.yy.R;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout Layer helper. It holds no content of its own and acts on the views
   * it references by id.
   */
  @NonNull
  public final Layer agreeLayer;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView expTime;

  @NonNull
  public final TextView expTip;

  @NonNull
  public final TextView findAccount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pay;

  @NonNull
  public final RecyclerView payRecyclerView;

  @NonNull
  public final TextView renewalAgreement;

  /**
   * The field is an ImageView despite its name. The declared class here must match the class in
   * the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final View userCard;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView vip1;

  @NonNull
  public final TextView vip2;

  @NonNull
  public final TextView vip3;

  @NonNull
  public final TextView vip4;

  @NonNull
  public final TextView vipRule;

  @NonNull
  public final TextView vipRuleDetail;

  /**
   * This is a ConstraintLayout Group. Visibility set on it is applied to every view the Group
   * references, so showing or hiding the rule section goes through this field.
   */
  @NonNull
  public final Group vipRuleGroup;

  @NonNull
  public final TextView vipUserAgreement;

  /**
   * All arguments are positional and most share the type TextView. Swapping two of them still
   * compiles but binds fields to the wrong views, so this order must match the call at the end of
   * bind.
   */
  private ActivityPayBinding(@NonNull ConstraintLayout rootView, @NonNull Layer agreeLayer,
      @NonNull ShapeableImageView avatar, @NonNull ImageView back, @NonNull CheckBox checkbox,
      @NonNull View divider, @NonNull TextView expTime, @NonNull TextView expTip,
      @NonNull TextView findAccount, @NonNull TextView name, @NonNull TextView pay,
      @NonNull RecyclerView payRecyclerView, @NonNull TextView renewalAgreement,
      @NonNull ImageView title, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull View userCard, @NonNull TextView userId, @NonNull TextView vip1,
      @NonNull TextView vip2, @NonNull TextView vip3, @NonNull TextView vip4,
      @NonNull TextView vipRule, @NonNull TextView vipRuleDetail, @NonNull Group vipRuleGroup,
      @NonNull TextView vipUserAgreement) {
    this.rootView = rootView;
    this.agreeLayer = agreeLayer;
    this.avatar = avatar;
    this.back = back;
    this.checkbox = checkbox;
    this.divider = divider;
    this.expTime = expTime;
    this.expTip = expTip;
    this.findAccount = findAccount;
    this.name = name;
    this.pay = pay;
    this.payRecyclerView = payRecyclerView;
    this.renewalAgreement = renewalAgreement;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.userCard = userCard;
    this.userId = userId;
    this.vip1 = vip1;
    this.vip2 = vip2;
    this.vip3 = vip3;
    this.vip4 = vip4;
    this.vipRule = vipRule;
    this.vipRuleDetail = vipRuleDetail;
    this.vipRuleGroup = vipRuleGroup;
    this.vipUserAgreement = vipUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. Attaching happens below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.agree_layer;
      Layer agreeLayer = rootView.findViewById(id);
      if (agreeLayer == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // This id, and the one for title, is taken from a different package's R class than the
      // others. The failure message still names whichever resource it resolves to.
      id = com.kwad.sdk.R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.exp_time;
      TextView expTime = rootView.findViewById(id);
      if (expTime == null) {
        break missingId;
      }

      id = R.id.exp_tip;
      TextView expTip = rootView.findViewById(id);
      if (expTip == null) {
        break missingId;
      }

      id = R.id.find_account;
      TextView findAccount = rootView.findViewById(id);
      if (findAccount == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.pay_recycler_view;
      RecyclerView payRecyclerView = rootView.findViewById(id);
      if (payRecyclerView == null) {
        break missingId;
      }

      id = R.id.renewal_agreement;
      TextView renewalAgreement = rootView.findViewById(id);
      if (renewalAgreement == null) {
        break missingId;
      }

      id = com.kwad.sdk.R.id.title;
      // findViewById returns its result cast to whatever type it is assigned to. A view of another
      // class under this id throws ClassCastException here, not the NullPointerException below.
      ImageView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.user_card;
      View userCard = rootView.findViewById(id);
      if (userCard == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = rootView.findViewById(id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.vip1;
      TextView vip1 = rootView.findViewById(id);
      if (vip1 == null) {
        break missingId;
      }

      id = R.id.vip2;
      TextView vip2 = rootView.findViewById(id);
      if (vip2 == null) {
        break missingId;
      }

      id = R.id.vip3;
      TextView vip3 = rootView.findViewById(id);
      if (vip3 == null) {
        break missingId;
      }

      id = R.id.vip4;
      TextView vip4 = rootView.findViewById(id);
      if (vip4 == null) {
        break missingId;
      }

      id = R.id.vip_rule;
      TextView vipRule = rootView.findViewById(id);
      if (vipRule == null) {
        break missingId;
      }

      id = R.id.vip_rule_detail;
      TextView vipRuleDetail = rootView.findViewById(id);
      if (vipRuleDetail == null) {
        break missingId;
      }

      id = R.id.vip_rule_group;
      Group vipRuleGroup = rootView.findViewById(id);
      if (vipRuleGroup == null) {
        break missingId;
      }

      id = R.id.vip_user_agreement;
      TextView vipUserAgreement = rootView.findViewById(id);
      if (vipUserAgreement == null) {
        break missingId;
      }

      // The root itself is cast, so bind must receive the ConstraintLayout at the top of
      // activity_pay.
      return new ActivityPayBinding((ConstraintLayout) rootView, agreeLayer, avatar, back, checkbox,
          divider, expTime, expTip, findAccount, name, pay, payRecyclerView, renewalAgreement,
          title, tv1, tv2, userCard, userId, vip1, vip2, vip3, vip4, vipRule, vipRuleDetail,
          vipRuleGroup, vipUserAgreement);
    }
    // This line is reached only through a break. For example, if vip3 is absent, id holds
    // R.id.vip3 and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
