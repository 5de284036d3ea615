/*
 * Helpers that read a view tree as a person reads a screen: find walks it depth first, a view
 * before its children, for a text or a view type; texts joins the text views' contents; clickable
 * climbs from a view to what takes the tap; picked writes an image file and wraps it as the album
 * grid's entry.
 */
package com.pelmevex.app70702.testing;

import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrofen.base.entity.photo.FileEntity;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Finds what a person sees on a screen. */
public final class Views {
    private Views() {
    }

    /** The first view in the tree showing this text, or of this type (a Class); null if none. */
    public static View find(View view, Object textOrType) {
        // A Class matches by type; any other argument matches a TextView whose text equals it,
        // which takes in buttons and edit texts too.
        if (textOrType instanceof Class ? ((Class<?>) textOrType).isInstance(view)
                : view instanceof TextView && textOrType.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched in index order, and the first match in a subtree ends the
            // search.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), textOrType);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the tree's text views, in view order, one per line. */
    public static String texts(View view) {
        if (view instanceof TextView) {
            // A TextView is treated as a leaf, so its text ends the walk down this branch.
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The view a tap on this one reaches: itself or the nearest parent that takes clicks. */
    public static View clickable(View view) {
        View v = view;
        while (v != null && !v.hasOnClickListeners()) {
            // The climb stops with null at the first parent that is not a View, the window's root.
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("nothing takes a tap on " + view, v);
        return v;
    }

    /** A picture of the album, as its grid gives it: a picture of its own size for each name, written into this folder. */
    public static FileEntity picked(File folder, String name) throws IOException {
        File photo = new File(folder, name);
        try (OutputStream out = new FileOutputStream(photo)) {
            // The width is the first character's code and the height 10, so "a.png" gives a 97 by
            // 10 picture and names with different first letters give different sizes; PNG is
            // lossless, so the 100 changes nothing.
            Bitmap.createBitmap(name.charAt(0), 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FileEntity file = new FileEntity();
        file.setPath(photo.getPath());
        return file;
    }
}
