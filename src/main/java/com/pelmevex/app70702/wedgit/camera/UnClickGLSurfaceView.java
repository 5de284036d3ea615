/*
 * A GLSurfaceView subclass that only forwards both standard constructors and adds nothing else.
 */
package com.pelmevex.app70702.wedgit.camera;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/** The GL surface the video editor plays the video on; its screen takes the touches itself. */
public class UnClickGLSurfaceView extends GLSurfaceView {
    public UnClickGLSurfaceView(Context context) {
        super(context);
    }

    public UnClickGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
