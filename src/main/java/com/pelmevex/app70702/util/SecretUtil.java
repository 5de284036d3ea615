package com.pelmevex.app70702.util;

import com.cyrofen.base.util.KeyUtils;

/** The app's secret key under the name CloudAdUtils calls (KeyUtils holds it). The first commit lacks this class. */
public final class SecretUtil {
    private SecretUtil() {
    }

    public static String getQfSecretKey() {
        return KeyUtils.getSecretKey();
    }
}
