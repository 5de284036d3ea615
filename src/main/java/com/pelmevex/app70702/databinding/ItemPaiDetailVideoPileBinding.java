/*
 * Wraps a layout whose root is a single ImageView, so the binding holds only that view and bind
 * performs no child lookups. inflate reads item_pai_detail_video_pile, attaches the root to parent
 * if asked, then passes it to bind, which checks and casts it.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;

/**
 * 视频堆叠
 */
public final class ItemPaiDetailVideoPileBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    public ItemPaiDetailVideoPileBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaiDetailVideoPileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaiDetailVideoPileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here so bind receives the ImageView itself rather than parent. parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_pai_detail_video_pile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaiDetailVideoPileBinding bind(@NonNull View rootView) {
        // An explicit check, since @NonNull is not enforced at runtime; a null root fails here
        // with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the layout's root is not an ImageView.
        return new ItemPaiDetailVideoPileBinding((ImageView) rootView);
    }
}
