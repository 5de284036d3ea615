/*
 * The forum editor's callback lives in a static field: navToActivityFromForum sets it before
 * starting the screen, and finish reads and clears it. The callback is answered only when this
 * instance was started with "from_forum". The layout is built in code. A search fills rows with
 * the results, and tapping a row adds that contact to selected and calls finish, which hands a
 * copy of selected to the callback.
 */
package com.pelmevex.app70702.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import callback.DataCallback;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.base.retrofit.BaseListEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.UserService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.chat.ContactsDetailEntity;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import retrofit2.Call;

/**
 * Choosing contacts to mention: callers put a "tag" and a "cursor_index"; the forum editors use
 * {@link #navToActivityFromForum} and get the chosen contacts back through a DataCallback.
 * A keyword box finds people (user/search-list); tapping one chooses them and closes the screen.
 */
public class SelectContactsActivity extends BaseActivity {
    /**
     * Read from the extras and kept; the shown code does not use them otherwise.
     */
    public String tag;
    public int cursorIndex;

    /** The forum editor waiting for the chosen contacts; answered once when the screen closes. */
    private static DataCallback<List<ContactsDetailEntity>> forumCallback;

    /** The contacts chosen on this screen. */
    public final List<ContactsDetailEntity> selected = new ArrayList<>();

    /** Opens the screen for a forum editor; the callback gets the chosen contacts. */
    public static void navToActivityFromForum(Context context, DataCallback<List<ContactsDetailEntity>> callback) {
        // Only one pending callback is held; a later call replaces it.
        forumCallback = callback;
        Intent intent = new Intent(context, SelectContactsActivity.class);
        intent.putExtra("from_forum", true);
        // Starting an activity from a context that is not an Activity needs NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        // The callback is read and cleared before it is called, so it fires at most once even if
        // finish runs twice.
        DataCallback<List<ContactsDetailEntity>> callback = forumCallback;
        forumCallback = null;
        if (callback != null && getIntent().getBooleanExtra("from_forum", false)) {
            // A copy is handed over, so later changes to selected do not reach the caller.
            callback.getData(new ArrayList<>(selected));
        }
        super.finish();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // Using get and String.valueOf turns an extra of any type into text, for example an int 5
        // becomes "5". A missing extra gives null.
        tag = extras != null && extras.get("tag") != null ? String.valueOf(extras.get("tag")) : null;
        // 0 when the caller put no "cursor_index".
        cursorIndex = getIntent().getIntExtra("cursor_index", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.screen_select_contacts_activity);
        root.addView(title);
        EditText keyword = new EditText(this);
        root.addView(keyword);
        TextView search = new TextView(this);
        search.setText("搜索");
        root.addView(search);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        root.addView(rows);
        // Each tap searches the box's current text and always asks for page 1.
        search.setOnClickListener(v -> ApiClient.getInstance().create(UserService.class).searchUserLister(keyword.getText().toString(), 1)
                .enqueue(new QfCallback<BaseEntity<BaseListEntity<ContactsDetailEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<BaseListEntity<ContactsDetailEntity>> entity) {
                        // Earlier results are removed before the new ones are added, so results
                        // never pile up.
                        rows.removeAllViews();
                        for (ContactsDetailEntity contact : entity.getData().getList()) {
                            TextView row = new TextView(mContext);
                            row.setText(contact.getNickname());
                            // A tap adds the contact and closes at once, so the list delivered
                            // holds the one tapped contact.
                            row.setOnClickListener(r -> {
                                selected.add(contact);
                                finish();
                            });
                            rows.addView(row);
                        }
                    }

                    // A non-success return code or a failed request leaves the previous rows in
                    // place and shows nothing.
                    @Override
                    public void onOtherRet(BaseEntity<BaseListEntity<ContactsDetailEntity>> entity, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<BaseListEntity<ContactsDetailEntity>>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onAfter() {
                    }
                }));
        setContentView(root);
    }
}
