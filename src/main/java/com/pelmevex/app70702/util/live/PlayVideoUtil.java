/*
 * One shared instance holds at most one audio manager and one player view. initAliPlayer takes the
 * focus and binds a view, setLocalSource prepares the source and auto-play starts it, and destroy
 * releases the view and the focus. start and pause do nothing while no view is bound.
 */
package com.pelmevex.app70702.util.live;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.cyrofen.base.wedgit.playvideo.AliyunRenderView;

/**
 * Takes and gives back the audio focus while the app plays a sound of its own; plays a video in
 * one player view at a time (the publish screens' video viewer).
 */
public final class PlayVideoUtil {
    public static final PlayVideoUtil INSTANCE = new PlayVideoUtil();

    private AudioManager audioManager;
    private AliyunRenderView player;

    private PlayVideoUtil() {
    }

    public void getAudioManagerFocus(Activity activity) {
        if (activity == null) {
            return;
        }
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Transient focus with a null listener: other apps are asked to pause, and this code is
        // never told if the focus is lost.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public void releaseAudioManager() {
        if (audioManager != null) {
            // Abandoning with null matches the null listener used in the request.
            audioManager.abandonAudioFocus(null);
            audioManager = null;
        }
    }

    /** The player view the next source plays in, with its scale mode and looping. */
    public void initAliPlayer(Activity activity, AliyunRenderView view, IPlayer.ScaleMode scaleMode, boolean loop) {
        // Focus is requested on every call, before the view is stored.
        getAudioManagerFocus(activity);
        player = view;
        player.setScaleModel(scaleMode);
        player.setLoop(loop);
        // Auto-play is always on, so the prepare call in setLocalSource leads to playback without
        // a start call.
        player.setAutoPlay(true);
    }

    /** Plays a file (or address) in the player view. */
    public void setLocalSource(UrlSource source) {
        // A source given before initAliPlayer or after destroy is dropped.
        if (player != null) {
            player.setDataSource(source);
            player.prepare();
        }
    }

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void destroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        releaseAudioManager();
    }
}
