package player;

import android.app.Activity;

import com.pelmevex.app70702.util.live.PlayVideoUtil;

/** Stops what the app is playing on a screen before another sound starts there. */
public final class PlayerController {
    public static final PlayerController INSTANCE = new PlayerController();

    private PlayerController() {
    }

    public void stop(Activity activity) {
        PlayVideoUtil.INSTANCE.releaseAudioManager();
    }
}
