/*
 * Holds an immutable set of display settings and the builder that makes them. Every builder setter
 * clones the builder and changes only the copy, so a builder, including the shared static one, is
 * never changed by its own setters. The static helpers start a chain from that shared empty
 * builder. ImageLoader reads the package-private fields directly. 0 or null in a field means not
 * set, except fadeDuration, which uses -1 for that.
 */
package com.wangjing.imageloader;

import android.graphics.drawable.Drawable;

/**
 * How {@link ImageLoader} shows one image: placeholder, error and fallback images, crop, rounding,
 * fade and decode size. Made by a {@link Builder}; the builder's setters each return a new builder,
 * so the shared empty {@link #builder} can start any chain.
 */
public final class ImageOptions {

    /** An empty builder to start a chain from: its setters leave it unchanged. */
    public static final Builder builder = new Builder();
    /** The options a load uses when the caller gives none: the loader's default images only. */
    public static final ImageOptions defaults = builder.build();
    /** Other names the callers reach the same defaults (and the static builders) by. */
    public static final ImageOptions Companion = defaults;
    /**
     * Same object as defaults, not a new set of options.
     */
    public static final ImageOptions INSTANCE = defaults;
    /**
     * Same object as defaults, as are Companion and INSTANCE.
     */
    public static final ImageOptions factory = defaults;

    final int placeholderRes;
    final Drawable placeholderDrawable;
    final int errorRes;
    final Drawable errorDrawable;
    final Drawable fallbackDrawable;
    /** Corner radius in dp; 0 for square corners. */
    final int cornerRadius;
    final boolean centerCrop;
    final boolean circleCrop;
    /** Fade-in duration in ms; -1 leaves the library's own. */
    final int fadeDuration;
    /** Decode size in px; 0 for the image's own size. */
    final int width;
    /**
     * Used only when width is also positive; a single side on its own is ignored by both
     * libraries' paths.
     */
    final int height;

    /**
     * Copies every field from the builder, so later builder calls cannot change an ImageOptions
     * already built.
     */
    private ImageOptions(Builder b) {
        placeholderRes = b.placeholderRes;
        placeholderDrawable = b.placeholderDrawable;
        errorRes = b.errorRes;
        errorDrawable = b.errorDrawable;
        fallbackDrawable = b.fallbackDrawable;
        cornerRadius = b.cornerRadius;
        centerCrop = b.centerCrop;
        circleCrop = b.circleCrop;
        fadeDuration = b.fadeDuration;
        width = b.width;
        height = b.height;
    }

    /**
     * Returns a fresh empty builder. The static field of the same name is one shared empty
     * builder; because setters copy, either can start a chain.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Starts from the shared builder, which the call leaves empty, so each call begins from no
     * settings.
     */
    public static Builder placeholder(int resId) {
        return builder.placeholder(resId);
    }

    public static Builder placeholder(Drawable drawable) {
        return builder.placeholder(drawable);
    }

    public static Builder centerCrop() {
        return builder.centerCrop();
    }

    public static Builder withCornerRadius(int radiusDp) {
        return builder.cornerRadius(radiusDp);
    }

    /**
     * Cloneable so that copy can make a shallow clone. Drawables are shared between the copies,
     * not duplicated.
     */
    public static final class Builder implements Cloneable {
        private int placeholderRes;
        private Drawable placeholderDrawable;
        private int errorRes;
        private Drawable errorDrawable;
        private Drawable fallbackDrawable;
        private int cornerRadius;
        private boolean centerCrop;
        private boolean circleCrop;
        /**
         * -1 means the fade was never set; crossFade and fadeDuration replace it with 0 or more.
         */
        private int fadeDuration = -1;
        private int width;
        private int height;

        private Builder() {
        }

        /**
         * Always returns a copy, because the class implements Cloneable; the AssertionError branch
         * is not expected to run.
         */
        private Builder copy() {
            try {
                return (Builder) clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        /**
         * A resource placeholder clears any drawable one and the drawable overload clears the
         * resource, so the last call of either kind decides.
         */
        public Builder placeholder(int resId) {
            Builder b = copy();
            b.placeholderRes = resId;
            b.placeholderDrawable = null;
            return b;
        }

        public Builder placeholder(Drawable drawable) {
            Builder b = copy();
            b.placeholderDrawable = drawable;
            b.placeholderRes = 0;
            return b;
        }

        public Builder placeholderRes(int resId) {
            return placeholder(resId);
        }

        public Builder placeholderDrawable(Drawable drawable) {
            return placeholder(drawable);
        }

        /**
         * Same rule as the placeholders: the last error call, by resource or by drawable, is the
         * one kept.
         */
        public Builder error(int resId) {
            Builder b = copy();
            b.errorRes = resId;
            b.errorDrawable = null;
            return b;
        }

        public Builder error(Drawable drawable) {
            Builder b = copy();
            b.errorDrawable = drawable;
            b.errorRes = 0;
            return b;
        }

        public Builder errorImage(int resId) {
            return error(resId);
        }

        public Builder errorImage(Drawable drawable) {
            return error(drawable);
        }

        public Builder errorRes(int resId) {
            return error(resId);
        }

        /** Shown when the image address is null. */
        public Builder fallback(Drawable drawable) {
            // Only the drawable form exists; there is no resource fallback.
            Builder b = copy();
            b.fallbackDrawable = drawable;
            return b;
        }

        /** Rounds the corners by radiusDp dp. */
        public Builder cornerRadius(int radiusDp) {
            // Stored in dp and converted to px when an image is shown. It has no effect when
            // circle crop is also set.
            Builder b = copy();
            b.cornerRadius = radiusDp;
            return b;
        }

        public Builder centerCrop() {
            Builder b = copy();
            b.centerCrop = true;
            return b;
        }

        public Builder circleCrop() {
            return circle(true);
        }

        /**
         * circle(false) turns circle crop off again, so a corner radius set earlier applies once
         * more.
         */
        public Builder circle(boolean circle) {
            Builder b = copy();
            b.circleCrop = circle;
            return b;
        }

        /** Fades the image in over the library's usual 300 ms, or shows it at once. */
        public Builder crossFade(boolean crossFade) {
            // false gives 0, which turns the fade off; it does not bring back the library default,
            // which is -1.
            return fadeDuration(crossFade ? 300 : 0);
        }

        public Builder crossFadeEnable(boolean crossFade) {
            return crossFade(crossFade);
        }

        public Builder fadeDuration(int durationMs) {
            Builder b = copy();
            b.fadeDuration = durationMs;
            return b;
        }

        /** Decodes the image at width x height px. */
        public Builder override(int width, int height) {
            // Both values are stored as given. An image is resized only when both are above 0, so
            // override(0, 0) means the image's own size.
            Builder b = copy();
            b.width = width;
            b.height = height;
            return b;
        }

        public Builder resize(int width, int height) {
            return override(width, height);
        }

        public Builder size(int width, int height) {
            return override(width, height);
        }

        /**
         * Builds from the builder's current state; the builder can be used again or changed
         * afterwards without affecting the built options.
         */
        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }
}
