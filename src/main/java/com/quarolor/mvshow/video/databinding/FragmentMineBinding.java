/*
 * Holds typed references to every view with an ID in the fragment_mine layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the inflate overloads or pass
 * an already inflated tree to bind. Both paths end in bind, which looks up each child by resource
 * ID and hands the results to the private constructor. Construction succeeds only when all
 * thirty-six children are found, so every public field is non-null for the life of the object. The
 * fields are final and set once, and the binding keeps no other state.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.hnzht.wallpaper.yy.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot, while the public
 * fields give direct access to each child without repeated findViewById calls.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower NestedScrollView
   * type. It is the same object that was passed to bind, cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final SimpleDraweeView avatar;

  /**
   * Typed only as View, so callers get the plain View API, such as click listeners and visibility,
   * without a cast.
   */
  @NonNull
  public final View avatarArea;

  @NonNull
  public final ImageView avatarArrow;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so one
   * call shows or hides that whole set; the same holds for lockGroup, vipGroup and wallpaperGroup.
   */
  @NonNull
  public final Group chargeGroup;

  @NonNull
  public final TextView chargeSound;

  @NonNull
  public final SwitchMaterial chargeSoundSwitch;

  @NonNull
  public final TextView clearWallpaper;

  @NonNull
  public final TextView debug;

  @NonNull
  public final Group lockGroup;

  @NonNull
  public final TextView lockSound;

  @NonNull
  public final SwitchMaterial lockSoundSwitch;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView setting;

  @NonNull
  public final TextView sign;

  @NonNull
  public final View split1;

  @NonNull
  public final View split2;

  @NonNull
  public final View split3;

  /**
   * tabUsed and viewPagerUsed are bound independently and nothing here links them, so any pairing
   * of tabs to pages must be set up by the caller.
   */
  @NonNull
  public final TabLayout tabUsed;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final ConstraintLayout used;

  @NonNull
  public final TextView usedTitle;

  @NonNull
  public final ViewPager2 viewPagerUsed;

  @NonNull
  public final ImageView vipArrow;

  @NonNull
  public final ShapeableImageView vipCard;

  @NonNull
  public final TextView vipExpired;

  @NonNull
  public final Group vipGroup;

  @NonNull
  public final ImageView vipShadow;

  @NonNull
  public final TextView vipType;

  @NonNull
  public final Group wallpaperGroup;

  @NonNull
  public final TextView wallpaperSound;

  @NonNull
  public final SwitchMaterial wallpaperSoundSwitch;

  /**
   * Private so that every instance comes from bind, which ensures each argument is a non-null view
   * found under rootView.
   */
  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull TextView about,
      @NonNull SimpleDraweeView avatar, @NonNull View avatarArea, @NonNull ImageView avatarArrow,
      @NonNull Group chargeGroup, @NonNull TextView chargeSound,
      @NonNull SwitchMaterial chargeSoundSwitch, @NonNull TextView clearWallpaper,
      @NonNull TextView debug, @NonNull Group lockGroup, @NonNull TextView lockSound,
      @NonNull SwitchMaterial lockSoundSwitch, @NonNull TextView name, @NonNull TextView pay,
      @NonNull TextView setting, @NonNull TextView sign, @NonNull View split1, @NonNull View split2,
      @NonNull View split3, @NonNull TabLayout tabUsed, @NonNull TextView tvCollect,
      @NonNull TextView tvDownload, @NonNull TextView tvHistory, @NonNull TextView tvLike,
      @NonNull ConstraintLayout used, @NonNull TextView usedTitle,
      @NonNull ViewPager2 viewPagerUsed, @NonNull ImageView vipArrow,
      @NonNull ShapeableImageView vipCard, @NonNull TextView vipExpired, @NonNull Group vipGroup,
      @NonNull ImageView vipShadow, @NonNull TextView vipType, @NonNull Group wallpaperGroup,
      @NonNull TextView wallpaperSound, @NonNull SwitchMaterial wallpaperSoundSwitch) {
    this.rootView = rootView;
    this.about = about;
    this.avatar = avatar;
    this.avatarArea = avatarArea;
    this.avatarArrow = avatarArrow;
    this.chargeGroup = chargeGroup;
    this.chargeSound = chargeSound;
    this.chargeSoundSwitch = chargeSoundSwitch;
    this.clearWallpaper = clearWallpaper;
    this.debug = debug;
    this.lockGroup = lockGroup;
    this.lockSound = lockSound;
    this.lockSoundSwitch = lockSoundSwitch;
    this.name = name;
    this.pay = pay;
    this.setting = setting;
    this.sign = sign;
    this.split1 = split1;
    this.split2 = split2;
    this.split3 = split3;
    this.tabUsed = tabUsed;
    this.tvCollect = tvCollect;
    this.tvDownload = tvDownload;
    this.tvHistory = tvHistory;
    this.tvLike = tvLike;
    this.used = used;
    this.usedTitle = usedTitle;
    this.viewPagerUsed = viewPagerUsed;
    this.vipArrow = vipArrow;
    this.vipCard = vipCard;
    this.vipExpired = vipExpired;
    this.vipGroup = vipGroup;
    this.vipShadow = vipShadow;
    this.vipType = vipType;
    this.wallpaperGroup = wallpaperGroup;
    this.wallpaperSound = wallpaperSound;
    this.wallpaperSoundSwitch = wallpaperSoundSwitch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the layout root itself rather than a wrapper, so it can be handed directly to a
    // fragment or activity as its content view.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container, and the caller
    // must attach it later, for example by returning it from onCreateView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false uses the parent only to build matching LayoutParams
    // for the root. It also makes inflate return the layout root rather than the parent, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required ID fails at this point with the NullPointerException thrown
    // by bind.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree, as long as its root is a NestedScrollView and every ID
   * below is present somewhere under it.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found. The return inside the block is therefore the only success path, and the throw
    // after it runs only on failure.
    missingId: {
      id = R.id.about;
      // findViewById searches rootView and all its descendants and returns null when no view has
      // the ID. Assigning the result to a typed local throws ClassCastException if the view found
      // has an incompatible class.
      TextView about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.avatar;
      SimpleDraweeView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // Lookups run strictly in this order, so if both avatar_area and debug are absent, only
      // avatar_area is reported.
      id = R.id.avatar_area;
      View avatarArea = rootView.findViewById(id);
      if (avatarArea == null) {
        break missingId;
      }

      id = R.id.avatar_arrow;
      ImageView avatarArrow = rootView.findViewById(id);
      if (avatarArrow == null) {
        break missingId;
      }

      id = R.id.charge_group;
      Group chargeGroup = rootView.findViewById(id);
      if (chargeGroup == null) {
        break missingId;
      }

      id = R.id.charge_sound;
      TextView chargeSound = rootView.findViewById(id);
      if (chargeSound == null) {
        break missingId;
      }

      id = R.id.charge_sound_switch;
      SwitchMaterial chargeSoundSwitch = rootView.findViewById(id);
      if (chargeSoundSwitch == null) {
        break missingId;
      }

      id = R.id.clear_wallpaper;
      TextView clearWallpaper = rootView.findViewById(id);
      if (clearWallpaper == null) {
        break missingId;
      }

      id = R.id.debug;
      TextView debug = rootView.findViewById(id);
      if (debug == null) {
        break missingId;
      }

      id = R.id.lock_group;
      Group lockGroup = rootView.findViewById(id);
      if (lockGroup == null) {
        break missingId;
      }

      id = R.id.lock_sound;
      TextView lockSound = rootView.findViewById(id);
      if (lockSound == null) {
        break missingId;
      }

      id = R.id.lock_sound_switch;
      SwitchMaterial lockSoundSwitch = rootView.findViewById(id);
      if (lockSoundSwitch == null) {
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

      id = R.id.setting;
      TextView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = rootView.findViewById(id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.split1;
      View split1 = rootView.findViewById(id);
      if (split1 == null) {
        break missingId;
      }

      id = R.id.split2;
      View split2 = rootView.findViewById(id);
      if (split2 == null) {
        break missingId;
      }

      id = R.id.split3;
      View split3 = rootView.findViewById(id);
      if (split3 == null) {
        break missingId;
      }

      id = R.id.tab_used;
      TabLayout tabUsed = rootView.findViewById(id);
      if (tabUsed == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.used;
      ConstraintLayout used = rootView.findViewById(id);
      if (used == null) {
        break missingId;
      }

      id = R.id.used_title;
      TextView usedTitle = rootView.findViewById(id);
      if (usedTitle == null) {
        break missingId;
      }

      id = R.id.view_pager_used;
      ViewPager2 viewPagerUsed = rootView.findViewById(id);
      if (viewPagerUsed == null) {
        break missingId;
      }

      id = R.id.vip_arrow;
      ImageView vipArrow = rootView.findViewById(id);
      if (vipArrow == null) {
        break missingId;
      }

      id = R.id.vip_card;
      ShapeableImageView vipCard = rootView.findViewById(id);
      if (vipCard == null) {
        break missingId;
      }

      id = R.id.vip_expired;
      TextView vipExpired = rootView.findViewById(id);
      if (vipExpired == null) {
        break missingId;
      }

      id = R.id.vip_group;
      Group vipGroup = rootView.findViewById(id);
      if (vipGroup == null) {
        break missingId;
      }

      id = R.id.vip_shadow;
      ImageView vipShadow = rootView.findViewById(id);
      if (vipShadow == null) {
        break missingId;
      }

      id = R.id.vip_type;
      TextView vipType = rootView.findViewById(id);
      if (vipType == null) {
        break missingId;
      }

      id = R.id.wallpaper_group;
      Group wallpaperGroup = rootView.findViewById(id);
      if (wallpaperGroup == null) {
        break missingId;
      }

      id = R.id.wallpaper_sound;
      TextView wallpaperSound = rootView.findViewById(id);
      if (wallpaperSound == null) {
        break missingId;
      }

      id = R.id.wallpaper_sound_switch;
      SwitchMaterial wallpaperSoundSwitch = rootView.findViewById(id);
      if (wallpaperSoundSwitch == null) {
        break missingId;
      }

      // This cast requires the layout root to be a NestedScrollView. A tree with any other root
      // type throws ClassCastException here, and only after all thirty-six child lookups have
      // succeeded.
      return new FragmentMineBinding((NestedScrollView) rootView, about, avatar, avatarArea,
          avatarArrow, chargeGroup, chargeSound, chargeSoundSwitch, clearWallpaper, debug, lockGroup,
          lockSound, lockSoundSwitch, name, pay, setting, sign, split1, split2, split3, tabUsed,
          tvCollect, tvDownload, tvHistory, tvLike, used, usedTitle, viewPagerUsed, vipArrow,
          vipCard, vipExpired, vipGroup, vipShadow, vipType, wallpaperGroup, wallpaperSound,
          wallpaperSoundSwitch);
    }
    // Reached only after a break, with id set to the ID that was missing. getResourceName renders
    // it in package:type/entry form, so the message ends in id/vip_card when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout mismatch at inflate or bind time, rather than later when a
    // null field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
