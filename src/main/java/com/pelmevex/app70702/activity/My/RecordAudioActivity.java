/*
 * Keeps one piece of state per concern: recorder is non-null only while a recording runs, which
 * the record button uses to decide between start and stop. recordFile is the latest file in the
 * cache directory, and audio is what the screen shows and finally posts. init binds the views,
 * reads the "audio" extra and draws it with showAudio. A successful stop replaces audio with the
 * new recording and redraws. onDestroy releases a recorder left running.
 */
package com.pelmevex.app70702.activity.My;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.my.AudioInfoEntity;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;

import java.io.File;

import butterknife.ButterKnife;
import events.ListSelectEvent;
import storage.SpHelper;

/**
 * Recording the dating voice intro, starting from the current one ("audio"): a tap on the record
 * button starts the platform's recorder, a second tap stops it; the voice bar plays the recording,
 * delete drops it, and finishing hands the voice intro to the profile editor (a ListSelectEvent of
 * type 15). The first commit keeps only its ButterKnife binding: the screen has the binding's
 * fields and handlers.
 */
public class RecordAudioActivity extends BaseActivity {
    /**
     * Comes from the "audio" extra or is null. A successful stop replaces it, and delete marks it
     * with is_delete 1 instead of dropping it.
     */
    public AudioInfoEntity audio;
    Button btn_record;
    TextView tv_text_time;
    LinearLayout ll_time;
    TextView tv_second;
    LinearLayout ll_yuyintiao;
    TextView tv_description;
    LinearLayout ll_delete;
    TextView tv_yuyin_time;
    Button btn_play_anim;
    LinearLayout rl_finish;
    TextView tv_tips;
    ImageView img_head;

    /**
     * Non-null only between a successful start and the matching stop (or onDestroy). Every failure
     * path sets it back to null.
     */
    public MediaRecorder recorder;
    /**
     * Stays set after stop so delete can remove the file later.
     */
    public File recordFile;
    /**
     * Uses elapsedRealtime, which keeps counting regardless of wall-clock changes, so the duration
     * cannot go negative.
     */
    private long recordStart;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_record_audio);
        // Must run before anything below touches the bound fields.
        ButterKnife.bind(this);
        audio = (AudioInfoEntity) getIntent().getSerializableExtra("audio");
        // The same button toggles between start and stop, decided only by whether a recorder
        // exists.
        btn_record.setOnClickListener(v -> {
            if (recorder == null) {
                startRecording();
            } else {
                stopRecording();
            }
        });
        showAudio();
    }

    @Override
    public void setAppTheme() {
    }

    private void showAudio() {
        // A voice intro shows only when audio exists, is not marked deleted and has a non-empty
        // url. The bar and the delete button are shown or hidden together.
        boolean has = audio != null && audio.getIs_delete() != 1 && audio.getUrl() != null && !audio.getUrl().isEmpty();
        ll_yuyintiao.setVisibility(has ? View.VISIBLE : View.GONE);
        ll_delete.setVisibility(has ? View.VISIBLE : View.GONE);
        if (has) {
            // The length is shown in seconds followed by a double quote, for example 7 becomes 7".
            tv_yuyin_time.setText(audio.getAttach_time() + "\"");
        }
    }

    private void startRecording() {
        // Without the permission, this tap only requests it with request code 1 and returns, so
        // recording starts on a later tap once the permission is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            return;
        }
        // The timestamp in the name makes each recording a new file, so a new recording does not
        // overwrite the previous file.
        recordFile = new File(getCacheDir(), "voice_" + System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        try {
            // MediaRecorder requires this order: source, format, encoder, output file, prepare,
            // then start. A call out of order throws, and the catch below handles it.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // Releasing and nulling the recorder makes the next tap try start again instead of
            // calling stop on a recorder that never started.
            recorder.release();
            recorder = null;
            tv_tips.setText("录音失败");
            return;
        }
        // The clock starts only after start has succeeded, so setup time is not counted.
        recordStart = SystemClock.elapsedRealtime();
        tv_tips.setText("正在录音，点击结束");
    }

    private void stopRecording() {
        // Truncated to whole seconds: 2.9 s of recording gives 2.
        int seconds = (int) ((SystemClock.elapsedRealtime() - recordStart) / 1000);
        try {
            // stop throws a RuntimeException when no valid audio was captured, for example on a
            // very short tap. The half-written file is then deleted and no entity is made.
            recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            recordFile.delete();
            tv_tips.setText("录音失败");
            return;
        }
        recorder.release();
        recorder = null;
        // The path is also stored under "audio_record_path"; delete writes this key back to an
        // empty string.
        SpHelper.getInstance().putString("audio_record_path", recordFile.getAbsolutePath());
        // A fresh entity replaces the one from the extra, so the new recording carries only a url
        // and a length.
        audio = new AudioInfoEntity();
        audio.setUrl(recordFile.getAbsolutePath());
        audio.setAttach_time(seconds);
        tv_second.setText(seconds + "s");
        tv_tips.setText("点击重新录音");
        showAudio();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_yuyintiao) {
            // Each tap makes a new player, which is released either when playback completes or
            // when setup fails.
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(audio.getUrl());
                player.setOnCompletionListener(MediaPlayer::release);
                player.prepare();
                player.start();
            } catch (Exception e) {
                player.release();
            }
        } else if (id == R.id.ll_delete) {
            // recordFile is null until a recording has been made, so deleting an intro that came
            // from the extra removes no file.
            if (recordFile != null) {
                recordFile.delete();
                SpHelper.getInstance().putString("audio_record_path", "");
            }
            if (audio != null) {
                // The intro is marked deleted rather than nulled, so finish still posts it,
                // carrying is_delete 1.
                audio.setIs_delete(1);
            }
            showAudio();
        } else if (id == R.id.rl_finish) {
            // The event is posted only when there is an audio entity; the screen closes either
            // way.
            if (audio != null) {
                ListSelectEvent event = new ListSelectEvent();
                event.setType(15);
                event.setAudio(audio);
                MyApplication.getBus().post(event);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the microphone if the screen is left mid-recording. The partial file is left in
        // the cache.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }
}
