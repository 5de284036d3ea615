package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate IM SDK's message body (native code and its server can't be had
 * here): what a message carries.
 */
public abstract class EMMessageBody {
}
