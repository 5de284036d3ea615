/*
 * Callback that hands the typed Editable text to a send handler.
 */
package com.pelmevex.app70702.emoji;

import android.text.Editable;

public interface OnSendClickListener {
    /**
     * 发送回调
     */
    void onClickSendButton(Editable text);
}
