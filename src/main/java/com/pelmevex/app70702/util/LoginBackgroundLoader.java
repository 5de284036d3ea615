/*
 * Loads the login-screen background resource into an ImageView with Glide, falling back to a
 * second bundled image on error. A null view is ignored.
 */
package com.pelmevex.app70702.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pelmevex.app70702.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.wangjing.utilslibrary.ActivityUtil;

public class LoginBackgroundLoader {
    public static void loadLoginBackground(ImageView imageView) {
        if (imageView == null) {
            return;
        }

        // The request is bound to the top activity's lifecycle, not the view's own context.
        RequestBuilder<Drawable> request = Glide
                .with(ActivityUtil.getTopActivity())
                .load(R.mipmap.qf_skin_login_bg)
                .error(R.mipmap.qf_skin_login_bg_png);

        request.into(imageView);
    }
}
