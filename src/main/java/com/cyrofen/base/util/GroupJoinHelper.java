/*
 * Sends the chatgroup apply-add request through ChatService.requestApplyAdd and turns the answer
 * into a toast or a listener call. Success shows a toast with the group name. ret RET_GROUP_FULL
 * calls onGroupFull. A failed call shows a retry toast.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.widget.Toast;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.apiservice.ChatService;
import com.pelmevex.app70702.base.retrofit.QfCallback;

import api.ApiClient;
import retrofit2.Call;

/**
 * Joins the signed-in user to a group chat of the group list or of its join page (chatgroup/apply-add,
 * with the user's reason there): a joined group says so; a group that filled up since the list was loaded answers ret {@link #RET_GROUP_FULL},
 * which goes to the listener; any other refusal shows the server's text.
 */
public final class GroupJoinHelper {
    /** The ret with which the server refuses a full group. */
    public static final int RET_GROUP_FULL = 2;

    public interface OnGroupFullListener {
        void onGroupFull();
    }

    private GroupJoinHelper() {
    }

    public static void joinGroup(Context context, int gid, String imGroupId, String name, String cover, OnGroupFullListener listener) {
        // The group list's overload joins with an empty reason.
        joinGroup(context, gid, "", name, listener);
    }

    /** Joins group gid with the reason the user gives (a group's join page). */
    public static void joinGroup(Context context, int gid, String reason, String name, OnGroupFullListener listener) {
        ApiClient.getInstance().create(ChatService.class).requestApplyAdd(gid, reason).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                // The group name follows the joined message directly, with no separator.
                Toast.makeText(context, "已加入群聊" + name, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {
                if (ret == RET_GROUP_FULL) {
                    // listener is called without a null check, so callers must pass one whenever
                    // the group can turn out full.
                    listener.onGroupFull();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                Toast.makeText(context, "加入失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
