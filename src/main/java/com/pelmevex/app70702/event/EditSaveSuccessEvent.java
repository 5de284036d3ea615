package com.pelmevex.app70702.event;

/**
 *  编辑保存成功事件
 */
public class EditSaveSuccessEvent {
}
