/*
 * Carries one flag for whether video may play on its own; false until setAutoPlay is called.
 */
package com.pelmevex.app70702.event.pai;

/**
 * 是否能自动播放视频事件
 */
public class AutoPlayVideoEvent {

    private boolean isAutoPlay;

    public boolean isAutoPlay() {
        return isAutoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
    }
}
