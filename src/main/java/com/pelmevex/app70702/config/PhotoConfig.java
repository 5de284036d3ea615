/*
 * The fields are static and not final, so a change made anywhere applies to every later reader.
 */
package com.pelmevex.app70702.config;

/** The size (pixels) a photo is decoded at for the publish screens' previews. */
public final class PhotoConfig {
    public static int width = 1080;
    public static int height = 1920;

    private PhotoConfig() {
    }
}
