/*
 * Shows the first privacy consent dialog at 75% of the screen width, with text built from three
 * string resources and two clickable spans that each open a WebActivity page. Reject and accept
 * both dismiss the dialog and report false or true to the required callback. The back key and
 * outside touches cannot close it.
 */
package com.quarolor.mvshow.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.listener.Callback2;
import com.quarolor.mvshow.video.mine.WebActivity;

public class PrivacyStep1Dialog extends Dialog {

    public PrivacyStep1Dialog(@NonNull Context context, @NonNull Callback2<Boolean> callback) {
        super(context);
        setContentView(R.layout.dialog_privacy_step1);
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        final int pw = dm.widthPixels;
        final int width = (int) (pw * 0.75);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable());
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        View reject = findViewById(R.id.reject);
        View accept = findViewById(R.id.accept);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, and any clicked view other
                // than accept counts as a rejection.
                dismiss();
                if (v == accept) {
                    callback.call(true);
                } else {
                    callback.call(false);
                }
            }
        };
        reject.setOnClickListener(onClickListener);
        accept.setOnClickListener(onClickListener);

        TextView content = (TextView) findViewById(R.id.content);
        SpannableStringBuilder ssb = new SpannableStringBuilder(context.getString(R.string.splash_privacy_step1_1, context.getString(R.string.app_name)));
        // Marks where the second string begins; both spans below are fixed offsets from it, so
        // changing that string's text means moving the spans.
        int start = ssb.length();
        ssb.append(context.getString(R.string.splash_privacy_step1_2));
        // Covers characters start+1 up to start+5, so with a 20-character first part the span is
        // 21 to 25. The second string must reach at least start+12, or setSpan throws.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(context, context.getString(R.string.user_agreement), context.getString(R.string.user_agreement_url));
            }
        }, start + 1, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Covers start+8 up to start+12, the second link inside the same appended string.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(context, context.getString(R.string.privacy), context.getString(R.string.privacy_policy_url));
            }
        }, start + 8, start + 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appended after the spans are set; SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans from growing
        // to cover this text.
        ssb.append(context.getString(R.string.splash_privacy_step1_3));
        content.setText(ssb);
        // Without LinkMovementMethod the TextView would not send touches to the ClickableSpans, so
        // the links would not respond.
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
