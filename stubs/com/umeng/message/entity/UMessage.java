package com.umeng.message.entity;

/**
 * Stand-in for the Umeng push SDK's message (the push service can't be had here).
 */
public class UMessage {
}
