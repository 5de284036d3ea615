package com.pelmevex.app70702.event;

/**
 *  显示输入框
 */
public class ShowKeyboardEvent {
}
