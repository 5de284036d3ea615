/*
 * Holds an image view and a text view stacked in the centre, both hidden at first; loadSelf shows
 * the one the type needs and hides the other, so only one mark is visible at a time.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Corner mark on a feed item: a local icon, an icon from a url (both loaded with Fresco), or a
 * short text. loadSelf picks one; getTvSubscript lets callers style the text mark.
 */
public class CustomSubscript extends FrameLayout {

    /** Icon from a drawable resource. */
    public static final int TYPE_RESOURCE = 1;
    /** Icon from a url. */
    public static final int TYPE_URL = 3;
    /** Text. */
    public static final int TYPE_TEXT = 4;

    /**
     * Used by showIcon for any side given as 0 or less, negative values included.
     */
    private static final int DEFAULT_ICON_DP = 16;

    private final SimpleDraweeView ivSubscript;
    private final TextView tvSubscript;

    public CustomSubscript(Context context) {
        this(context, null);
    }

    public CustomSubscript(Context context, AttributeSet attrs) {
        super(context, attrs);
        ivSubscript = new SimpleDraweeView(context);
        // FIT_CENTER keeps the whole icon visible inside whatever box showIcon sets.
        ivSubscript.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        addView(ivSubscript, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tvSubscript = new AppCompatTextView(context);
        tvSubscript.setTextColor(Color.WHITE);
        tvSubscript.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tvSubscript.setGravity(Gravity.CENTER);
        tvSubscript.setSingleLine(true);
        // 3dp of side padding keeps the text clear of the mark's edges.
        tvSubscript.setPadding(dp(3), 0, dp(3), 0);
        addView(tvSubscript, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ivSubscript.setVisibility(GONE);
        tvSubscript.setVisibility(GONE);
    }

    /**
     * type TYPE_RESOURCE shows the drawable resId, TYPE_URL the icon at content (a url), TYPE_TEXT
     * the text content; any other type shows nothing. widthDp/heightDp size the icon exactly (0
     * gives 16dp: a Fresco image has no size of its own), or are the text mark's minimum size.
     */
    public void loadSelf(int type, int resId, String content, int widthDp, int heightDp) {
        switch (type) {
            case TYPE_RESOURCE:
                // The resource id is turned into a URI that Fresco can load.
                ivSubscript.setImageURI(UriUtil.getUriForResourceId(resId));
                showIcon(widthDp, heightDp);
                break;
            case TYPE_URL:
                // An empty url clears the image but still shows the sized, empty icon box.
                ivSubscript.setImageURI(TextUtils.isEmpty(content) ? null : Uri.parse(content));
                showIcon(widthDp, heightDp);
                break;
            case TYPE_TEXT:
                tvSubscript.setText(content);
                // Minimum only: dp(0) is 0, so 0 leaves the text mark at its natural size.
                tvSubscript.setMinWidth(dp(widthDp));
                tvSubscript.setMinHeight(dp(heightDp));
                tvSubscript.setVisibility(VISIBLE);
                ivSubscript.setVisibility(GONE);
                break;
            default:
                // Any other value, 2 included, hides both views.
                ivSubscript.setVisibility(GONE);
                tvSubscript.setVisibility(GONE);
                break;
        }
    }

    public TextView getTvSubscript() {
        return tvSubscript;
    }

    private void showIcon(int widthDp, int heightDp) {
        LayoutParams params = (LayoutParams) ivSubscript.getLayoutParams();
        // Example: widthDp 0 and heightDp 20 at density 3 give 16dp x 20dp, or 48 x 60 px.
        params.width = dp(widthDp > 0 ? widthDp : DEFAULT_ICON_DP);
        params.height = dp(heightDp > 0 ? heightDp : DEFAULT_ICON_DP);
        ivSubscript.setLayoutParams(params);
        ivSubscript.setVisibility(VISIBLE);
        tvSubscript.setVisibility(GONE);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel for positive values: 16dp at density 2.75 is 44, plus 0.5,
        // truncated to 44.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
