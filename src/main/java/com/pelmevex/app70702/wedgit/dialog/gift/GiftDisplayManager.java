/*
 * Keeps at most five gift toasts on screen at once, each in a fixed slot that sets its vertical
 * position. Each shown toast gets a timer that frees its slot and dismisses it after 3 seconds.
 * clear cancels those timers and takes down any toasts still showing.
 */
package com.pelmevex.app70702.wedgit.dialog.gift;

import android.os.Handler;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app70702.entity.gift.GiftDisplayEntity;

public class GiftDisplayManager {

    private static GiftDisplayManager mInstance;
    /**
     * Slot i is null when free; an occupied slot holds the toast showing at vertical offset i.
     */
    private GiftDisplayDialog[] displayDialogs = new GiftDisplayDialog[5];
    private Handler mHandler;

    private FragmentManager mFragmentManager;

    private GiftDisplayManager() {
        // Handler() binds to the Looper of the thread that first calls getInstance, and the
        // delayed dismissals run on that thread.
        mHandler = new Handler();
    }

    public static GiftDisplayManager getInstance() {
        if (mInstance == null) {
            synchronized (GiftDisplayManager.class) {
                if (mInstance == null) {
                    mInstance = new GiftDisplayManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Takes the lowest free slot: with slots 0 and 1 busy, the new toast goes into slot 2. When
     * all five slots are busy, the gift is dropped and nothing is queued.
     */
    public void showGift(GiftDisplayEntity displayEntity, FragmentManager fragmentManager) {
        final GiftDisplayDialog displayDialog = new GiftDisplayDialog();
        mFragmentManager = fragmentManager;
        int position = displayDialogs.length;
        for (int i = 0; i < displayDialogs.length; i++) {
            if (displayDialogs[i] == null) {
                position = i;
                break;
            }
        }
        // all slots taken
        if (position >= displayDialogs.length) {
            return;
        }
        // The data and slot are set before show, because the dialog reads them when it sets up its
        // window.
        displayDialog.setData(displayEntity, position);
        displayDialog.show(fragmentManager);
        displayDialogs[position] = displayDialog;
        final int finalPosition = position;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The slot is freed before dismissing, so a gift arriving later can reuse the
                // position right away.
                displayDialogs[finalPosition] = null;
                displayDialog.dismiss();
            }
        }, 3000);
    }

    /**
     * This cancels pending removals, dismisses the dialogs that are still showing and frees
     * their slots.
     */
    public void clear(){
        // removeCallbacksAndMessages(null) cancels every pending 3-second dismissal this manager
        // has posted.
        if(mHandler!=null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        for (int i = 0; i < displayDialogs.length; i++) {
            if (displayDialogs[i] != null) {
                displayDialogs[i].dismiss();
                displayDialogs[i] = null;
            }
        }
    }
}
