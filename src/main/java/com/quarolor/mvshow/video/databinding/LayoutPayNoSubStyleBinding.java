/*
 * Binds the pay layout's eleven child views, nine text views, one image view and one check box,
 * under a ConstraintLayout root. inflate inflates without attaching, optionally adds the root to
 * the parent and calls bind, which resolves each id in declaration order and either builds the
 * binding with every view or throws for the first id it cannot find. All fields are final, so the
 * binding keeps the views found at bind time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hnzht.wallpaper.yy.R;

/** View binding class for layout/layout_pay_no_sub_style. */
public final class LayoutPayNoSubStyleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView alipay2;

    @NonNull
    public final ImageView card2;

    /**
     * A CheckBox, so callers can read or set its checked state; it is looked up under the
     * coupon_check id.
     */
    @NonNull
    public final CheckBox couponCheck;

    /**
     * The one- and two-letter text views are bound under ids with the same names, d, dh, h, hm, m,
     * ms and s, in that order.
     */
    @NonNull
    public final TextView d;

    @NonNull
    public final TextView dh;

    @NonNull
    public final TextView h;

    @NonNull
    public final TextView hm;

    @NonNull
    public final TextView m;

    @NonNull
    public final TextView ms;

    @NonNull
    public final TextView s;

    @NonNull
    public final TextView wechat2;

    private LayoutPayNoSubStyleBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView alipay2,
            @NonNull ImageView card2,
            @NonNull CheckBox couponCheck,
            @NonNull TextView d,
            @NonNull TextView dh,
            @NonNull TextView h,
            @NonNull TextView hm,
            @NonNull TextView m,
            @NonNull TextView ms,
            @NonNull TextView s,
            @NonNull TextView wechat2
    ) {
        this.rootView = rootView;
        this.alipay2 = alipay2;
        this.card2 = card2;
        this.couponCheck = couponCheck;
        this.d = d;
        this.dh = dh;
        this.h = h;
        this.hm = hm;
        this.m = m;
        this.ms = ms;
        this.s = s;
        this.wechat2 = wechat2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPayNoSubStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the returned root is detached and its XML
        // layout attributes are dropped for lack of a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPayNoSubStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root keep layout params generated by
        // parent, while the returned view remains the layout root rather than parent.
        View root = inflater.inflate(R.layout.layout_pay_no_sub_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPayNoSubStyleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Example: if alipay2 and card2 resolve but coupon_check does not, the block breaks
            // with id equal to R.id.coupon_check and the remaining eight lookups are skipped.
            id = R.id.alipay2;
            TextView alipay2 = rootView.findViewById(id);
            if (alipay2 == null) {
                break missingId;
            }

            id = R.id.card2;
            ImageView card2 = rootView.findViewById(id);
            if (card2 == null) {
                break missingId;
            }

            id = R.id.coupon_check;
            CheckBox couponCheck = rootView.findViewById(id);
            if (couponCheck == null) {
                break missingId;
            }

            id = R.id.d;
            TextView d = rootView.findViewById(id);
            if (d == null) {
                break missingId;
            }

            id = R.id.dh;
            TextView dh = rootView.findViewById(id);
            if (dh == null) {
                break missingId;
            }

            id = R.id.h;
            TextView h = rootView.findViewById(id);
            if (h == null) {
                break missingId;
            }

            id = R.id.hm;
            TextView hm = rootView.findViewById(id);
            if (hm == null) {
                break missingId;
            }

            id = R.id.m;
            TextView m = rootView.findViewById(id);
            if (m == null) {
                break missingId;
            }

            id = R.id.ms;
            TextView ms = rootView.findViewById(id);
            if (ms == null) {
                break missingId;
            }

            id = R.id.s;
            TextView s = rootView.findViewById(id);
            if (s == null) {
                break missingId;
            }

            id = R.id.wechat2;
            TextView wechat2 = rootView.findViewById(id);
            if (wechat2 == null) {
                break missingId;
            }

            // All eleven lookups succeeded at this point; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new LayoutPayNoSubStyleBinding((ConstraintLayout) rootView, alipay2, card2,
                    couponCheck, d, dh, h, hm, m, ms, s, wechat2);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // it throws Resources.NotFoundException if the id is unknown to the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
