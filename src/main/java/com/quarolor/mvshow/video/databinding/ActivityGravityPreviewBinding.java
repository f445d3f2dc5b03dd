/*
 * Wraps the activity_gravity_preview layout: a GLSurfaceView, a SimpleDraweeView thumbnail, three
 * MaterialTextViews and a TitleBar inside a root ConstraintLayout. inflate builds the tree and
 * bind checks the six IDs in order, throwing on the first one it cannot find. The binding only
 * locates these views; it does not set up rendering or image loading.
 */
package com.quarolor.mvshow.video.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.view.TitleBar;

public final class ActivityGravityPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView debugSetCat;

    @NonNull
    public final MaterialTextView debugSetDino;

    /**
     * bind sets no renderer on this view, and a GLSurfaceView draws nothing until setRenderer is
     * called on it.
     */
    @NonNull
    public final GLSurfaceView glSurfaceView;

    @NonNull
    public final MaterialTextView setButton;

    /**
     * A Fresco view, so Fresco has to be initialized before this layout is inflated.
     */
    @NonNull
    public final SimpleDraweeView thumb;

    @NonNull
    public final TitleBar titleBar;

    private ActivityGravityPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView debugSetCat, @NonNull MaterialTextView debugSetDino,
            @NonNull GLSurfaceView glSurfaceView, @NonNull MaterialTextView setButton,
            @NonNull SimpleDraweeView thumb, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.debugSetCat = debugSetCat;
        this.debugSetDino = debugSetDino;
        this.glSurfaceView = glSurfaceView;
        this.setButton = setButton;
        this.thumb = thumb;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGravityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGravityPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // All views, including the GL surface and the Fresco view, are constructed here, before
        // bind checks for them.
        View root = inflater.inflate(R.layout.activity_gravity_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGravityPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The two debug views come first, so a layout without them fails here even when the
            // preview views are all present.
            id = R.id.debug_set_cat;
            MaterialTextView debugSetCat = rootView.findViewById(id);
            if (debugSetCat == null) {
                break missingId;
            }

            id = R.id.debug_set_dino;
            MaterialTextView debugSetDino = rootView.findViewById(id);
            if (debugSetDino == null) {
                break missingId;
            }

            id = R.id.gl_surface_view;
            GLSurfaceView glSurfaceView = rootView.findViewById(id);
            if (glSurfaceView == null) {
                break missingId;
            }

            id = R.id.set_button;
            MaterialTextView setButton = rootView.findViewById(id);
            if (setButton == null) {
                break missingId;
            }

            id = R.id.thumb;
            SimpleDraweeView thumb = rootView.findViewById(id);
            if (thumb == null) {
                break missingId;
            }

            // Last check; reaching the return below means all six IDs were found with the expected
            // types.
            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivityGravityPreviewBinding((ConstraintLayout) rootView, debugSetCat,
                    debugSetDino, glSurfaceView, setButton, thumb, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
