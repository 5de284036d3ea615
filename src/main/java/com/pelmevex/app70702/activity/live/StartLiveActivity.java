/*
 * Runs the host's side of a live. The start panel creates the live, and showLiveInfo then swaps to
 * the live panel and starts the stream. The live panel's two buttons confirm through dialogs and
 * lead to finishLive, which works out the stream's duration and sends live/close. Its public flags
 * and fields are state shared with the callback and listener classes it passes itself to. handler
 * starts the stream when it receives message 100 and records the start time that finishLive
 * measures from.
 */
package com.pelmevex.app70702.activity.live;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.pelmevex.app70702.apiservice.LiveService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.databinding.ActivityStartliveBinding;
import com.pelmevex.app70702.entity.live.LiveEntity;
import com.pelmevex.app70702.wedgit.dialog.LoadingDialog;

import api.ApiClient;
import config.ApiConfig;
import liveutil.StreamingManager;

/**
 * The host's live screen (router key StartLiveActivity): the start panel creates the live
 * (live/create, LiveInfoCallback shows it and the stream starts after LiveStartDelayCallback);
 * the live panel leaves it running for now or ends it (live/close, LiveFinishCallback opens
 * LiveFinishActivity with the stream's figures). The stream itself is the streaming stand-in
 * (liveutil.StreamingManager). The first commit lacks it: the holder of the live room's callbacks
 * and listeners under the name its callers and the router start.
 */
public class StartLiveActivity extends BaseActivity {
    /**
     * Public flags read and written by the callbacks and listeners this screen hands itself to.
     * stopped is true between onStop and the next onStart.
     */
    public boolean liveFinished;
    public boolean closeRequested;
    public boolean stopped;
    public boolean musicPlaying;
    public boolean musicClosed;
    public String selectedMusic;
    public String selectedMusicName;
    /**
     * Holds the created live; it stays null until showLiveInfo succeeds, and finishLive reads the
     * live id from it.
     */
    public BaseEntity<LiveEntity> liveBean;
    /**
     * Set by finishLive as hours:minutes:seconds before live/close is sent.
     */
    public String duration;
    public Dialog loadingDialog;
    public OptionsPicker optionsPicker;
    /**
     * Runs on the main thread. Message 100 starts the stream and stamps startedAt; every other
     * message is consumed and ignored.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 100) {
            StreamingManager.startStreaming();
            startedAt = SystemClock.elapsedRealtime();
        }
        return true;
    });
    private ActivityStartliveBinding binding;
    private long startedAt;

    /** A picker of the live's options; the first commit's StartButtonClickListener confirms it. */
    public static class OptionsPicker extends Dialog {
        /**
         * Run whenever returnData is called, so the picker's owner decides what confirming it
         * does.
         */
        private final Runnable onReturn;

        public OptionsPicker(Context context, Runnable onReturn) {
            super(context);
            this.onReturn = onReturn;
        }

        public void returnData() {
            onReturn.run();
        }
    }

    /**
     * Exposes the binding to the callback and listener classes that update this screen.
     */
    public ActivityStartliveBinding binding() {
        return binding;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The factory builds the view binding; the result is cast to ActivityStartliveBinding.
        binding = (ActivityStartliveBinding) new StartLiveBindingFactory(this).invoke();
        // The restart listener is registered with StreamingManager before any stream starts.
        StreamingManager.setStreamingSessionCallback(new RestartStreamListener());
        binding.startPanel.btnConfirm.setText("开始直播");
        binding.startPanel.btnCancel.setText("返回");
        binding.livePanel.btnConfirm.setText("暂时离开");
        binding.livePanel.btnCancel.setText("结束直播");
        binding.startPanel.btnConfirm.setOnClickListener(v -> createLive());
        binding.startPanel.btnCancel.setOnClickListener(v -> finish());
        // The action keys "living" and "closelive" tell LiveDialogClickListener which path to take
        // once the dialog's OK button is tapped.
        binding.livePanel.btnConfirm.setOnClickListener(v -> ask("离开后直播继续，确定暂时离开吗？", "living"));
        binding.livePanel.btnCancel.setOnClickListener(v -> ask("确定结束直播吗？", "closelive"));
        binding.musicIcon.setOnClickListener(v -> {
            Custom2btnDialog dialog = new Custom2btnDialog(this);
            // The "music" key goes to MusicStopDialogClickListener along with this screen.
            dialog.getOkButton().setOnClickListener(new MusicStopDialogClickListener(dialog, "music", this));
            dialog.showInfo("确定关闭音乐吗？", "确定", "取消");
        });
    }

