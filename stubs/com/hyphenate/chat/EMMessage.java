package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate IM SDK's message (native code and its server can't be had here).
 */
public class EMMessage {
}
