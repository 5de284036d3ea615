/*
 * Plays a video full screen, from a local path or after downloading a remote one, and shows a
 * cover image until playback begins. init reads the path, cover, loop and mute extras and wires up
 * the render view. A path without "http" plays at once; otherwise VideoDownloader fetches it and
 * the returned local file is played. Playback goes through the shared PlayVideoUtil singleton,
 * whose start, pause and destroy follow the activity lifecycle. The static resultListener is set
 * by navToActivity before launch and receives an empty string when the user confirms deletion.
 */
package com.pelmevex.app70702.activity.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.pelmevex.app70702.R;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.base.VideoDownload.DownloadCallback;
import com.pelmevex.app70702.base.VideoDownload.VideoDownloader;
import com.pelmevex.app70702.newforum.callback.GetDataListener;
import com.pelmevex.app70702.util.live.PlayVideoUtil;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.pelmevex.app70702.wedgit.listVideo.widget.CircleProgressView;
import com.cyrofen.base.wedgit.playvideo.AliyunRenderView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.ThemeUtils;

import okhttp3.Call;

/**
 * ================================================
 *
 * @Description: 播放本地大视频/在线
 * ================================================
 */
public class PublishViewVideoActivity extends BaseActivity implements IPlayer.OnPreparedListener, IPlayer.OnErrorListener {
    //视频路径，本地文件或网络地址
    public static final String VIDEO_PATH = "video_path";
    public static final String COVER_PATH = "cover_url";

    public static final String VIDEO_WIDTH = "width";
    public static final String VIDEO_HEIGHT = "height";
    //是否循环播放
    public static final String LOOP = "no_loop";
    //是否默认静音
    public static final String MUTE = "need_mute";

    /**
     * The initial value is always replaced in init, where a missing LOOP extra yields true, so a
     * launch through navToActivity loops.
     */
    private boolean mLoop = false;
    private boolean mMute = false;

    private String mCoverUrl;
    private String mPath;

    private RelativeLayout rlRoot;
    private SimpleDraweeView sdvCover;

    private CircleProgressView circleProgressView;

    private RelativeLayout rlTop;
    private ImageView imvBack;
    private Button btnDelete;
    /**
     * Held statically because a listener cannot travel in the Intent; each navToActivity call
     * replaces it, and nothing here clears it.
     */
    private static GetDataListener<String> resultListener;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(com.pelmevex.app70702.R.layout.activity_publish_view_video);

        rlRoot = findViewById(com.pelmevex.app70702.R.id.rl_root);
        sdvCover = (SimpleDraweeView) findViewById(com.pelmevex.app70702.R.id.sdv_cover);

        circleProgressView = (CircleProgressView) findViewById(com.pelmevex.app70702.R.id.circleProgressView);

        rlTop = (RelativeLayout) findViewById(com.pelmevex.app70702.R.id.rl_top);
        btnDelete = (Button) findViewById(com.pelmevex.app70702.R.id.btn_delete);
        imvBack = (ImageView) findViewById(com.pelmevex.app70702.R.id.imv_back);

        // Requires an extras bundle; if VIDEO_PATH is absent, mPath is null and the contains check
        // below throws.
        mPath = getIntent().getExtras().getString(VIDEO_PATH);
        mCoverUrl = getIntent().getExtras().getString(COVER_PATH);
        mLoop = getIntent().getExtras().getBoolean(LOOP, true);
        mMute = getIntent().getExtras().getBoolean(MUTE, false);
        //开启侧滑返回
        setSlideBack();
        // The view must be bound before initVideoView, which registers this activity's listeners
        // on it.
        videoView = (AliyunRenderView) findViewById(R.id.videoview_display);
        initVideoView();

        if (!mPath.contains("http")) {
            if (!StringUtils.isEmpty(mCoverUrl)) {
                sdvCover.setVisibility(View.VISIBLE);
                if (mCoverUrl.contains("http"))
                    ImageLoader.loadResize(sdvCover, mCoverUrl, 200, 200);
                else
                    ImageLoader.loadResize(sdvCover, "file://" + mCoverUrl, 200, 200);

            } else {
                sdvCover.setVisibility(View.GONE);
            }

            startPlayVideo(mPath);
        } else {
            initRemoteVideo();
        }

        imvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private AliyunRenderView videoView;
    private Call mDownloadCall;
    /**
     * Set in onDestroy so a download that finishes after the screen is gone neither touches views
     * nor starts playback.
     */
    private boolean mDestroyed = false;

