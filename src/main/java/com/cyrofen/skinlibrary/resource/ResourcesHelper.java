/*
 * Turns resource ids, entry names and attribute values into drawables by looking the names up in
 * the app's own package with Resources.getIdentifier. getSkinDrawableByAppResId maps an id to its
 * entry and type names and then back to an id. getDrawableByResEntry accepts a colour literal or a
 * reference string and falls back to a second name. Both name paths go through findDrawable, which
 * first tries a numeric id and then the drawable, mipmap and color types, in that order.
 */
package com.cyrofen.skinlibrary.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

/**
 * Looks skin resources up by entry name. The skin in force is the app's own resources.
 */
public class ResourcesHelper {

    /** The skin's drawable for an app resource id; the app's own drawable when the skin has none. */
    public static Drawable getSkinDrawableByAppResId(Context context, int resId) {
        Resources res = context.getResources();
        try {
            String entry = res.getResourceEntryName(resId);
            String type = res.getResourceTypeName(resId);
            // The lookup uses the app's own package, so it finds the same entry again, and for any
            // id the app owns skinId equals resId.
            int skinId = res.getIdentifier(entry, type, context.getPackageName());
            if (skinId != 0) {
                return ContextCompat.getDrawable(context, skinId);
            }
        } catch (Resources.NotFoundException e) {
            // An id with no entry returns null here and never reaches the fallback below.
            return null;
        }
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * The drawable a skin attribute names: a colour value ("#RRGGBB") gives a colour drawable, a
     * reference ("@drawable/name", "@mipmap/name", a bare name or a resource id) or else resEntryName is looked
     * up among the drawables and mipmaps. Null when nothing matches.
     */
    public static Drawable getDrawableByResEntry(Context context, String resEntryName, String attrValueRefId) {
        // A value starting with '#' is only ever parsed as a colour. A malformed one such as "#12"
        // returns null without trying the name lookups.
        if (!TextUtils.isEmpty(attrValueRefId) && attrValueRefId.startsWith("#")) {
            try {
                return new ColorDrawable(Color.parseColor(attrValueRefId));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        String name = attrValueRefId;
        if (!TextUtils.isEmpty(name) && name.startsWith("@")) {
            int slash = name.indexOf('/');
            // Strips the prefix: "@drawable/bg" becomes "bg", and "@bg" with no slash also becomes
            // "bg".
            name = slash >= 0 ? name.substring(slash + 1) : name.substring(1);
        }
        Drawable drawable = findDrawable(context, name);
        // The attribute's own value wins. resEntryName is tried only when that value is empty or
        // matches nothing.
        return drawable != null ? drawable : findDrawable(context, resEntryName);
    }

    private static Drawable findDrawable(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        Resources res = context.getResources();
        // A digits-only name is taken as a raw resource id. An id that is not a drawable, or a
        // digit string too long for an int, is caught and gives null instead of falling through to
        // the name search.
        if (TextUtils.isDigitsOnly(name)) {
            try {
                return ContextCompat.getDrawable(context, Integer.parseInt(name));
            } catch (RuntimeException e) {
                return null;
            }
        }
        // Order decides ties: a drawable with the same name beats a mipmap or colour. A colour
        // entry comes back as whatever drawable ContextCompat builds for it.
        for (String type : new String[]{"drawable", "mipmap", "color"}) {
            int id = res.getIdentifier(name, type, context.getPackageName());
            if (id != 0) {
                return ContextCompat.getDrawable(context, id);
            }
        }
        return null;
    }
}
