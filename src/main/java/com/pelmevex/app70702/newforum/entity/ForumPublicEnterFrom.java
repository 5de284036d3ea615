/*
 * Source-retained int constants 1 to 7 for where the publish page was entered from. The sources
 * include a web page script, the draft box, editing a draft, the default state, the forum home
 * page, an activity entry and a failed draft edit.
 */
package com.pelmevex.app70702.newforum.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ForumPublicEnterFrom {
    int FROMJS = 1;// 来自源自webviewActivity，js跳转到本发布器的参数传递过来为准
    int FROMDRAFT = 2;// 来自源自本界面的草稿箱，发布失败之后重新进入草稿箱然后发送帖子
    int FROMEDIT = 3;// 来自于草稿箱的编辑处理
    int FROMDEFAULT = 4;// 来自于本发布器的默认状态
    int FROMFORUM = 5;// 来自于论坛首页的默认状态
    int ACTIVITY = 6;// 来自活动中心或者初始化返回activity的进入参数
    int DRAFTNETERROR = 7;// 来自于草稿箱的编辑处理，编辑失败之后重新发布处理
}
