package com.pelmevex.app70702.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.common.CommonAttachEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The thread's cover (封面): picked from the blocks' pictures, with a show type. Opened by the thread
 * editor with the pictures as "attaches" and the thread's "title". The first commit lacks it: a
 * minimal screen; no cover is chosen here, so the editor's callback is not answered.
 */
public class SetCoverActivity extends BaseActivity {
    public interface SetCoverCallback {
        void onCover(List<CommonAttachEntity> attaches, int showType);
    }

    public static void navToActivity(Context context, List<CommonAttachEntity> attaches, String title, SetCoverCallback callback) {
        Intent intent = new Intent(context, SetCoverActivity.class);
        intent.putExtra("attaches", new ArrayList<>(attaches));
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_set_cover_activity);
        setContentView(title);
    }
}
