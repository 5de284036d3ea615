/*
 * Generic callback reporting success with a value, failure, or cancellation for a Uri.
 */
package com.pelmevex.app70702.myinterface;

import android.net.Uri;

public interface FrescoBitmapCallback<T> {

    void onSuccess(Uri uri, T bean);
    void onFailure(Uri uri, Throwable throwable);
    void onCancel(Uri uri);

}
