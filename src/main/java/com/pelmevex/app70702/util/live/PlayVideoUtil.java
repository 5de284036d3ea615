package com.pelmevex.app70702.util.live;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

/** Takes and gives back the audio focus while the app plays a sound of its own. */
public final class PlayVideoUtil {
    public static final PlayVideoUtil INSTANCE = new PlayVideoUtil();

    private AudioManager audioManager;

    private PlayVideoUtil() {
    }

    public void getAudioManagerFocus(Activity activity) {
        if (activity == null) {
            return;
        }
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public void releaseAudioManager() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
            audioManager = null;
        }
    }
}
