/*
 * Builds its two children in code and hides each until data arrives; updateVisibility then hides
 * the whole strip whenever both are gone. Two TaskReplyInfo values are kept. taskReplyInfo is set
 * by setTaskReplyInfo, by showReplyRedPacket and by the fetch, and its link is the one the text
 * opens. taskInfo is only stored and returned. updateTaskView shows whatever info it is given, so
 * showTaskInfo can change the text without changing which link a tap opens.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.apiservice.ForumService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.forum.TaskReplyInfo;
import com.pelmevex.app70702.util.LinkOpener;

import api.ApiClient;
import retrofit2.Call;

/**
 * The red-packet strip at the bottom of the thread screen: the reply task's progress ("name
 * progress/conditions", opening the task's link when tapped) and the thread's floating reward
 * icon (opening its link). The screen feeds it the task info that the thread, a like or a reply
 * returns, and asks it to fetch the current task info again ({@link #getReplyPackageTaskInfo()}).
 */
public class PostBottomRedPacket extends LinearLayout {
    private final TextView taskText;
    private final ImageView floatFrame;
    /**
     * Source of the link opened by tapping the progress text.
     */
    private TaskReplyInfo taskReplyInfo;
    /**
     * Held for callers only; nothing here reads it.
     */
    private TaskReplyInfo taskInfo;
    private String floatFrameDirect;

    public PostBottomRedPacket(Context context) {
        this(context, null);
    }

    public PostBottomRedPacket(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        taskText = new TextView(context);
        taskText.setTextColor(Color.parseColor("#FF4E4E"));
        taskText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        taskText.setVisibility(GONE);
        // Zero width with weight 1 lets the text take all the space the 56 dp icon leaves.
        addView(taskText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        floatFrame = new ImageView(context);
        floatFrame.setVisibility(GONE);
        addView(floatFrame, new LayoutParams((int) (56 * density), (int) (56 * density)));
        taskText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no task info or an empty link does nothing.
                if (taskReplyInfo != null && !TextUtils.isEmpty(taskReplyInfo.link)) {
                    LinkOpener.openLink(getContext(), taskReplyInfo.link, false);
                }
            }
        });
        floatFrame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(floatFrameDirect)) {
                    LinkOpener.openLink(getContext(), floatFrameDirect, false);
                }
            }
        });
    }

    /** Shows (show == 1) or hides the floating reward icon, with its image and link. */
    public void showFloatFrame(int show, String icon, String direct) {
        // Stored even when the icon is hidden, so every call replaces the link.
        floatFrameDirect = direct;
        // Needs both show == 1 and a non-empty image url; if either is missing, the icon is
        // hidden.
        if (show == 1 && !TextUtils.isEmpty(icon)) {
            floatFrame.setVisibility(VISIBLE);
            Glide.with(getContext()).load(icon).into(floatFrame);
        } else {
            floatFrame.setVisibility(GONE);
        }
        updateVisibility();
    }

    public void setTaskReplyInfo(TaskReplyInfo info) {
        this.taskReplyInfo = info;
    }

    public TaskReplyInfo getTaskReplyInfo() {
        return taskReplyInfo;
    }

    /** Shows the reply task's progress, or hides it when the task's window is switched off. */
    public void updateTaskView(TaskReplyInfo info) {
        // Hidden unless is_open is exactly 1; a null info hides the text too.
        if (info == null || info.is_open != 1) {
            taskText.setVisibility(GONE);
        } else {
            // For example, name "Reply", progress 2 and conditions 5 give "Reply 2/5".
            taskText.setText(info.name + " " + info.progress + "/" + info.conditions);
            taskText.setVisibility(VISIBLE);
        }
        updateVisibility();
    }

    /** The task info a like returned. */
    public void setTaskInfo(TaskReplyInfo info) {
        this.taskInfo = info;
    }

    public TaskReplyInfo getTaskInfo() {
        return taskInfo;
    }

    /** Shows the progress of the task a like counted towards. */
    public void showTaskInfo(TaskReplyInfo info) {
        // Unlike showReplyRedPacket, leaves taskReplyInfo as it was, so a tap still opens the
        // reply task's link.
        updateTaskView(info);
    }

    /** Shows the reply red packet's progress after a reply, and keeps it as the reply task. */
    public void showReplyRedPacket(TaskReplyInfo info) {
        setTaskReplyInfo(info);
        updateTaskView(info);
    }

    /** Fetches the current reply task info from the server and shows it. */
    public void getReplyPackageTaskInfo() {
        // Only a successful response with non-null data changes the strip; other results and
        // failures leave it as it was.
        ApiClient.getInstance().create(ForumService.class).taskInfo().enqueue(new QfCallback<BaseEntity<TaskReplyInfo>>() {
            @Override
            public void onSuc(BaseEntity<TaskReplyInfo> entity) {
                if (entity.getData() != null) {
                    setTaskReplyInfo(entity.getData());
                    updateTaskView(entity.getData());
                }
            }

            @Override
            public void onOtherRet(BaseEntity<TaskReplyInfo> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<TaskReplyInfo>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void updateVisibility() {
        // Visible when at least one child is; called after every change to either child.
        setVisibility(taskText.getVisibility() == VISIBLE || floatFrame.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }
}
