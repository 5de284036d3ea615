/*
 * Singleton wrapper around one AliyunRenderView at a time. init() stops whatever view was bound,
 * binds the new one and sets scale, looping and autoplay. play, pause, resume, speed and stop then
 * act on that view, and do nothing before the first init.
 */
package player;

import android.app.Activity;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.cyrofen.base.wedgit.playvideo.AliyunRenderView;

import com.pelmevex.app70702.util.live.PlayVideoUtil;

/**
 * Stops what the app is playing on a screen before another sound starts there; plays one video at
 * a time in the video view given to {@link #init} (the short-video feed's row on screen).
 */
public final class PlayerController {
    public static final PlayerController INSTANCE = new PlayerController();

    private PlayerController() {
    }

    private AliyunRenderView videoView;

    /**
     * Pauses rather than stops, so resume() can continue from the same position, then has
     * PlayVideoUtil release the audio manager.
     */
    public void stop(Activity activity) {
        pause();
        PlayVideoUtil.INSTANCE.releaseAudioManager();
    }

    /** The view the next videos play in. */
    public void init(Activity activity, AliyunRenderView videoView, IPlayer.ScaleMode scaleMode, boolean loop) {
        // The previously bound view is stopped before the reference is replaced, so two videos
        // never keep playing together.
        stop();
        this.videoView = videoView;
        videoView.setScaleModel(scaleMode);
        videoView.setLoop(loop);
        videoView.setAutoPlay(true);
    }

    public AliyunRenderView getVideoView() {
        return videoView;
    }

    public void play(UrlSource source) {
        if (videoView != null) {
            videoView.setDataSource(source);
            // With autoplay set in init, setting the source and preparing is enough; playback
            // starts once preparation completes.
            videoView.prepare();
        }
    }

    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void resume() {
        if (videoView != null) {
            videoView.start();
        }
    }

    public void setSpeed(float speed) {
        if (videoView != null) {
            videoView.setSpeed(speed);
        }
    }

    public void stop() {
        if (videoView != null) {
            videoView.stop();
        }
    }
}
