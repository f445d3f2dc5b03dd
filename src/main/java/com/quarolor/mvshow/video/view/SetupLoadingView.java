/*
 * Draws a fixed-size loading badge centered in its parent: a 90 dp background box holding an
 * animated image with a short label beneath it. All three constructors lead into the same setup.
 * That setup creates the children, sizes them, then adds ConstraintLayout constraints that refer
 * to the children by resource id. The label text is hard-coded, and no public method changes it.
 */
package com.quarolor.mvshow.video.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.utils.ScreenUtils;

public class SetupLoadingView extends ConstraintLayout {
    private Context mContext;

    private ConstraintLayout center;
    private SimpleDraweeView image;
    private TextView text;

    private int centerWidth;
    private int centerHeight;
    private int imageWidth;
    private int imageHeight;

    public SetupLoadingView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SetupLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SetupLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Converts the dp sizes to pixels. It must run before init builds the layout params from these
     * fields, or the box and the image would be sized zero.
     */
    private void calSize() {
        centerWidth = ScreenUtils.dpToPx(90);
        centerHeight = ScreenUtils.dpToPx(90);
        imageWidth = ScreenUtils.dpToPx(50);
        imageHeight = ScreenUtils.dpToPx(50);
    }

    private void init(Context context) {
        mContext = context;
        center = new ConstraintLayout(context);
        image = new SimpleDraweeView(context);
        text = new TextView(context);
        text.setText("设置中...");
        text.setTextSize(11);
        text.setTextColor(Color.WHITE);
        // Ids are set here because the image and text constraints below point at each other by
        // these ids. Without them the vertical pairing cannot resolve.
        image.setId(R.id.loading_view_image);
        text.setId(R.id.loading_view_text);

        center.setBackgroundResource(R.drawable.bg_loading);
        // Fresco loads the drawable through a res-scheme URI whose path is the numeric resource
        // id, and autoplay starts the animation once it loads.
        image.setController(Fresco.newDraweeControllerBuilder().setUri(
                new Uri.Builder().scheme("res")
                        .path(String.valueOf(R.drawable.ic_setup_loading))
                        .build()).setAutoPlayAnimations(true).build());

        calSize();

        // Constraining all four sides to the parent centers the box both horizontally and
        // vertically inside this view.
        LayoutParams centerLayoutParams = new ConstraintLayout.LayoutParams(centerWidth, centerHeight);
        centerLayoutParams.bottomToBottom = LayoutParams.PARENT_ID;
        centerLayoutParams.topToTop = LayoutParams.PARENT_ID;
        centerLayoutParams.startToStart = LayoutParams.PARENT_ID;
        centerLayoutParams.endToEnd = LayoutParams.PARENT_ID;
        addView(center, centerLayoutParams);

        LayoutParams imageLayoutParams = new ConstraintLayout.LayoutParams(imageWidth, imageHeight);
        imageLayoutParams.topToTop = LayoutParams.PARENT_ID;
        imageLayoutParams.startToStart = LayoutParams.PARENT_ID;
        imageLayoutParams.endToEnd = LayoutParams.PARENT_ID;
        // The image's bottom is tied to the text's top and the text's top to the image's bottom,
        // which forms a vertical chain. The pair is therefore centered as a unit inside the box,
        // with a 3 dp gap between them.
        imageLayoutParams.bottomToTop = R.id.loading_view_text;
        center.addView(image, imageLayoutParams);

        LayoutParams textLayoutParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLayoutParams.topToBottom = R.id.loading_view_image;
        textLayoutParams.startToStart = LayoutParams.PARENT_ID;
        textLayoutParams.endToEnd = LayoutParams.PARENT_ID;
        textLayoutParams.bottomToBottom = LayoutParams.PARENT_ID;
        textLayoutParams.topMargin = ScreenUtils.dpToPx(3);
        center.addView(text, textLayoutParams);
    }
}
