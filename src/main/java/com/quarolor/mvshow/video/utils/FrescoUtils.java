/*
 * Loads images into a SimpleDraweeView through Fresco. loadVideoCover sizes a cover from the video
 * height and the screen and then hands off to loadImage. loadImage builds a center-cropped,
 * optionally rounded hierarchy and a resized, progressive request behind a new controller.
 * loadResizedImage sets a request directly, and the round-image helpers set a URI with a rounded
 * hierarchy instead of building a controller.
 */
package com.quarolor.mvshow.video.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.quarolor.mvshow.video.entity.Video;

public class FrescoUtils {

    public static void loadVideoCover(Context context, SimpleDraweeView draweeView, Video video) {
        // The video's height is capped at the screen height, and a zero or negative height falls
        // back to the full screen height.
        int imgheight = -1;
        if (video.height > 0) {
            int height = ScreenUtils.getScreenHeightPx();
            imgheight = Math.min(video.height, height);
        }
        if (imgheight <= 0) {
            imgheight = ScreenUtils.getScreenHeightPx();
        }
        // The height is scaled by 334/534 and passed on as the image width. Example: a 1600 px
        // screen gives 1600 * 334 / 534 = 1000 with integer division, and loadImage then derives a
        // height of 1598.
        loadImage(context, draweeView, video.cover, 0, imgheight * 334 / 534,   0);
    }

    public static void loadResizedImage(SimpleDraweeView draweeView, String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        
        ResizeOptions resizeOptions = null;
        // When either dimension is zero, no resize options are set and the image is decoded at
        // full size.
        if (0 != width && 0 != height) {
            resizeOptions = new ResizeOptions(width, height);
        }
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(false)
                .setResizeOptions(resizeOptions)            // resize image width/height
                .build();                        // imagerequest instance
        draweeView.setImageRequest(imageRequest);
    }


    public static void loadRoundImage(Context context, SimpleDraweeView draweeView, String url, int roundingRadius) {
        loadRoundImageWithPlaceholder(context, draweeView, url, roundingRadius, 0);
    }

    /**
     * The placeholder is set only when placeholderRes is given. The URI is set before the new
     * hierarchy replaces the old one.
     */
    public static void loadRoundImageWithPlaceholder(Context context, SimpleDraweeView draweeView, String url, int roundingRadius, int placeholderRes) {

        // In loadRoundImage the placeholder is 0, so none is set.
        RoundingParams params = new RoundingParams();
        params.setCornersRadius(roundingRadius);                // set rounding radius

        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources());
        // A resource id of 0 or less leaves the hierarchy without a placeholder.
        if (placeholderRes > 0) {
            builder.setPlaceholderImage(placeholderRes);
        }
        builder.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);

        GenericDraweeHierarchy instance = builder.build();  // hierarchy 
        instance.setRoundingParams(params);
        draweeView.setImageURI(url);
        draweeView.setHierarchy(instance);
    }

    public static void loadImage(Context context, SimpleDraweeView draweeView, String url, int roundingRadius, int imgWidth, int placeholderRes) {

        Logger.logVerbose("load image to " + imgWidth);

        // Only null is rejected here, and the view keeps whatever image it had before.
        if (null == url) {
            Logger.logVerbose("load url is null, return.");
            return;
        }
        float width = imgWidth;
        // The height keeps the width's 334:534 proportion and is computed in float so the division
        // doesn't truncate; e.g. width 1000 gives 1598.8, which the int cast below cuts to 1598.
        float height = width / 334 * 534;

        RoundingParams params = new RoundingParams();
        params.setCornersRadius(roundingRadius);                // set rounding radius
        
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources());
        if (placeholderRes > 0) {
            builder.setPlaceholderImage(placeholderRes);
        }
        builder.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        
        GenericDraweeHierarchy instance = builder.build();  // hierarchy 
        instance.setRoundingParams(params);
        // The new hierarchy replaces any earlier one, so the rounding and placeholder from a
        // previous call don't carry over.
        draweeView.setHierarchy(instance);
        
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));

        imageRequestBuilder.setResizeOptions(new ResizeOptions((int) width, (int)height));

        imageRequestBuilder.setProgressiveRenderingEnabled(true);

        ImageRequest request = imageRequestBuilder.build();

        AbstractDraweeControllerBuilder mImageController = Fresco.newDraweeControllerBuilder();
        
        mImageController.setImageRequest(request);
        
        // Animated images start playing as soon as they load.
        mImageController.setAutoPlayAnimations(true);
        
        // Passing the old controller lets Fresco reuse it rather than allocate a fresh one.
        mImageController.setOldController(draweeView.getController());
        
        draweeView.setController(mImageController.build());
    }
}
