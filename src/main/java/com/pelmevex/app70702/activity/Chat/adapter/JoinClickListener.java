/*
 * Handles a tap on a group's join button. A user who is not logged in is sent to the login screen
 * and nothing else happens. Otherwise GroupJoinHelper gets the group id, IM group id, name and
 * cover, plus a JoinResultCallback built from this listener, through which the callback reaches
 * the adapter and the row holder.
 */
package com.pelmevex.app70702.activity.Chat.adapter;

import android.content.Intent;
import android.view.View;

import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.entity.chat.GroupsEntity;
import com.cyrofen.base.util.GroupJoinHelper;

import user.UserManager;

public class JoinClickListener implements View.OnClickListener {
    public final GroupsAdapter adapter;
    public final GroupsEntity.GroupsList.GroupsData data;
    public final GroupsAdapter.MyViewHolder holder;

    public JoinClickListener(GroupsAdapter adapter, GroupsEntity.GroupsList.GroupsData data, GroupsAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (!UserManager.getInstance().isLoggedIn()) {
            final Intent intent = new Intent(adapter.context, LoginActivity.class);
            adapter.context.startActivity(intent);
            return;
        }
        GroupJoinHelper.joinGroup(adapter.context, data.getGid(), data.getIm_group_id(),
                data.getName(), data.getCover(), new JoinResultCallback(this));



    }

}
