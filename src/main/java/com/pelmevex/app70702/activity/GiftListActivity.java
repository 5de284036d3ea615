/*
 * Shows a paged list of the gifts given to one target. For viewers other than the author it also
 * shows a button that closes the screen with RESULT_OK. init reads the ids and from_type, builds
 * the title, the optional button and the list, shows the loading view and loads page 1. Each
 * success adds one row per gift and advances page. Reaching the list's bottom loads the next page
 * while more is set, and an empty reply ends paging.
 */
package com.pelmevex.app70702.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.UserService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.gift.GiftListEntity;
import com.pelmevex.app70702.fragment.adapter.TextRowAdapter;

import api.ApiClient;
import retrofit2.Call;
import user.UserManager;

/**
 * The gifts given to a post, started for a result by the video detail with "target_id",
 * "author_id" and "from_type" (1 or 2). The first commit lacks it: who gave how many of which gift
 * (side/gift-list), a page at a time; 送礼物 (for others than the author) goes back with RESULT_OK,
 * on which the caller opens its gift panel.
 */
public class GiftListActivity extends BaseActivity {
    /**
     * Held as Object because get() returns the extra as the caller stored it, e.g. an Integer or a
     * String. Both ids are later compared or parsed through String.valueOf.
     */
    public Object targetId;
    public Object authorId;
    public int fromType;
    private final TextRowAdapter adapter = new TextRowAdapter();
    private int page = 1;
    /**
     * Cleared before each scroll-triggered load and set again only by a non-empty reply, so at
     * most one request is pending.
     */
    private boolean more;

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        targetId = extras != null ? extras.get("target_id") : null;
        authorId = extras != null ? extras.get("author_id") : null;
        fromType = getIntent().getIntExtra("from_type", 0);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.screen_gift_list_activity);
        layout.addView(title);
        // Compares as text, so the caller may pass the author id as a number or a string: with uid
        // 42, an author_id of 42 or "42" both hide the button.
        if (!String.valueOf(UserManager.getInstance().getUid()).equals(String.valueOf(authorId))) {
            Button giveButton = new Button(this);
            giveButton.setText("送礼物");
            giveButton.setOnClickListener(v -> {
                // No result Intent is set; the caller gets only the result code.
                setResult(RESULT_OK);
                finish();
            });
            layout.addView(giveButton);
        }
        RecyclerView list = adapter.newList(this);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (more && !view.canScrollVertically(1)) {
                    more = false;
                    loadData();
                }
            }
        });
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
        mLoadingView.showLoading(false);
        loadData();
    }

    private void loadData() {
        // targetId is parsed only when its text is 1 to 9 digits, which always fits in an int:
        // "123" sends 123. A null, a negative value, "abc" or ten digits such as "1234567890" all
        // send 0.
        int id = targetId != null && String.valueOf(targetId).matches("\\d{1,9}") ? Integer.parseInt(String.valueOf(targetId)) : 0;
        ApiClient.getInstance().create(UserService.class).giftList(fromType, id, page)
                .enqueue(new QfCallback<BaseEntity<GiftListEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<GiftListEntity.DataEntity> entity) {
                        mLoadingView.dismissLoadingView();
                        GiftListEntity.DataEntity gifts = entity.getData();
                        if (gifts.list != null) {
                            for (GiftListEntity.Item item : gifts.list) {
                                // The username is the first text; the gift name and count form the
                                // second, so gift "rose" with num 3 gives "rose x3".
                                adapter.add(item.username, item.name + " x" + item.num);
                            }
                        }
                        // page advances even on an empty reply; with more false, scrolling no
                        // longer loads.
                        more = gifts.list != null && !gifts.list.isEmpty();
                        page++;
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GiftListEntity.DataEntity> entity, int ret) {
                        // After either failure more stays false, so no further page is requested.
                        mLoadingView.showFailedWithMessage(true, ret, entity.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<GiftListEntity.DataEntity>> call, Throwable t, int code) {
                        mLoadingView.showFailed(true, code);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
