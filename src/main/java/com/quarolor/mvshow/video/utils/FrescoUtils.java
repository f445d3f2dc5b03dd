package com.quarolor.mvshow.video.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.c;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.generic.a;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.quarolor.mvshow.video.entity.Video;

public class FrescoUtils {

    /**
     * Clamps the video height to the screen height. It uses the screen height when the video
     * height is not positive.
     */
    public static void loadVideoCover(Context context, SimpleDraweeView draweeView, Video video) {
        int imgheight = -1;
        if (video.height > 0) {
            int height = ScreenUtils.getScreenHeightPx();
            imgheight = Math.min(video.height, height);
        }
        if (imgheight <= 0) {
            imgheight = ScreenUtils.getScreenHeightPx();
        }
        loadImage(context, draweeView, video.cover, 0, imgheight,   0);
    }

    /**
     * An empty URL leaves the view unchanged. Resizing applies only when both width and height are
     * nonzero.
     */
    public static void loadResizedImage(SimpleDraweeView draweeView, String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        
        com.facebook.imagepipeline.common.d_2 resizeOptions = null;
        if (0 != width && 0 != height) {
            resizeOptions = new com.facebook.imagepipeline.common.d_2(width, height);
        }
        ImageRequest imageRequest = ImageRequestBuilder.r(Uri.parse(url))
                .y(false)
                .B(resizeOptions)            // resize image width/height
                .a();                        // imagerequest instance
        draweeView.setImageRequest(imageRequest);
    }


    public static void loadRoundImage(Context context, SimpleDraweeView draweeView, String url, int roundingRadius) {
        loadRoundImageWithPlaceholder(context, draweeView, url, roundingRadius, 0);
    }

    /**
     * The border is set only when borderWidth is positive. The URI is set before the new hierarchy
     * replaces the old one.
     */
    public static void loadRoundImageWithPlaceholder(Context context, SimpleDraweeView draweeView, String url, int roundingRadius, int borderWidth) {

        RoundingParams params = new RoundingParams();
        params.n(roundingRadius);                // set rounding radius

        com.facebook.drawee.generic.b builder = new com.facebook.drawee.generic.b(context.getResources());
        if (borderWidth > 0) {
            builder.A(borderWidth);
        }
        builder.t(com.facebook.drawee.drawable.p.b.g_3);

        a instance = builder.a();  // hierarchy 
        instance.u(params);
        draweeView.setImageURI(url);
        draweeView.setHierarchy(instance);
    }

    /**
     * Resizes to a 334:534 box from the given width. A null URL returns without touching the view.
     */
    public static void loadImage(Context context, SimpleDraweeView draweeView, String url, int roundingRadius, int imgWidth, int borderWidth) {

        Logger.logVerbose("load image to " + imgWidth);

        if (null == url) {
            Logger.logVerbose("load url is null, return.");
            return;
        }
        float width = imgWidth;
        // Example: width 334 gives 534, and 1000 gives 1598.8, which truncates to 1598 below.
        float height = width / 334 * 534;

        RoundingParams params = new RoundingParams();
        params.n(roundingRadius);                // set rounding radius
        
        com.facebook.drawee.generic.b builder = new com.facebook.drawee.generic.b(context.getResources());
        if (borderWidth > 0) {
            builder.A(borderWidth);
        }
        builder.t(com.facebook.drawee.drawable.p.b.g_3);
        
        a instance = builder.a();  // hierarchy 
        instance.u(params);
        draweeView.setHierarchy(instance);
        
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.r(Uri.parse(url));

        imageRequestBuilder.B(new com.facebook.imagepipeline.common.d_2((int) width, (int)height));

        imageRequestBuilder.y(true);

        ImageRequest request = imageRequestBuilder.a();

        AbstractDraweeControllerBuilder mImageController = c.g();
        
        mImageController.A(request);
        
        mImageController.y(true);
        
        // Passes the view's current controller to the builder before building the new one.
        mImageController.B(draweeView.getController());
        
        draweeView.setController(mImageController.build());
    }
}
