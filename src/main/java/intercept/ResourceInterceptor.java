/*
 * Answers web page requests from bundled assets for both the system WebView and X5: both entry
 * points keep only GET requests, then fromAssets maps the URL's last path segment to
 * webres/<name>. A null response tells the engine to load the resource over the network.
 */
package intercept;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import com.wangjing.utilslibrary.ActivityUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * Serves a page's static files (scripts, styles, fonts, images) from the copies the app ships in
 * its assets under {@code webres/}, by file name, instead of loading them again; anything else
 * (and every request that is not a GET) goes to the network.
 */
public final class ResourceInterceptor {
    public static final ResourceInterceptor INSTANCE = new ResourceInterceptor();

    private static final String ASSET_DIR = "webres/";

    private ResourceInterceptor() {
    }

    public WebResourceResponse interceptRequest(android.webkit.WebResourceRequest request) {
        if (request == null || !"GET".equalsIgnoreCase(request.getMethod())) {
            return null;
        }
        return fromAssets(request.getUrl());
    }

    public com.tencent.smtt.export.external.interfaces.WebResourceResponse interceptX5Request(
            com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        if (request == null || !"GET".equalsIgnoreCase(request.getMethod())) {
            return null;
        }
        // The system response is built first, and its type, encoding and stream are moved into
        // X5's own response class.
        WebResourceResponse local = fromAssets(request.getUrl());
        if (local == null) {
            return null;
        }
        return new com.tencent.smtt.export.external.interfaces.WebResourceResponse(
                local.getMimeType(), local.getEncoding(), local.getData());
    }

    private WebResourceResponse fromAssets(Uri url) {
        Context context = ActivityUtil.getContext();
        if (context == null || url == null || url.getLastPathSegment() == null) {
            return null;
        }
        // Only the last segment counts, so /a/app.js and /b/app.js are both served from
        // webres/app.js.
        String name = url.getLastPathSegment();
        String extension = MimeTypeMap.getFileExtensionFromUrl(name);
        String mimeType = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        // Without a type the map knows for the extension, the request goes to the network even if
        // the asset exists.
        if (mimeType == null) {
            return null;
        }
        try {
            // The open stream is handed to the response for the web engine to read, so it is not
            // closed here.
            InputStream in = context.getAssets().open(ASSET_DIR + name);
            return new WebResourceResponse(mimeType, "UTF-8", in);
        } catch (IOException e) {
            return null;
        }
    }
}
