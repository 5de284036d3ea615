/*
 * Every public entry point goes through show, which fills in default options and then picks the
 * library by the view's type. A GenericDraweeView gets its address turned into a Uri and loaded by
 * setting options on its hierarchy and a new controller. Any other ImageView gets a Glide model,
 * which may be a File, a resource id, a plain URL or a GlideUrl with headers, and a RequestOptions
 * built from the same ImageOptions. init and setHeaders hold the state both paths share: the
 * default images and the header map. The Fresco pipeline must be initialized by init before any
 * drawee view loads.
 */
package com.wangjing.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.GenericDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's one image loader. A Fresco view (SimpleDraweeView and the other drawee views) loads
 * through Fresco's pipeline and hierarchy; any other ImageView loads through Glide. Addresses may be
 * http(s) URLs, local paths, file:// / content:// / res:// URIs or resource ids. Every method is
 * static; {@link #INSTANCE}, {@link #instance} and {@link #Companion} are the names callers reach
 * the loader by.
 */
public final class ImageLoader {

    /**
     * The three public fields are the same object; the class has no instance state, so any of them
     * works.
     */
    public static final ImageLoader INSTANCE = new ImageLoader();
    public static final ImageLoader instance = INSTANCE;
    public static final ImageLoader Companion = INSTANCE;

    /** Request headers for network images (Fresco's fetcher reads this map on every request). */
    private static final Map<String, String> HEADERS = new ConcurrentHashMap<>();
    /**
     * 0 means no default. This value and defaultErrorRes are overwritten on each init call, even
     * when Fresco is already started.
     */
    private static int defaultPlaceholderRes;
    private static int defaultErrorRes;

    private ImageLoader() {
    }

    /**
     * Sets the images shown while loading and on failure where a caller gives none, and starts
     * Fresco's pipeline (network images carry the headers of {@link #setHeaders}).
     */
    public static void init(Context context, int placeholderRes, int errorRes) {
        // The defaults are set before the Fresco check, so a later init changes them even though
        // the pipeline is built only once.
        defaultPlaceholderRes = placeholderRes;
        defaultErrorRes = errorRes;
        // Fresco.initialize is run only when it has not been run yet, so the header map and
        // downsampling are fixed by the first init.
        if (!Fresco.hasBeenInitialized()) {
            // The application context is preferred so the pipeline does not hold an Activity; the
            // given context is used only when it has none.
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            ImagePipelineConfig config = ImagePipelineConfig.newBuilder(app)
                    .setNetworkFetcher(new HttpUrlConnectionNetworkFetcher(null, HEADERS,
                            HttpUrlConnectionNetworkFetcher.HTTP_DEFAULT_TIMEOUT))
                    .setDownsampleEnabled(true)
                    .build();
            Fresco.initialize(app, config);
        }
    }

    /** Headers sent with every network image request from now on (e.g. the User-Agent). */
    public static void setHeaders(Map<String, String> headers) {
        // The map is changed in place rather than replaced, because Fresco's fetcher keeps a
        // reference to this same object. Entries with a null key or value are skipped because a
        // ConcurrentHashMap rejects nulls.
        HEADERS.clear();
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    HEADERS.put(e.getKey(), e.getValue());
                }
            }
        }
    }

    // ---- addresses ----

    public static void load(ImageView view, String url) {
        show(view, url, null, false);
    }

    public static void load(ImageView view, String url, ImageOptions options) {
        show(view, url, options, false);
    }

    public static void loadUrl(ImageView view, String url, ImageOptions options) {
        show(view, url, options, false);
    }

    public static void loadUri(ImageView view, Uri uri, ImageOptions options) {
        show(view, uri, options, false);
    }

    public static void display(ImageView view, String url) {
        show(view, url, null, false);
    }

    public static void display(ImageView view, String url, ImageOptions options) {
        show(view, url, options, false);
    }

    public static void displayImage(ImageView view, String url, ImageOptions options) {
        show(view, url, options, false);
    }

    public static void loadImage(ImageView view, String url) {
        show(view, url, null, false);
    }

    public static void loadImage(ImageView view, String url, ImageOptions options) {
        show(view, url, options, false);
    }

    public static void loadImage(ImageView view, Uri uri, ImageOptions options) {
        show(view, uri, options, false);
    }

    /** A local file by its path. */
    public static void loadPath(ImageView view, String path) {
        // An empty or null path becomes a null model, which then follows the fallback path, as a
        // null URL does.
        show(view, TextUtils.isEmpty(path) ? null : new File(path), null, false);
    }

    /** Decodes the image at width x height px. */
    public static void loadResize(ImageView view, String url, int width, int height) {
        // Sets only the decode size; no placeholder or other options are added, so the loader's
        // default images still apply.
        show(view, url, ImageOptions.builder.override(width, height).build(), false);
    }

    /** An image that may be animated (GIF, WebP): it plays; decoded at the view's size once laid out. */
    public static void loadGifResize(ImageView view, String url) {
        // Before layout the view's size is 0 and no override is set, so the image is decoded at
        // its own size. Example: a 300x200 px view gives ResizeOptions 300x200 on Fresco and
        // override(300, 200) on Glide.
        ImageOptions options = null;
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            options = ImageOptions.builder.override(view.getWidth(), view.getHeight()).build();
        }
        // animated is true only here, and it is read only on the Fresco path, where it turns on
        // auto-play.
        show(view, url, options, true);
    }

    // ---- resources ----

    public static void loadRes(ImageView view, int resId, ImageOptions options) {
        show(view, resId, options, false);
    }

    public static void loadResource(ImageView view, int resId) {
        show(view, resId, null, false);
    }

    public static void loadResource(ImageView view, int resId, ImageOptions options) {
        show(view, resId, options, false);
    }

    public static void displayResource(ImageView view, int resId, ImageOptions options) {
        show(view, resId, options, false);
    }

    public static void loadDrawable(ImageView view, int resId, ImageOptions options) {
        show(view, resId, options, false);
    }

    public static void loadLocalImage(Context context, ImageView view, int resId) {
        show(view, resId, null, false);
    }

    // ---- the two libraries ----

    private static void show(ImageView view, Object model, ImageOptions options, boolean animated) {
        // A null view is ignored without error; a null options becomes ImageOptions.defaults.
        if (view == null) {
            return;
        }
        if (options == null) {
            options = ImageOptions.defaults;
        }
        // The check is on the view's class, not on the address, so the same address can go to
        // either library.
        if (view instanceof GenericDraweeView) {
            showWithFresco((GenericDraweeView) view, toUri(model), options, animated);
        } else {
            showWithGlide(view, toGlideModel(model), options);
        }
    }

    private static Uri toUri(Object model) {
        if (model instanceof Uri) {
            return (Uri) model;
        }
        if (model instanceof Integer) {
            return UriUtil.getUriForResourceId((Integer) model);
        }
        if (model instanceof File) {
            return Uri.fromFile((File) model);
        }
        if (model instanceof String) {
            String s = ((String) model).trim();
            if (s.isEmpty() || "null".equals(s)) {
                return null;
            }
            return s.startsWith("/") ? Uri.fromFile(new File(s)) : Uri.parse(s);
        }
        return null;
    }

    private static Object toGlideModel(Object model) {
        Uri uri = null;
        if (model instanceof String) {
            String s = ((String) model).trim();
            if (s.isEmpty() || "null".equals(s)) {
                return null;
            }
            if (s.startsWith("/")) {
                return new File(s);
            }
            uri = Uri.parse(s);
        } else if (model instanceof Uri) {
            uri = (Uri) model;
        } else {
            return model;
        }
        String scheme = uri.getScheme();
        if ("res".equals(scheme)) {
            // Fresco's res://<any>/<id>: the id is the last path segment
            try {
                // A last segment that is missing or not a number ends in the catch and gives null,
                // so the view shows the fallback rather than failing.
                return Integer.valueOf(uri.getLastPathSegment());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if ("http".equals(scheme) || "https".equals(scheme)) {
            // With no headers set, the plain URL string is returned and Glide loads it as an
            // ordinary String model.
            if (HEADERS.isEmpty()) {
                return uri.toString();
            }
            // The headers are copied at request time, so a later setHeaders does not change a
            // request already built.
            LazyHeaders.Builder headers = new LazyHeaders.Builder();
            for (Map.Entry<String, String> e : HEADERS.entrySet()) {
                headers.addHeader(e.getKey(), e.getValue());
            }
            return new GlideUrl(uri.toString(), headers.build());
        }
        return uri;
    }

    /**
     * Applies the options to the view's hierarchy, then sets a new controller. The hierarchy
     * belongs to the view, so a setting made here stays for that view's later loads until a later
     * call sets it again. The default placeholder is used only when the hierarchy has none yet.
     */
    private static void showWithFresco(GenericDraweeView view, Uri uri, ImageOptions o, boolean animated) {
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        if (o.placeholderDrawable != null) {
            hierarchy.setPlaceholderImage(o.placeholderDrawable);
        } else if (o.placeholderRes != 0) {
            hierarchy.setPlaceholderImage(o.placeholderRes);
        } else if (!hierarchy.hasPlaceholderImage() && defaultPlaceholderRes != 0) {
            hierarchy.setPlaceholderImage(defaultPlaceholderRes);
        }
        if (o.errorDrawable != null) {
            hierarchy.setFailureImage(o.errorDrawable);
        } else if (o.errorRes != 0) {
            hierarchy.setFailureImage(o.errorRes);
        }
        // With no address, the fallback takes the placeholder slot, since the controller built
        // below has no request and the hierarchy keeps showing its placeholder.
        if (uri == null && o.fallbackDrawable != null) {
            hierarchy.setPlaceholderImage(o.fallbackDrawable);
        }
        if (o.centerCrop) {
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        }
        if (o.circleCrop) {
            // Circle rounding wins over a corner radius when both are set; the radius is in dp and
            // converted to px.
            hierarchy.setRoundingParams(RoundingParams.asCircle());
        } else if (o.cornerRadius > 0) {
            hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(dp(view, o.cornerRadius)));
        }
        // -1, the default, leaves the hierarchy's current fade as it is; 0 and above are set.
        if (o.fadeDuration >= 0) {
            hierarchy.setFadeDuration(o.fadeDuration);
        }
        if (uri == null) {
            // Setting a controller with no request drops the image from the old one, so a recycled
            // view does not keep showing an earlier picture.
            view.setController(Fresco.newDraweeControllerBuilder().setOldController(view.getController()).build());
            return;
        }
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(uri);
        // Resize is used only when both sides are positive; override(300, 0) is ignored here.
        if (o.width > 0 && o.height > 0) {
            request.setResizeOptions(new ResizeOptions(o.width, o.height));
        }
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request.build())
                .setAutoPlayAnimations(animated)
                .setOldController(view.getController())
                .build());
    }

    /**
     * Builds the Glide request from the same options. A drawable beats a resource id, which beats
     * the loader default, for both the placeholder and the error image. Transforms run in order,
     * center crop first and then circle or rounded corners, with circle taking priority. Size is
     * applied only when both sides are positive.
     */
    private static void showWithGlide(ImageView view, Object model, ImageOptions o) {
        RequestOptions ro = new RequestOptions();
        if (o.placeholderDrawable != null) {
            ro = ro.placeholder(o.placeholderDrawable);
        } else if (o.placeholderRes != 0) {
            ro = ro.placeholder(o.placeholderRes);
        } else if (defaultPlaceholderRes != 0) {
            ro = ro.placeholder(defaultPlaceholderRes);
        }
        if (o.errorDrawable != null) {
            ro = ro.error(o.errorDrawable);
        } else if (o.errorRes != 0) {
            ro = ro.error(o.errorRes);
        } else if (defaultErrorRes != 0) {
            ro = ro.error(defaultErrorRes);
        }
        // Glide shows the fallback when the model is null, for example a blank URL or an
        // unreadable res URI.
        if (o.fallbackDrawable != null) {
            ro = ro.fallback(o.fallbackDrawable);
        }
        List<Transformation<android.graphics.Bitmap>> transforms = new ArrayList<>();
        if (o.centerCrop) {
            transforms.add(new CenterCrop());
        }
        if (o.circleCrop) {
            transforms.add(new CircleCrop());
        } else if (o.cornerRadius > 0) {
            transforms.add(new RoundedCorners(Math.round(dp(view, o.cornerRadius))));
        }
        if (!transforms.isEmpty()) {
            @SuppressWarnings("unchecked")
            Transformation<android.graphics.Bitmap>[] array = transforms.toArray(new Transformation[0]);
            ro = ro.transform(array);
        }
        if (o.width > 0 && o.height > 0) {
            ro = ro.override(o.width, o.height);
        }
        // A fade of 0 turns animation off. A positive fade gives a cross-fade of that length
        // below. -1 sets neither and leaves Glide's default.
        if (o.fadeDuration == 0) {
            ro = ro.dontAnimate();
        }
        RequestBuilder<Drawable> request = Glide.with(view).load(model).apply(ro);
        if (o.fadeDuration > 0) {
            request = request.transition(DrawableTransitionOptions.withCrossFade(o.fadeDuration));
        }
        request.into(view);
    }

    /**
     * Converts dp to px with the screen density; for example 8 dp at density 3.0 gives 24.0 px.
     */
    private static float dp(ImageView view, int dp) {
        return dp * view.getResources().getDisplayMetrics().density;
    }
}
