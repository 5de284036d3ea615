/*
 * An abstract class rather than an interface, so a subclass overrides both methods. T is the
 * result type, and the id tells apart several downloads that share one callback.
 */
package net;

import okhttp3.Request;

/**
 * The outcome of a file download (CacheUtil.download): onSuccess with the result (the saved
 * file's path for FileCallback&lt;String&gt;), or onError with the request, what went wrong and the
 * id the caller gave the download. Both run on the main thread.
 */
public abstract class FileCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(Request request, Exception e, int id);
}