    private void ask(String question, String action) {
        Custom2btnDialog dialog = new Custom2btnDialog(this);
        dialog.getOkButton().setOnClickListener(new LiveDialogClickListener(dialog, action, this));
        dialog.showInfo(question, "确定", "取消");
    }

    /**
     * All four buttons on both panels are switched together.
     */
    private void setButtonsEnabled(boolean enabled) {
        binding.startPanel.btnConfirm.setEnabled(enabled);
        binding.startPanel.btnCancel.setEnabled(enabled);
        binding.livePanel.btnConfirm.setEnabled(enabled);
        binding.livePanel.btnCancel.setEnabled(enabled);
    }

    private void createLive() {
        // The buttons are disabled and a loading dialog is shown, so more taps cannot send a
        // second create while this one is pending.
        setButtonsEnabled(false);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Only the title is filled from the form; every other create field goes as an empty string
        // or zero.
        ApiClient.getInstance().create(LiveService.class).createlive(ApiConfig.getBaseUrl() + "live/create",
                binding.etTitle.getText().toString(), "", "", "", "", 0.0, 0.0, 0, "", "")
                .enqueue(new LiveInfoCallback(this));
    }

    /** Shows the created live on the top bar and starts the stream after the start delay. */
    public void showLiveInfo(LiveEntity live, boolean keepLive) {
        // Without a live, only a toast is shown; the start panel stays and the stream is not
        // started.
        if (live == null) {
            Toast.makeText(this, "开播失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The live is wrapped in a new BaseEntity so finishLive can read its id later.
        liveBean = new BaseEntity<>();
        liveBean.setData(live);
        binding.topBar.hotLayout.tvHot.setText(live.hot);
        binding.topBar.tvWatchNum.setText(live.watch_num + "观看");
        binding.etTitle.setEnabled(false);
        // The start panel is hidden and the live panel shown, and the title is locked, since the
        // live now exists.
        binding.startPanel.getRoot().setVisibility(View.GONE);
        binding.livePanel.getRoot().setVisibility(View.VISIBLE);
        new LiveStartDelayCallback(this).onFinish();
    }

    /** Leaves the live (keepLive: it goes on) or ends it; LiveFinishCallback takes the answer. */
    public void finishLive(boolean keepLive) {
        // Measured from the stamp set at message 100. For 3725 seconds, 3725/3600 = 1, 3725/60%60
        // = 2 and 3725%60 = 5, giving "01:02:05".
        long seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000;
        duration = String.format(java.util.Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        // With no created live, the close request carries live_id 0.
        int liveId = liveBean == null ? 0 : liveBean.getData().id;
        ApiClient.getInstance().create(LiveService.class)
                .deletelive(ApiConfig.getBaseUrl() + "live/close?live_id=" + liveId + "&keep=" + (keepLive ? 1 : 0))
                .enqueue(new LiveFinishCallback(keepLive, this));
        // When keeping the live, the screen closes at once without waiting for the answer;
        // otherwise it stays open until LiveFinishCallback handles the result.
        if (keepLive) {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override
    protected void onDestroy() {
        // The restart listener is replaced by a no-op one before the screen is destroyed, so later
        // streaming session events no longer reach it.
        StreamingManager.setStreamingSessionCallback(new NoOpStreamListener());
        super.onDestroy();
    }
}
