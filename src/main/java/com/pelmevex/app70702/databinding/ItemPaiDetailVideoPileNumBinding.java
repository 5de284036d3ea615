/*
 * Wraps a layout whose root is a single TextView, so the binding keeps only that view and bind
 * performs no child lookups. inflate reads item_pai_detail_video_pile_num, attaches the root to
 * parent if asked, and passes it to bind for a null check and cast.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;

/**
 * 视频堆叠层数
 */
public final class ItemPaiDetailVideoPileNumBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public ItemPaiDetailVideoPileNumBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaiDetailVideoPileNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaiDetailVideoPileNumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here so bind gets the TextView root and not parent. parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_pai_detail_video_pile_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaiDetailVideoPileNumBinding bind(@NonNull View rootView) {
        // Checked explicitly because @NonNull does not stop null at runtime; a null root throws
        // with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any class other than TextView or a subclass throws ClassCastException here.
        return new ItemPaiDetailVideoPileNumBinding((TextView) rootView);
    }
}
