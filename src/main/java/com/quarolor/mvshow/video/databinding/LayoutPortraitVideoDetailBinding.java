/*
 * Binds the portrait video detail layout, exposing fifteen views: text actions and labels, two
 * SimpleDraweeView image views, a MaterialButton, the project's TinyVideoView, and container,
 * which is the root ConstraintLayout itself. The inflate overloads inflate without attaching,
 * optionally add the root to the parent and call bind. bind resolves fourteen ids in a fixed
 * order, takes container straight from the root, and either builds the binding or throws for the
 * first absent id.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.player.custom.ui.TinyVideoView;

/** View binding class for layout/layout_portrait_video_detail. */
public final class LayoutPortraitVideoDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView collect;

    @NonNull
    public final TextView collectVideo;

    /**
     * Not looked up by id: bind assigns the root view here, so container and getRoot() return the
     * same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView downloadVideo;

    /**
     * imageView and videoAvatar are both SimpleDraweeView instances, found under image_view and
     * video_avatar.
     */
    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final TextView likeVideo;

    @NonNull
    public final TextView setLock;

    @NonNull
    public final TextView tag1;

    @NonNull
    public final TextView tag2;

    @NonNull
    public final TextView videoAuthor;

    @NonNull
    public final SimpleDraweeView videoAvatar;

    @NonNull
    public final TextView videoMore;

    /**
     * The only MaterialButton in the binding, bound from the video_set id.
     */
    @NonNull
    public final MaterialButton videoSet;

    @NonNull
    public final TextView videoTitle;

    /**
     * The project's TinyVideoView, bound last from video_view; the layout must declare that class
     * or a subclass under this id.
     */
    @NonNull
    public final TinyVideoView videoView;

    private LayoutPortraitVideoDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView collect,
            @NonNull TextView collectVideo,
            @NonNull ConstraintLayout container,
            @NonNull TextView downloadVideo,
            @NonNull SimpleDraweeView imageView,
            @NonNull TextView likeVideo,
            @NonNull TextView setLock,
            @NonNull TextView tag1,
            @NonNull TextView tag2,
            @NonNull TextView videoAuthor,
            @NonNull SimpleDraweeView videoAvatar,
            @NonNull TextView videoMore,
            @NonNull MaterialButton videoSet,
            @NonNull TextView videoTitle,
            @NonNull TinyVideoView videoView
    ) {
        this.rootView = rootView;
        this.collect = collect;
        this.collectVideo = collectVideo;
        this.container = container;
        this.downloadVideo = downloadVideo;
        this.imageView = imageView;
        this.likeVideo = likeVideo;
        this.setLock = setLock;
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.videoAuthor = videoAuthor;
        this.videoAvatar = videoAvatar;
        this.videoMore = videoMore;
        this.videoSet = videoSet;
        this.videoTitle = videoTitle;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPortraitVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root comes back detached with its XML layout attributes
        // dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPortraitVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching, if requested, happens through
        // addView so the method still returns the layout's own root.
        View root = inflater.inflate(R.layout.layout_portrait_video_detail, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPortraitVideoDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Ids are checked in alphabetical order of field name, collect first and video_view
            // last; id is updated before each lookup so a break carries the one that failed.
            id = R.id.collect;
            TextView collect = rootView.findViewById(id);
            if (collect == null) {
                break missingId;
            }

            id = R.id.collect_video;
            TextView collectVideo = rootView.findViewById(id);
            if (collectVideo == null) {
                break missingId;
            }

            // Cast once the first two lookups succeed; a root that is not a ConstraintLayout
            // throws ClassCastException here, before any of the later ids are checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.download_video;
            TextView downloadVideo = rootView.findViewById(id);
            if (downloadVideo == null) {
                break missingId;
            }

            id = R.id.image_view;
            SimpleDraweeView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.like_video;
            TextView likeVideo = rootView.findViewById(id);
            if (likeVideo == null) {
                break missingId;
            }

            id = R.id.set_lock;
            TextView setLock = rootView.findViewById(id);
            if (setLock == null) {
                break missingId;
            }

            id = R.id.tag1;
            TextView tag1 = rootView.findViewById(id);
            if (tag1 == null) {
                break missingId;
            }

            id = R.id.tag2;
            TextView tag2 = rootView.findViewById(id);
            if (tag2 == null) {
                break missingId;
            }

            id = R.id.video_author;
            TextView videoAuthor = rootView.findViewById(id);
            if (videoAuthor == null) {
                break missingId;
            }

            id = R.id.video_avatar;
            SimpleDraweeView videoAvatar = rootView.findViewById(id);
            if (videoAvatar == null) {
                break missingId;
            }

            id = R.id.video_more;
            TextView videoMore = rootView.findViewById(id);
            if (videoMore == null) {
                break missingId;
            }

            id = R.id.video_set;
            MaterialButton videoSet = rootView.findViewById(id);
            if (videoSet == null) {
                break missingId;
            }

            id = R.id.video_title;
            TextView videoTitle = rootView.findViewById(id);
            if (videoTitle == null) {
                break missingId;
            }

            id = R.id.video_view;
            // A view under video_view of a different type throws ClassCastException on this
            // assignment rather than a NullPointerException.
            TinyVideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // Every lookup resolved; the root cast here cannot fail, since the same cast already
            // succeeded for container.
            return new LayoutPortraitVideoDetailBinding((ConstraintLayout) rootView, collect,
                    collectVideo, container, downloadVideo, imageView, likeVideo, setLock, tag1,
                    tag2, videoAuthor, videoAvatar, videoMore, videoSet, videoTitle, videoView);
        }
        // Example: if every view up to tag1 exists but tag2 is missing, id is R.id.tag2 and the
        // message ends in its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
