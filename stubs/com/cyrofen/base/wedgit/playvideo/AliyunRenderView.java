/* Stand-in for the Aliyun player's render view (its native decoder and renderer can't run here). */
package com.cyrofen.base.wedgit.playvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;

/**
 * A video view that keeps what it is told (source, state, mute, loop, speed, scale mode) and
 * answers like the player would, without decoding anything: setDataSource makes it initalized,
 * prepare reports prepared (or an error when there is no source) and starts when auto-play is on
 * or start was asked for, start reports started and, the first time after a source, that
 * rendering began; pause, stop and release move the state on. Listener calls come afterwards on
 * the main thread, as the player's do.
 */
public class AliyunRenderView extends FrameLayout {

    /** Error code reported when prepare finds no source. */
    public static final int ERROR_NO_SOURCE = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IPlayer.OnPreparedListener onPreparedListener;
    private IPlayer.OnErrorListener onErrorListener;
    private IPlayer.OnRenderingStartListener onRenderingStartListener;
    private IPlayer.OnStateChangedListener onStateChangedListener;
    private UrlSource dataSource;
    private int playerState = IPlayer.idle;
    private boolean preparing;
    private boolean startWhenPrepared;
    private boolean renderingStarted;
    private boolean autoPlay;
    private boolean mute;
    private boolean loop;
    private float speed = 1f;
    private IPlayer.ScaleMode scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;

    public AliyunRenderView(Context context) {
        super(context);
    }

    public AliyunRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener listener) {
        this.onRenderingStartListener = listener;
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        this.onStateChangedListener = listener;
    }

    public void setDataSource(UrlSource source) {
        mainHandler.removeCallbacksAndMessages(null);
        dataSource = source;
        preparing = false;
        startWhenPrepared = false;
        renderingStarted = false;
        changeState(IPlayer.initalized);
    }

    public UrlSource getDataSource() {
        return dataSource;
    }

    public void prepare() {
        if (dataSource == null || TextUtils.isEmpty(dataSource.getUri())) {
            changeState(IPlayer.error);
            final ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setCode(ERROR_NO_SOURCE);
            errorInfo.setMsg("no data source");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (onErrorListener != null) {
                        onErrorListener.onError(errorInfo);
                    }
                }
            });
            return;
        }
        preparing = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                preparing = false;
                playerState = IPlayer.prepared;
                notifyStateChanged(IPlayer.prepared);
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
                if (autoPlay || startWhenPrepared) {
                    startWhenPrepared = false;
                    start();
                }
            }
        });
    }

    public void start() {
        if (preparing) {
            startWhenPrepared = true;
            return;
        }
        if (playerState != IPlayer.prepared && playerState != IPlayer.paused
                && playerState != IPlayer.completion) {
            return;
        }
        changeState(IPlayer.started);
        if (!renderingStarted) {
            renderingStarted = true;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (onRenderingStartListener != null) {
                        onRenderingStartListener.onRenderingStart();
                    }
                }
            });
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (playerState == IPlayer.started) {
            changeState(IPlayer.paused);
        }
    }

    public void stop() {
        mainHandler.removeCallbacksAndMessages(null);
        preparing = false;
        startWhenPrepared = false;
        if (playerState != IPlayer.idle && playerState != IPlayer.stopped) {
            changeState(IPlayer.stopped);
        }
    }

    /**
     * Lets the source go and goes back to idle; listeners stay set.
     */
    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
        dataSource = null;
        preparing = false;
        startWhenPrepared = false;
        renderingStarted = false;
        playerState = IPlayer.idle;
    }

    public int getPlayerState() {
        return playerState;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    public void setScaleModel(IPlayer.ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public IPlayer.ScaleMode getScaleModel() {
        return scaleMode;
    }

    /**
     * Sets the state now and tells the listener afterwards on the main thread.
     */
    private void changeState(final int newState) {
        playerState = newState;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyStateChanged(newState);
            }
        });
    }

    private void notifyStateChanged(int newState) {
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(newState);
        }
    }
}
