/*
 * Static pass-through to the library's Uri2PathUtils.getRealPathFromURI; its result is returned
 * unchanged.
 */
package com.pelmevex.app70702.util;

import android.content.Context;
import android.net.Uri;

import com.wangjing.utilslibrary.uri.Uri2PathUtils;

/**
 * The file path behind a content or file Uri; see {@link Uri2PathUtils}.
 */
public final class Uri2PathUtil {
    private Uri2PathUtil() {
    }

    public static String getRealPathFromUri(Context context, Uri uri) {
        return Uri2PathUtils.getRealPathFromURI(context, uri);
    }
}
