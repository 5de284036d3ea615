/*
 * Builds a bottom-anchored dialog in code with a SeekBar measured in milliseconds and a confirm
 * text. Each user-made change to the bar is reported through onCoverScroll. Confirm reports the
 * bar's final value through onCoverSelected and then dismisses. setVideo sets the bar's range and
 * starting point.
 */
package com.pelmevex.app70702.wedgit.camera.cover;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Choosing the cover: a bar over the video's length (ms); moving it shows that frame, 确定 takes
 * the time and closes.
 */
public class CoverBottomSheet extends Dialog {
    private final SeekBar seekBar;
    private CoverSelectListener listener;

    public CoverBottomSheet(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.BLACK);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // fromUser filters out the setProgress call in setVideo, so positioning the bar
                // does not fire a scroll.
                if (fromUser && listener != null) {
                    listener.onCoverScroll(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setTextColor(Color.WHITE);
        // This padding is in raw pixels, not dp.
        confirm.setPadding(24, 24, 24, 24);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reads the bar at click time. The dialog closes even when no listener is set.
                    listener.onCoverSelected(seekBar.getProgress());
                }
                dismiss();
            }
        });
        content.addView(seekBar);
        content.addView(confirm);
        setContentView(content);
        // The window is anchored to the bottom, fills the width and is as tall as its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setCoverSelectListener(CoverSelectListener listener) {
        this.listener = listener;
    }

    /** The video (its frames come through the listener) and the cover time the bar starts at. */
    public void setVideo(String videoPath, long durationMs, long coverTimeMs) {
        // Max is set before progress because SeekBar clamps progress to the current max. With the
        // default max of 100, setting a progress of 5000 first would leave it at 100.
        seekBar.setMax((int) durationMs);
        seekBar.setProgress((int) coverTimeMs);
    }

    public interface CoverSelectListener {
        void onCoverScroll(int timeMs);

        void onCoverSelected(int timeMs);
    }
}
