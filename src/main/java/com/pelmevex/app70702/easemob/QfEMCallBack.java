/*
 * Adds a hook to the Hyphenate callback that receives an EMMessage.
 */
package com.pelmevex.app70702.easemob;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;

public interface QfEMCallBack extends EMCallBack {

    void preHandleMessage(EMMessage message);
}
