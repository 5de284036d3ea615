package liveutil;

/**
 * Stands in for the live-streaming SDK's background-music player (a device service that can't be
 * had here): it keeps whether music is playing.
 */
public final class MusicPlayer {
    public static final MusicPlayer instance = new MusicPlayer();
    private boolean playing;

    private MusicPlayer() {
    }

    public static MusicPlayer getInstance() {
        return instance;
    }

    public void play(String path) {
        playing = true;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stop() {
        playing = false;
    }
}
