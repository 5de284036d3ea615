/*
 * Serializable task state: progress against a limit, reward flags, navigation name and link, and
 * an envelope skin.
 */
package com.pelmevex.app70702.entity.forum;

import com.pelmevex.app70702.entity.my.Envelope_skin;

import java.io.Serializable;

public class TaskReplyInfo implements Serializable {
    public int progress;// 当前任务进行到那一步（已经参加了几个活动）
    /**
     * name defaults to an empty string and is_open to 1, so a new instance reads as open.
     */
    public String name = "";// 导航名称
    public int is_open = 1;// 是否开启浮窗口
    public int conditions;// 最多参加多少个活动
    public int is_finish;// 是否已经领取参加任务的奖励
    public int ping_open = 0;// 帖子点赞的模块 是否开启
    public int now_finish;// 已经领取参加任务的奖励显示的数字
    public String link;// 导航的跳转链接
    public Envelope_skin envelope;

    @Override
    public String toString() {
        // Omits ping_open; the other fields print as stored, with envelope shown through its own
        // toString.
        return "TaskReplyInfo{" +
                "progress=" + progress +
                ", name='" + name + '\'' +
                ", is_open=" + is_open +
                ", conditions=" + conditions +
                ", is_finish=" + is_finish +
                ", now_finish=" + now_finish +
                ", link='" + link + '\'' +
                ", envelope=" + envelope +
                '}';
    }
}
