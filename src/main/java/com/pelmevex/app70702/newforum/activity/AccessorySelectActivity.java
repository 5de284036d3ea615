package com.pelmevex.app70702.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.newforum.entity.ForumItemEntity;

import callback.DataCallback;

/**
 * An attachment block's file (附件), opened by the thread editor with "isEdit" and the block as
 * "forumItemEntity". The first commit lacks it: a minimal screen; nothing is chosen here, so the
 * editor's callback is not answered.
 */
public class AccessorySelectActivity extends BaseActivity {
    public static void navToActivity(Context context, boolean isEdit, ForumItemEntity item, DataCallback<ForumItemEntity> callback) {
        Intent intent = new Intent(context, AccessorySelectActivity.class);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("forumItemEntity", item);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_accessory_select_activity);
        setContentView(title);
    }
}
