/*
 * Builds a loading overlay entirely in code: a square background box, an animated loading image
 * over it and a caption beneath the image, all centered in this ConstraintLayout. Sizes come from
 * the screen width, so every constructor funnels into init, which computes them before creating
 * layout params.
 */
package com.quarolor.mvshow.video.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.utils.ImageUtils;
import com.quarolor.mvshow.video.utils.ScreenUtils;

public class LoadingView extends ConstraintLayout {

    private Context mContext;

    private int centerWidth, centerHeight, imageWidth, imageHeight;

    private SimpleDraweeView image;

    private TextView text;

    private RelativeLayout center;

    public LoadingView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void calSize() {
        // With a screen width of 1080 px the box is 324 px square and the image 162 px, so the
        // image's bottom sits 81 px below center, leaving 81 px of box under it for the caption.
        centerWidth = centerHeight = (int) (ImageUtils.getScreenWidth(mContext) * 0.3);
        imageHeight = imageWidth = (int) (ImageUtils.getScreenWidth(mContext) * 0.15);
    }

    private void init(Context context) {
        mContext = context;

        center = new RelativeLayout(context);
        image = new SimpleDraweeView(context);
        text = new TextView(context);
        text.setText("加载中...");
        // setTextSize with a single float is in sp.
        text.setTextSize(12);

        // The id lets the caption's constraints refer to the image.
        image.setId(R.id.loading_view_image);

        center.setBackgroundResource(R.drawable.bg_dialog_login);
        // 加载动图资源并自动播放
        AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setUri(new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.ic_loading)).build());
        // Fresco must be initialized before this view is built, since the controller builder comes
        // from it; the resource id is passed as the path of a res URI.
        builder.setAutoPlayAnimations(true);
        image.setController(((PipelineDraweeControllerBuilder) builder).build());
        calSize();

        ConstraintLayout.LayoutParams params_center = new LayoutParams(centerWidth, centerHeight);
        params_center.bottomToBottom = ConstraintSet.PARENT_ID;
        params_center.topToTop = ConstraintSet.PARENT_ID;
        params_center.startToStart = ConstraintSet.PARENT_ID;
        params_center.endToEnd = ConstraintSet.PARENT_ID;
        // The box is added before the image so the image draws on top of it.
        this.addView(center, params_center);

        ConstraintLayout.LayoutParams params_image = new LayoutParams(imageWidth, imageHeight);
        params_image.bottomToBottom = ConstraintSet.PARENT_ID;
        params_image.topToTop = ConstraintSet.PARENT_ID;
        params_image.startToStart = ConstraintSet.PARENT_ID;
        params_image.endToEnd = ConstraintSet.PARENT_ID;
        this.addView(image, params_image);

        ConstraintLayout.LayoutParams params_text = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The caption is centered horizontally on the image and hangs 3 dp below it, with no
        // vertical link to the parent.
        params_text.topToBottom = R.id.loading_view_image;
        params_text.startToStart = R.id.loading_view_image;
        params_text.endToEnd = R.id.loading_view_image;
        params_text.topMargin = ScreenUtils.dpToPx(3);
        this.addView(text, params_text);

    }
}