    private void initVideoView() {
        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(this);
        // Hides the cover on the first rendered frame; INVISIBLE keeps its layout space, so
        // nothing shifts.
        videoView.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                sdvCover.setVisibility(View.INVISIBLE);
            }
        });

        if (mMute)
            videoView.setMute(true);
    }


    /**
     * Posted so the bar has been measured; it jumps to fully above its resting place (minus its
     * height) and slides down to 0 over 300 ms.
     */
    private void showTop() {
        rlTop.post(new Runnable() {
            @Override
            public void run() {
                rlTop.setTranslationY(-rlTop.getHeight());
                rlTop.animate().translationY(0).setDuration(300).start();
            }
        });
    }

    /**
     * Slides the bar up by its own height, which leaves a negative translation that the root tap
     * handler reads as hidden.
     */
    private void hideTop() {
        rlTop.post(new Runnable() {
            @Override
            public void run() {
                rlTop.animate().translationY(-rlTop.getHeight()).setDuration(300).start();
            }
        });
    }

    @Override
    public void onPrepared() {
        // 低版本系统在准备完成后淡出封面，其余版本在首帧渲染时隐藏封面
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            LogUtils.d("ready to start");
            if (sdvCover.getVisibility() == View.VISIBLE) {
                // Waits 200 ms, then fades over 500 ms; visibility is set right after the
                // animation starts, so the cover stays hidden once the fade ends.
                videoView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                        animation.setDuration(500);
                        sdvCover.startAnimation(animation);
                        sdvCover.setVisibility(View.INVISIBLE);
                    }
                }, 200);

            }
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // Shows the player's error code only; playback is not retried and the screen stays open.
        Toast.makeText(mContext, "播放出错，错误码 " + errorInfo.getCode(), Toast.LENGTH_SHORT).show();
    }

    private void initRemoteVideo() {
        if (!StringUtils.isEmpty(mCoverUrl)) {
            sdvCover.setVisibility(View.VISIBLE);
            ImageLoader.loadResize(sdvCover, mCoverUrl, 200, 200);
        } else {
            sdvCover.setVisibility(View.GONE);
        }

        circleProgressView.setVisibility(View.VISIBLE);
        VideoDownloader.getInstance().loadVideo(mPath, new DownloadCallback() {
            @Override
            protected void onCancel() {

            }

            @Override
            protected void onDownloadSuccess(String localPath) {
                // From here on mPath names the downloaded local file, not the URL.
                mPath = localPath;

                // Switches to the UI thread before touching views and the player.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mDestroyed) {
                            return;
                        }
                        circleProgressView.setVisibility(View.GONE);

                        startPlayVideo(mPath);
                    }
                });
            }

            @Override
            protected void onDownloadFailure(String msg) {
                // A failed download closes the screen without any message.
                finish();
            }

            @Override
            protected void onStartDownload(Call call) {
                // Kept so onDestroy can cancel a download still in flight.
                mDownloadCall = call;
            }

            @Override
            protected void onDownloadProgress(final long progress, final long total, boolean done) {
                circleProgressView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Float division gives the fraction done; for example 3000 of 12000 bytes
                        // gives 0.25. A total of zero yields a non-finite float rather than an
                        // exception.
                        circleProgressView.setProgress(progress * 1.f / total);
                    }
                });
            }
        });
    }

    /**
     * Configures the shared player with aspect-fit scaling and the loop flag, then sets the
     * source. The tap and delete handlers are attached only here, so for remote videos they do
     * nothing until the download completes.
     */
    private void startPlayVideo(String filePath) {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(filePath);
        PlayVideoUtil.INSTANCE.initAliPlayer(this, videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, mLoop);
        PlayVideoUtil.INSTANCE.setLocalSource(urlSource);

        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative translation means the bar is hidden or sliding away.
                if (rlTop.getTranslationY() < 0) {
                    showTop();
                } else {
                    hideTop();
                }
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出弹框
                final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                dialog.showInfo("确定删除此内容吗？", "确定", "取消");
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a listener, OK does nothing and the dialog stays open; with one,
                        // the caller gets an empty string and the screen closes.
                        if (resultListener != null) {
                            resultListener.getData("");
                            finish();
                            dialog.dismiss();
                        }
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void setAppTheme() {
        setTransparencyBar(false);
    }

    @Override
    protected void onStart() {
        ThemeUtils.hideSystemUI(this);
        super.onStart();
        // start is also called in onResume, so a normal launch calls it twice.
        PlayVideoUtil.INSTANCE.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PlayVideoUtil.INSTANCE.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlayVideoUtil.INSTANCE.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set before cancelling, so a callback already queued on the UI thread sees it
        // and returns.
        mDestroyed = true;
        if (mDownloadCall != null) {
            mDownloadCall.cancel();
        }
        PlayVideoUtil.INSTANCE.destroy();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super.
        finish();
    }

    /**
     * 进入
     * @param path 视频路径，本地文件或网络地址
     */
    public static void navToActivity(Context mContext, String path, String coverUrl,GetDataListener<String> mResultListener) {
        // Only the path and cover are put into the Intent, so the screen starts with loop on and
        // mute off.
        resultListener = mResultListener;
        Intent intent = new Intent(mContext, PublishViewVideoActivity.class);
        intent.putExtra(VIDEO_PATH, path);
        intent.putExtra(COVER_PATH, coverUrl);
        mContext.startActivity(intent);
    }

}
