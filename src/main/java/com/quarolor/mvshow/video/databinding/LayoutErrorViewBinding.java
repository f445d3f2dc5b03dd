/*
 * Binds the error view layout's message and status button text views. Unlike the item bindings,
 * inflate merges the layout into a required parent and binds the parent itself, so getRoot returns
 * that parent and both lookups search its whole subtree.
 */
package com.quarolor.mvshow.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.kwad.sdk.R;

import java.util.Objects;

/** View binding class for layout/layout_error_view. */
public final class LayoutErrorViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView statusBtn;

    private LayoutErrorViewBinding(@NonNull View rootView, @NonNull TextView message,
            @NonNull TextView statusBtn) {
        this.rootView = rootView;
        this.message = message;
        this.statusBtn = statusBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // With a non-null root, this inflate call attaches the content to parent and returns
        // parent, which is why bind receives parent rather than a freshly inflated root.
        inflater.inflate(com.hnzht.wallpaper.yy.R.layout.layout_error_view, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutErrorViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // This id comes from the imported R class, while the layout and the status button id
            // use the app's fully qualified R; the lookup only succeeds if the id matches the one
            // declared in the inflated layout.
            id = R.id.message;
            TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = com.hnzht.wallpaper.yy.R.id.status_btn;
            TextView statusBtn = rootView.findViewById(id);
            if (statusBtn == null) {
                break missingId;
            }

            return new LayoutErrorViewBinding(rootView, message, statusBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
