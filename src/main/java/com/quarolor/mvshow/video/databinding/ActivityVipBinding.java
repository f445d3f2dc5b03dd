/*
 * Binds the VIP screen layout, the largest binding here, to twenty-six typed child references.
 * These include two pay-type text views, a checkbox with its label, two recycler views, a
 * ViewPager2, four plain indicator views, two barriers and a view stub. inflate builds the tree,
 * optionally attaches it to a parent and hands the root to bind. bind checks each child by ID in
 * field order and either returns a complete binding or throws with the first missing ID. The
 * binding only holds references and sets no content, listeners or visibility.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hnzht.wallpaper.yy.R;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout held as its own reference, separate from the root.
   */
  @NonNull
  public final ConstraintLayout agreeLayer;

  @NonNull
  public final TextView alipay;

  @NonNull
  public final ImageView back;

  /**
   * A Barrier is a constraint helper that positions against the views it references and draws
   * nothing, yet bind still requires it to be present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView checkboxText;

  @NonNull
  public final RecyclerView commentsRecyclerView;

  @NonNull
  public final TextView findAccount;

  /**
   * indicator0 through indicator3 are typed as plain View, so callers get only View methods, such
   * as visibility or background, without casting.
   */
  @NonNull
  public final View indicator0;

  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  @NonNull
  public final View line;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final TextView payBtnBadge;

  @NonNull
  public final TextView payBtnTip;

  @NonNull
  public final Barrier payTypeBarrier;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field keeps pointing at the stub itself. Once inflated, the stub leaves the tree, and the
   * inflated layout is reachable only through the view that ViewStub.inflate returns.
   */
  @NonNull
  public final ViewStub style2Stub;

  /**
   * ViewPager2 needs an adapter set by the caller before it shows pages; the binding sets none.
   */
  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final TextView vipPrivilege;

  @NonNull
  public final TextView vipPrivilege1;

  @NonNull
  public final TextView vipPrivilege2;

  @NonNull
  public final TextView vipPrivilege3;

  @NonNull
  public final TextView wechat;

  /**
   * Takes the root plus twenty-six children in the same order as the fields and the lookups in
   * bind. That order must be kept when a view is added, or arguments of equal type would be
   * swapped silently.
   */
  private ActivityVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout agreeLayer, @NonNull TextView alipay, @NonNull ImageView back,
      @NonNull Barrier barrier, @NonNull ConstraintLayout bottom, @NonNull CheckBox checkbox,
      @NonNull TextView checkboxText, @NonNull RecyclerView commentsRecyclerView,
      @NonNull TextView findAccount, @NonNull View indicator0, @NonNull View indicator1,
      @NonNull View indicator2, @NonNull View indicator3, @NonNull View line,
      @NonNull TextView payBtn, @NonNull TextView payBtnBadge, @NonNull TextView payBtnTip,
      @NonNull Barrier payTypeBarrier, @NonNull RecyclerView recyclerView,
      @NonNull ViewStub style2Stub, @NonNull ViewPager2 viewpager, @NonNull TextView vipPrivilege,
      @NonNull TextView vipPrivilege1, @NonNull TextView vipPrivilege2,
      @NonNull TextView vipPrivilege3, @NonNull TextView wechat) {
    this.rootView = rootView;
    this.agreeLayer = agreeLayer;
    this.alipay = alipay;
    this.back = back;
    this.barrier = barrier;
    this.bottom = bottom;
    this.checkbox = checkbox;
    this.checkboxText = checkboxText;
    this.commentsRecyclerView = commentsRecyclerView;
    this.findAccount = findAccount;
    this.indicator0 = indicator0;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.line = line;
    this.payBtn = payBtn;
    this.payBtnBadge = payBtnBadge;
    this.payBtnTip = payBtnTip;
    this.payTypeBarrier = payTypeBarrier;
    this.recyclerView = recyclerView;
    this.style2Stub = style2Stub;
    this.viewpager = viewpager;
    this.vipPrivilege = vipPrivilege;
    this.vipPrivilege1 = vipPrivilege1;
    this.vipPrivilege2 = vipPrivilege2;
    this.vipPrivilege3 = vipPrivilege3;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the attach step below handles it.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // If this is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The twenty-six lookups run in field order. A layout missing only wechat still performs all
      // twenty-five earlier findViewById calls before failing.
      id = R.id.agree_layer;
      ConstraintLayout agreeLayer = rootView.findViewById(id);
      if (agreeLayer == null) {
        break missingId;
      }

      id = R.id.alipay;
      TextView alipay = rootView.findViewById(id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      // This ID and the checkbox ID below are read from another package's R class, not the app's.
      // The lookups succeed only if those constants hold the same integers as the views in
      // activity_vip.
      id = com.kwad.sdk.R.id.bottom;
      ConstraintLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = com.kwad.sdk.R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox_text;
      TextView checkboxText = rootView.findViewById(id);
      if (checkboxText == null) {
        break missingId;
      }

      id = R.id.comments_recycler_view;
      RecyclerView commentsRecyclerView = rootView.findViewById(id);
      if (commentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.find_account;
      TextView findAccount = rootView.findViewById(id);
      if (findAccount == null) {
        break missingId;
      }

      // The four indicator lookups accept any View subclass, so changing their element type in the
      // layout does not break binding.
      id = R.id.indicator0;
      View indicator0 = rootView.findViewById(id);
      if (indicator0 == null) {
        break missingId;
      }

      id = R.id.indicator1;
      View indicator1 = rootView.findViewById(id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      View indicator2 = rootView.findViewById(id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator3;
      View indicator3 = rootView.findViewById(id);
      if (indicator3 == null) {
        break missingId;
      }

      // line is also held as a plain View; only its presence is checked.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      TextView payBtn = rootView.findViewById(id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.pay_btn_badge;
      TextView payBtnBadge = rootView.findViewById(id);
      if (payBtnBadge == null) {
        break missingId;
      }

      id = R.id.pay_btn_tip;
      TextView payBtnTip = rootView.findViewById(id);
      if (payBtnTip == null) {
        break missingId;
      }

      id = R.id.pay_type_barrier;
      Barrier payTypeBarrier = rootView.findViewById(id);
      if (payTypeBarrier == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The stub leaves the tree when it inflates, so bind must run on this root before that
      // happens.
      id = R.id.style2_stub;
      ViewStub style2Stub = rootView.findViewById(id);
      if (style2Stub == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.vip_privilege;
      TextView vipPrivilege = rootView.findViewById(id);
      if (vipPrivilege == null) {
        break missingId;
      }

      id = R.id.vip_privilege1;
      TextView vipPrivilege1 = rootView.findViewById(id);
      if (vipPrivilege1 == null) {
        break missingId;
      }

      id = R.id.vip_privilege2;
      TextView vipPrivilege2 = rootView.findViewById(id);
      if (vipPrivilege2 == null) {
        break missingId;
      }

      id = R.id.vip_privilege3;
      TextView vipPrivilege3 = rootView.findViewById(id);
      if (vipPrivilege3 == null) {
        break missingId;
      }

      id = R.id.wechat;
      TextView wechat = rootView.findViewById(id);
      if (wechat == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. It runs only after all twenty-six children were
      // found, so a wrong root type is reported as a ClassCastException rather than a missing ID.
      return new ActivityVipBinding((ConstraintLayout) rootView, agreeLayer, alipay, back, barrier,
          bottom, checkbox, checkboxText, commentsRecyclerView, findAccount, indicator0, indicator1,
          indicator2, indicator3, line, payBtn, payBtnBadge, payBtnTip, payTypeBarrier, recyclerView,
          style2Stub, viewpager, vipPrivilege, vipPrivilege1, vipPrivilege2, vipPrivilege3, wechat);
    }
    // Produces the full resource name of the first missing ID; an ID the resources do not know
    // makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
