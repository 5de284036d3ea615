package com.pelmevex.app70702.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import callback.DataCallback;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.chat.ContactsDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Choosing contacts to mention: callers put a "tag" and a "cursor_index"; the forum editors use
 * {@link #navToActivityFromForum} and get the chosen contacts back through a DataCallback.
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class SelectContactsActivity extends BaseActivity {
    public String tag;
    public int cursorIndex;

    /** The forum editor waiting for the chosen contacts; answered once when the screen closes. */
    private static DataCallback<List<ContactsDetailEntity>> forumCallback;

    /** The contacts chosen on this screen. */
    public final List<ContactsDetailEntity> selected = new ArrayList<>();

    /** Opens the screen for a forum editor; the callback gets the chosen contacts. */
    public static void navToActivityFromForum(Context context, DataCallback<List<ContactsDetailEntity>> callback) {
        forumCallback = callback;
        Intent intent = new Intent(context, SelectContactsActivity.class);
        intent.putExtra("from_forum", true);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        DataCallback<List<ContactsDetailEntity>> callback = forumCallback;
        forumCallback = null;
        if (callback != null && getIntent().getBooleanExtra("from_forum", false)) {
            callback.getData(new ArrayList<>(selected));
        }
        super.finish();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        tag = extras != null && extras.get("tag") != null ? String.valueOf(extras.get("tag")) : null;
        cursorIndex = getIntent().getIntExtra("cursor_index", 0);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_select_contacts_activity);
        setContentView(title);
    }
}
