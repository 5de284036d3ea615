/*
 * Wraps a VideoView in a black FrameLayout, with a share icon at the top end and a full-screen
 * toggle at the bottom end, all built in code. setVideoData stores the item and its id and starts
 * playback. getVideoInfo writes the current position back into that same item. enterFullScreen and
 * exitFullScreen swap the view's layout size, and normalScreen records which state is in force.
 * onDetachedFromWindow stops the player.
 */
package com.pelmevex.app70702.wedgit.playvideo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.cyrofen.base.entity.infoflowmodule.ContentPayVideoInfo;

import callback.DataCallback;

/**
 * The player of a paid-content video's detail screen: plays the video's address from the position
 * the item carries, a tap pauses or resumes, a button goes full screen (landscape, filling the
 * window) and back, and a share button shows once the screen has share data.
 */
public class ContentPayVideoPlayView extends FrameLayout {
    private final VideoView videoView;
    private final ImageView shareIcon;
    private final ImageView fullScreenIcon;
    private ContentPayVideoInfo videoInfo;
    private String videoId;
    private boolean normalScreen = true;
    /**
     * normalWidth and normalHeight keep the pre-full-screen size as plain ints, because
     * normalParams is the same object that full screen changes.
     */
    private ViewGroup.LayoutParams normalParams;
    private int normalWidth;
    private int normalHeight;

    public ContentPayVideoPlayView(Context context) {
        this(context, null);
    }

    public ContentPayVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xff000000);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        shareIcon = new ImageView(context);
        shareIcon.setImageResource(android.R.drawable.ic_menu_share);
        shareIcon.setVisibility(GONE);
        addView(shareIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        fullScreenIcon = new ImageView(context);
        fullScreenIcon.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullScreenIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        // The toggle chooses its direction from normalScreen. Both methods also check it, so
        // repeating a call in the same state does nothing.
        fullScreenIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (normalScreen) {
                    enterFullScreen();
                } else {
                    exitFullScreen();
                }
            }
        });
        videoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.start();
                }
            }
        });
    }

    /** Loads the video and starts it from the item's current progress. */
    public void setVideoData(ContentPayVideoInfo videoInfo, String videoId) {
        this.videoInfo = videoInfo;
        this.videoId = videoId;
        // The item and id are kept even when there is nothing to play, so getVideoInfo and
        // getVideoId still return them.
        if (videoInfo == null || TextUtils.isEmpty(videoInfo.getVideo())) {
            return;
        }
        videoView.setVideoURI(Uri.parse(videoInfo.getVideo()));
        if (videoInfo.getCurrentProgress() > 0) {
            // VideoView.seekTo takes an int number of milliseconds. It runs before start so
            // playback begins at the saved point, and a progress of 0 or less plays from the
            // beginning.
            videoView.seekTo((int) videoInfo.getCurrentProgress());
        }
        videoView.start();
    }

    public ContentPayVideoInfo getVideoInfo() {
        if (videoInfo != null) {
            // Each call overwrites the item's progress with the player's position, so a caller
            // reading it gets the resume point. The object returned is the one passed to
            // setVideoData.
            videoInfo.setCurrentProgress(videoView.getCurrentPosition());
        }
        return videoInfo;
    }

    public String getVideoId() {
        return videoId;
    }

    /** Shows the share button; a tap on it calls back. */
    public void setShareIconVisiable(final DataCallback callback) {
        // Once shown, the button stays visible. Calling this again only replaces the click
        // listener.
        shareIcon.setVisibility(VISIBLE);
        shareIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The callback receives null, only as a signal that the button was tapped.
                    callback.getData(null);
                }
            }
        });
    }

    public boolean isNormalScreen() {
        return normalScreen;
    }

    public void enterFullScreen() {
        if (!normalScreen) {
            return;
        }
        normalScreen = false;
        // getLayoutParams returns the live object, and it is changed in place below. Width and
        // height are therefore copied to ints first, and exitFullScreen writes them back into the
        // same object.
        normalParams = getLayoutParams();
        if (normalParams != null) {
            normalWidth = normalParams.width;
            normalHeight = normalParams.height;
        }
        Activity activity = findActivity(getContext());
        if (activity != null) {
            // Landscape is requested from the activity found by unwrapping the context. Without an
            // activity, only the size changes.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // setLayoutParams makes the parent lay the view out again at MATCH_PARENT, so the view
            // fills its parent.
            setLayoutParams(params);
        }
    }

    /** Leaves full screen: the player gets its own size back (the caller restores portrait). */
    public void exitFullScreen() {
        if (normalScreen) {
            return;
        }
        normalScreen = true;
        // If the view had no layout params when it entered full screen, only the flag is reset
        // here.
        if (normalParams != null) {
            normalParams.width = normalWidth;
            normalParams.height = normalHeight;
            setLayoutParams(normalParams);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // stopPlayback releases the player when the view leaves the window, so the video does not
        // keep playing off screen.
        videoView.stopPlayback();
        super.onDetachedFromWindow();
    }

    private static Activity findActivity(Context context) {
        // Contexts such as a ContextThemeWrapper wrap the activity, so the loop unwraps them until
        // it reaches an Activity. For a non-activity context such as the application context it
        // returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
