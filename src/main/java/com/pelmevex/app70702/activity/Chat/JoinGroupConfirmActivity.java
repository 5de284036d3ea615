/*
 * Opens on a group id from the intent (0 if none), sends one group info request in init and fills
 * in cover, name, member count and description when it succeeds. The join button passes the id,
 * the trimmed reason and the name shown at that moment to GroupJoinHelper, with a callback that
 * disables the button. Only onSuc acts; other results, failures and onAfter leave the screen
 * unchanged.
 */
package com.pelmevex.app70702.activity.Chat;

import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.GroupJoinHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.ChatService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.chat.GroupInfoEntity;

import api.ApiClient;
import retrofit2.Call;

/**
 * The page of a group chat of the group list, before joining it: the list's row puts its "gid".
 * It shows the group (chatgroup/info-for-apply: cover, name, members, description) and joins it
 * with the reason the user types (chatgroup/apply-add, through GroupJoinHelper); a full group
 * can't be joined.
 */
public class JoinGroupConfirmActivity extends BaseActivity {
    public int gid;

    @Override
    protected void init(Bundle savedInstanceState) {
        gid = getIntent().getIntExtra("gid", 0);
        setContentView(R.layout.activity_join_group_confirm);
        TextView name = findViewById(R.id.tv_name);
        EditText reason = findViewById(R.id.et_reason);
        // The name is read at tap time, so a tap before the info arrives passes the layout's
        // initial text.
        findViewById(R.id.btn_join).setOnClickListener(v -> GroupJoinHelper.joinGroup(this, gid,
                reason.getText().toString().trim(), name.getText().toString(), () -> v.setEnabled(false)));
        ApiClient.getInstance().create(ChatService.class).getInfoForApply(gid).enqueue(new QfCallback<BaseEntity<GroupInfoEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<GroupInfoEntity.DataEntity> entity) {
                GroupInfoEntity.DataEntity group = entity.getData();
                // A null cover becomes an empty string first, since Uri.parse does not accept
                // null.
                AvatarLoader.loadImage((ImageView) findViewById(R.id.iv_cover), Uri.parse(group.getCover() == null ? "" : group.getCover()));
                name.setText(group.getName());
                ((TextView) findViewById(R.id.tv_member_num)).setText(getString(R.string.join_group_members, group.getMember_num()));
                ((TextView) findViewById(R.id.tv_desc)).setText(group.getDesc());
            }

            @Override
            public void onOtherRet(BaseEntity<GroupInfoEntity.DataEntity> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<GroupInfoEntity.DataEntity>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
