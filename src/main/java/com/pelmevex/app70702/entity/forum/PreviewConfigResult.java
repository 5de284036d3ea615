/*
 * Holds preview task info and settings; toString shows both and prints null for either one left
 * unset.
 */
package com.pelmevex.app70702.entity.forum;

/**
 * @类描述：接口数据返回类
 */

public class PreviewConfigResult {
    public TaskReplyInfo task_info;//不为null表示开启预览
    public PreviewSetting setting;//预览相关的设置

    @Override
    public String toString() {
        return "PreviewConfigResult{" +
                "task_info=" + task_info +
                ", setting=" + setting +
                '}';
    }
}
