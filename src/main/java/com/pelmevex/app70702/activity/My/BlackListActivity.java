/*
 * Lists the users on the signed-in user's black list as rows in a scrolling vertical layout and
 * lets each be removed. init fetches the list once through UserService.blackList; remove asks
 * BlacklistService to drop one user and takes the row out only after the server agrees.
 */
package com.pelmevex.app70702.activity.My;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.UserService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.my.BlackListEntity;

import java.util.List;

import api.ApiClient;
import retrofit2.Call;
import service.BlacklistService;

/**
 * The user's black list (link host {@code blackList}): the users they blocked (user/black-list),
 * each of which can be taken off the list (user/black-remove, through BlacklistService).
 */
public class BlackListActivity extends BaseActivity {
    /**
     * Container the rows go into; remove uses it to take a row back out.
     */
    private LinearLayout list;

    @Override
    protected void init(Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(this);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        setContentView(scroll);
        // One request with the argument 1 and no further pages, so the screen shows only what that
        // single reply holds.
        ApiClient.getInstance().create(UserService.class).blackList(1).enqueue(new QfCallback<BaseEntity<List<BlackListEntity.BadMan>>>() {
            @Override
            public void onSuc(BaseEntity<List<BlackListEntity.BadMan>> entity) {
                for (BlackListEntity.BadMan badMan : entity.getData()) {
                    // Inflating against list with attachToRoot false gives the row the container's
                    // layout params without adding it; addView below adds it.
                    View row = LayoutInflater.from(BlackListActivity.this).inflate(R.layout.item_black_list, list, false);
                    ((TextView) row.findViewById(R.id.tv_name)).setText(badMan.getUsername());
                    // The lambda captures this row's user and view, so each remove button acts on
                    // its own entry.
                    row.findViewById(R.id.tv_remove).setOnClickListener(v -> remove(badMan, row));
                    list.addView(row);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<BlackListEntity.BadMan>> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<List<BlackListEntity.BadMan>>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void remove(BlackListEntity.BadMan badMan, View row) {
        // The user goes as the string form of getUser_id; the first argument is "1" for every
        // removal.
        new BlacklistService().updateBlacklist("1", String.valueOf(badMan.getUser_id()), new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                // The row goes only on success; a refusal or failure leaves it listed, with
                // nothing shown to the user.
                list.removeView(row);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
