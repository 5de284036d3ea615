package com.hyphenate.chat;

import java.io.File;

/**
 * Stand-in for the Hyphenate IM SDK's voice message body (native code and its server can't be had
 * here): the recording's local file.
 */
public class EMVoiceMessageBody extends EMFileMessageBody {
    public EMVoiceMessageBody(File localFile) {
        super(localFile.getAbsolutePath());
    }
}
