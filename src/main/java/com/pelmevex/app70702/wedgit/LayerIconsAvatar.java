/*
 * Builds a two-layer avatar: a StrokeAvatar filling the whole frame and a Fresco badge pinned to
 * the bottom-end corner. loadSelf, and its alias loadAvatar, is the only way images are set; it
 * picks the first usable badge url and toggles the badge's visibility. onMeasure sizes the badge
 * from the frame's measured width, so the badge follows whatever size the layout gives the avatar.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * A user's round avatar with a badge icon layered on its bottom-right corner, both loaded with
 * Fresco. loadSelf sets both from urls; the badge takes a third of the avatar's width and hides
 * when the user has none.
 */
public class LayerIconsAvatar extends FrameLayout {

    private final StrokeAvatar avatarView;
    private final SimpleDraweeView badgeView;

    public LayerIconsAvatar(Context context) {
        this(context, null);
    }

    public LayerIconsAvatar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayerIconsAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        avatarView = new StrokeAvatar(context);
        addView(avatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        badgeView = new SimpleDraweeView(context);
        // FIT_CENTER keeps a badge of any aspect ratio inside the square it is given.
        badgeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        badgeView.setVisibility(GONE);
        // Starts at 0x0; onMeasure replaces the size once the frame's width is known.
        addView(badgeView, new LayoutParams(0, 0, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * Shows the avatar at avatarUrl (none for null or empty) and the first non-empty badge url of
     * badges (hidden for null or empty).
     */
    public void loadSelf(String avatarUrl, List<String> badges) {
        avatarView.setImageURI(TextUtils.isEmpty(avatarUrl) ? null : Uri.parse(avatarUrl));
        String badge = null;
        if (badges != null) {
            // Skips null and empty entries: for ["", null, "b.png"] the badge is "b.png".
            for (String url : badges) {
                if (!TextUtils.isEmpty(url)) {
                    badge = url;
                    break;
                }
            }
        }
        if (badge == null) {
            // The cast picks the Uri overload of setImageURI, which a bare null would not single
            // out.
            badgeView.setImageURI((Uri) null);
            badgeView.setVisibility(GONE);
        } else {
            badgeView.setImageURI(Uri.parse(badge));
            badgeView.setVisibility(VISIBLE);
        }
    }

    /**
     * Same as loadSelf; the name the chat @-message list calls.
     */
    public void loadAvatar(String avatarUrl, List<String> badges) {
        loadSelf(avatarUrl, badges);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = getMeasuredWidth() / 3;
        LayoutParams params = (LayoutParams) badgeView.getLayoutParams();
        if (params.width != size) {
            params.width = size;
            params.height = size;
            // The badge's params changed after the children were measured, so measure again; on
            // the next pass the sizes match and this branch is skipped. For example, a 150 px
            // frame gives a 50x50 badge.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
