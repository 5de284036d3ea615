/*
 * Screen with name and introduction fields for a new group. save only checks that a name was
 * entered, and otherwise shows a toast saying only the server can create groups, so nothing is
 * created here. Both back and save take a View parameter, which fits the android:onClick handler
 * signature.
 */
package com.pelmevex.app70702.activity.Chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app70702.R;
import com.cyrofen.base.base.BaseActivity;

/**
 * @ClassName :NewChatRoomActivity.java
 * @Package : com.pelmevex.app70702.activity.Chat
 */
public class NewChatRoomActivity extends BaseActivity {
    private Toolbar toolbar;
    private EditText edit_chat_room_name, edit_chat_room_introduction;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_chat_room);
        setSlideBack();
        // initParam must run first because initView needs the toolbar it looks up.
        initParam();
        initView();
    }

    private void initParam() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        edit_chat_room_name = (EditText) findViewById(R.id.edit_chat_room_name);
        edit_chat_room_introduction = (EditText) findViewById(R.id.edit_chat_room_introduction);
    }

    private void initView() {
        setBaseBackToolbar(toolbar, "创建群组");
    }

    public void back(View v) {
        finish();
    }

    public void save(View v) {
        String room_name = edit_chat_room_name.getText().toString();
        String introduction = edit_chat_room_introduction.getText().toString();
        // An empty name stops save with a prompt; the introduction may be left empty.
        if (TextUtils.isEmpty(room_name)) {
            Toast.makeText(mContext, "请填写群名称", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(mContext, "只有服务器才能创建群", Toast.LENGTH_SHORT).show();
    }

}
