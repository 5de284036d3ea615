package com.pelmevex.app70702.fragment.pai.listener;

/**
 * Single-method callback invoked when a loading step finishes.
 */
public interface OnLoadingFinishListener {
    void onLoadingFinish();
}
