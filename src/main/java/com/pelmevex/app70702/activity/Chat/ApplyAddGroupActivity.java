package com.pelmevex.app70702.activity.Chat;

/**
 * The request to join a group chat, opened through the router key ApplyAddGroupActivity: the same
 * screen as the group's join page ({@link JoinGroupConfirmActivity}, with its "gid").
 */
public class ApplyAddGroupActivity extends JoinGroupConfirmActivity {
}
