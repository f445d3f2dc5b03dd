/*
 * Shows a centered empty-state placeholder built entirely in code: an icon above a message line,
 * both placed in the middle of the frame. After construction, callers change only the message text
 * and its color.
 */
package com.quarolor.mvshow.video.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.hnzht.wallpaper.yy.R;

public class EmptyStateView extends FrameLayout {
   private TextView messageText;

    public EmptyStateView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init(){
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(R.drawable.ic_empty);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.gravity = Gravity.CENTER;
        // With center gravity the frame subtracts bottomMargin from the centered top, so the icon
        // sits 200 raw pixels, not dp, above center.
        iconParams.bottomMargin = 200;
        addView(icon, iconParams);

        messageText = new TextView(getContext());
        messageText.setTextSize(14);
        messageText.setTextColor(ContextCompat.getColor(getContext(), com.mbridge.msdk.R.color.black));
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER;
        // This margin adds to the centered top, so the text sits 150 px below center and clears
        // the icon.
        textParams.topMargin = 150;
        addView(messageText, textParams);
    }

    public void setText(String text){
        messageText.setText(text);
    }

    public void setTextColor(@ColorInt int color){
        messageText.setTextColor(color);
    }

}
