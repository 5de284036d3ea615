/*
 * Process-wide singleton that holds the gift picker's shared state: the currently selected gift
 * and the quantity to send. Selection listeners, keyed by an int position, are told when a gift is
 * selected or deselected. A single count listener is told when the quantity changes or would drop
 * below the minimum. Every selection change resets the quantity to 1. clean resets selection,
 * count and selection listeners but keeps the count listener.
 */
package com.pelmevex.app70702.wedgit.dialog.gift;

import android.util.SparseArray;

import com.pelmevex.app70702.entity.gift.GiftDialogEntity;

public class GiftDialogManager {

    private static GiftDialogManager mInstance;

    /**
     * Keyed by the position passed to addOnGiftSelectedListener; registering again with the same
     * key replaces the earlier listener.
     */
    private SparseArray<OnGiftSelectedListener> mGiftSelectedListeners = new SparseArray<>();
    private GiftDialogEntity mCurrentGift;
    private int mGiftNum = 1;


    private OnGiftNumChangedListener mGiftNumChangedListener;

    public static final GiftDialogEntity NO_SELECTED = null;

    public static GiftDialogManager getInstance() {
        if (mInstance == null) {
            synchronized (GiftDialogManager.class) {
                if (mInstance == null) {
                    mInstance = new GiftDialogManager();
                }
            }
        }
        return mInstance;
    }


    /**
     * Works as a toggle. Choosing the current gift again sends onNoSelected to all listeners and
     * clears the selection; any other gift sends onSelected and becomes current. A null gift
     * returns early and leaves the count unchanged; otherwise the count is reset to 1 and the
     * count listener is notified.
     */
    public void selectGift(GiftDialogEntity gift) {
        if (gift == null) {
            return;
        }
        if (gift.equals(mCurrentGift)) {
            for (int i = 0; i < mGiftSelectedListeners.size(); i++) {
                mGiftSelectedListeners.get(mGiftSelectedListeners.keyAt(i)).onNoSelected();
            }
            mCurrentGift = NO_SELECTED;
        } else {
            for (int i = 0; i < mGiftSelectedListeners.size(); i++) {
                mGiftSelectedListeners.get(mGiftSelectedListeners.keyAt(i)).onSelected(gift);
            }
            mCurrentGift = gift;
        }
        setGiftNum(1);
    }

    /**
     * @return 返回当前选中的礼物，如果未选中类型返回null
     */
    public GiftDialogEntity getCurrentGift() {
        return mCurrentGift;
    }

    public boolean isGiftSelected(GiftDialogEntity gift) {
        // False whenever nothing is selected, even if gift is also null.
        return mCurrentGift != null && mCurrentGift.equals(gift);
    }

    /**
     * Increments while the count is 0 or more: from 3 it becomes 4, and onNumChanged(4) fires. For
     * a negative count, it reports onNumTooSmall instead.
     */
    public void addGiftNum() {
        if (mGiftNum >= 0) {
            mGiftNum++;
            setGiftNum(mGiftNum);
        } else {
            if (mGiftNumChangedListener != null) {
                mGiftNumChangedListener.onNumTooSmall();
            }
        }
    }

    /**
     * The lower bound is 1. From 2 it drops to 1 and fires onNumChanged(1); at 1 or below it
     * leaves the count unchanged and fires onNumTooSmall.
     */
    public void reduceGiftNum() {
        if (mGiftNum > 1) {
            mGiftNum--;
            setGiftNum(mGiftNum);
        } else {
            if (mGiftNumChangedListener != null) {
                mGiftNumChangedListener.onNumTooSmall();
            }
        }

    }

    /**
     * Stores any value without checking it and always notifies the count listener, when one is
     * set.
     */
    public void setGiftNum(int giftNum) {
        this.mGiftNum = giftNum;
        if (mGiftNumChangedListener != null) {
            mGiftNumChangedListener.onNumChanged(giftNum);
        }
    }

    public int getGiftNum() {
        return mGiftNum;
    }

    public void addOnGiftSelectedListener(int postion, OnGiftSelectedListener listener) {
        mGiftSelectedListeners.put(postion, listener);
    }

    public void setOnGiftNumChangedListener(OnGiftNumChangedListener listener) {
        this.mGiftNumChangedListener = listener;
    }

    public void clean() {
        mCurrentGift = null;
        mGiftNum = 1;
        mGiftSelectedListeners.clear();
    }

    public interface OnGiftSelectedListener {
        void onSelected(GiftDialogEntity gift);

        void onNoSelected();
    }

    public interface OnGiftNumChangedListener {
        void onNumChanged(int giftNum);

        void onNumTooSmall();
    }
}
