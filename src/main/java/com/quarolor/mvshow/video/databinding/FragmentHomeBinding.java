/*
 * Binds the home fragment layout to typed fields covering the category area, search area, tab
 * strip, pager and VIP banner. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up every required child by id, stops at the first one that is absent and throws with
 * that id's name. Otherwise it passes all views to the private constructor, which stores them in
 * final fields. The layout root is held twice, as the private rootView returned by getRoot and as
 * the public root field.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hnzht.wallpaper.yy.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout allCategories;

  @NonNull
  public final ConstraintLayout allCategoriesContainer;

  @NonNull
  public final ImageView categoryMore;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView icVip;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout searchArea;

  @NonNull
  public final TextView searchEntry;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ConstraintLayout vip;

  @NonNull
  public final TextView vipLine1;

  @NonNull
  public final TextView vipLine2;

  /**
   * Private, so a binding exists only after bind has found every view non-null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout allCategories, @NonNull ConstraintLayout allCategoriesContainer,
      @NonNull ImageView categoryMore, @NonNull ImageView close, @NonNull ImageView icVip,
      @NonNull ConstraintLayout root, @NonNull ConstraintLayout searchArea,
      @NonNull TextView searchEntry, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull ConstraintLayout vip, @NonNull TextView vipLine1, @NonNull TextView vipLine2) {
    this.rootView = rootView;
    this.allCategories = allCategories;
    this.allCategoriesContainer = allCategoriesContainer;
    this.categoryMore = categoryMore;
    this.close = close;
    this.icVip = icVip;
    this.root = root;
    this.searchArea = searchArea;
    this.searchEntry = searchEntry;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.vip = vip;
    this.vipLine1 = vipLine1;
    this.vipLine2 = vipLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; the caller attaches it, for example by returning it from a
    // fragment's view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout parameters; the manual addView
    // below attaches it when asked. Passing attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of lookups decides which id is reported; if all_categories and view_pager are both
    // missing, the exception names all_categories, because checking stops at the first null.
    missingId: {
      id = R.id.all_categories;
      LinearLayout allCategories = rootView.findViewById(id);
      if (allCategories == null) {
        break missingId;
      }

      id = R.id.all_categories_container;
      ConstraintLayout allCategoriesContainer = rootView.findViewById(id);
      if (allCategoriesContainer == null) {
        break missingId;
      }

      id = R.id.category_more;
      ImageView categoryMore = rootView.findViewById(id);
      if (categoryMore == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ic_vip;
      ImageView icVip = rootView.findViewById(id);
      if (icVip == null) {
        break missingId;
      }

      // No lookup: the root is reused as root, and a root of another view type throws
      // ClassCastException here before the remaining lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.search_area;
      ConstraintLayout searchArea = rootView.findViewById(id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.search_entry;
      TextView searchEntry = rootView.findViewById(id);
      if (searchEntry == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vip;
      ConstraintLayout vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.vip_line1;
      TextView vipLine1 = rootView.findViewById(id);
      if (vipLine1 == null) {
        break missingId;
      }

      id = R.id.vip_line2;
      TextView vipLine2 = rootView.findViewById(id);
      if (vipLine2 == null) {
        break missingId;
      }

      // rootView is cast again and fills both rootView and root, so both fields hold the same
      // object.
      return new FragmentHomeBinding((ConstraintLayout) rootView, allCategories,
          allCategoriesContainer, categoryMore, close, icVip, root, searchArea, searchEntry,
          tabLayout, viewPager, vip, vipLine1, vipLine2);
    }
    // The id still holds the last value assigned before the break, so it names the missing view,
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
