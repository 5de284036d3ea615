/*
 * Builds its view in code: a title, the query box, a search button, the hot-search list, and a
 * results list taking the remaining height. search resets paging and clears the results, then
 * loadPage fetches one page of threads; reaching the bottom fetches the next page while more is
 * true. searching, page and more hold the paging state. A response for an older query is dropped,
 * and more is cleared before each page request, so a single arrival at the bottom cannot start two
 * requests. Results are kept as JSONObjects, and each row opens its "direct" link.
 */
package com.pelmevex.app70702.activity.Forum;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.ForumService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.databinding.ItemForumSearchBinding;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app70702.myinterface.NormalResultCallback;
import com.pelmevex.app70702.powerfusearch.PowerfulSearchUtils;
import com.pelmevex.app70702.powerfusearch.entity.InfoFlowTopSearchEntity;
import com.pelmevex.app70702.util.LinkOpener;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import retrofit2.Call;

/**
 * The forum search (search mode 1; PowerfulSearchActivity, mode 2, is this screen): a caller's
 * "keyword" (a link) or "hint" (the search helper) stands in the box and is searched at once; the
 * threads found (publish/search-thread), a row each that opens its thread, and the hot searches
 * (search/rank), a tap searching that one.
 */
public class ForumSearchActivity extends BaseActivity {
    public String keyword;
    public String hint;
    private EditText keywordEdit;
    private LinearLayout hotList;
    private final ResultAdapter adapter = new ResultAdapter();
    /**
     * The query being paged; a response whose text differs from it is ignored.
     */
    private String searching;
    /**
     * The next page to request: it starts at 1 for each new search and rises by one per page
     * received.
     */
    private int page = 1;
    /**
     * True only after a non-empty page arrives; an empty page ends the paging.
     */
    private boolean more;

    @Override
    protected void init(Bundle savedInstanceState) {
        keyword = getIntent().getStringExtra("keyword");
        hint = getIntent().getStringExtra("hint");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_forum_search_activity);
        keywordEdit = new EditText(this);
        keywordEdit.setHint("请输入搜索内容");
        // A "keyword" extra wins over "hint"; with neither, the box starts empty and no search
        // runs.
        keywordEdit.setText(TextUtils.isEmpty(keyword) ? hint : keyword);
        Button searchButton = new Button(this);
        searchButton.setText("搜索");
        searchButton.setOnClickListener(v -> search(keywordEdit.getText().toString().trim()));
        hotList = new LinearLayout(this);
        hotList.setOrientation(LinearLayout.VERTICAL);
        RecyclerView results = new RecyclerView(this);
        results.setLayoutManager(new LinearLayoutManager(this));
        results.setAdapter(adapter);
        results.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom. more is set false before loading,
                // so scroll events during the request do not ask for the same page again.
                if (more && !view.canScrollVertically(1)) {
                    more = false;
                    loadPage();
                }
            }
        });
        layout.addView(title);
        layout.addView(keywordEdit);
        layout.addView(searchButton);
        layout.addView(hotList);
        // Height 0 with weight 1 makes the results fill the space the other views leave.
        layout.addView(results, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
        loadHotList();
        // Searches at once when the box was prefilled from the Intent.
        if (!TextUtils.isEmpty(keywordEdit.getText())) {
            search(keywordEdit.getText().toString().trim());
        }
    }

    private void loadHotList() {
        PowerfulSearchUtils.INSTANCE.getTopSearchData(new NormalResultCallback<InfoFlowTopSearchEntity>() {
            @Override
            public void onSuc(InfoFlowTopSearchEntity result) {
                // The header is added only on success, so a failed request leaves the hot list
                // empty.
                TextView head = new TextView(ForumSearchActivity.this);
                head.setText("热门搜索");
                hotList.addView(head);
                for (InfoFlowTopSearchEntity.ItemsBean item : result.getItems()) {
                    TextView row = new TextView(ForumSearchActivity.this);
                    row.setText(item.getKeyword());
                    row.setOnClickListener(v -> {
                        // The tapped keyword is also put in the box, so pressing the search button
                        // later repeats it.
                        keywordEdit.setText(item.getKeyword());
                        search(item.getKeyword());
                    });
                    hotList.addView(row);
                }
            }

            @Override
            public void onFail(@NonNull Throwable t) {
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onBefore() {
            }
        });
    }

    private void search(String text) {
        // Callers trim first, so input of spaces alone counts as empty here.
        if (text.isEmpty()) {
            showToast("请输入搜索内容");
            return;
        }
        searching = text;
        page = 1;
        // Cleared so a late scroll cannot load a page for the previous query.
        more = false;
        adapter.rows.clear();
        adapter.notifyDataSetChanged();
        loadPage();
    }

    private void loadPage() {
        // Captured so onSuc can tell whether the user searched again while this request was in
        // flight.
        final String text = searching;
        ApiClient.getInstance().create(ForumService.class).searchThread(text, 0, page, null)
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        List<ModuleItemEntity> feed = entity.getData().getFeed();
                        // Suppose a search for "a" is followed by one for "b": the late page for
                        // "a" finds searching is "b" and is dropped without touching page.
                        if (!text.equals(searching) || feed == null) {
                            return;
                        }
                        for (ModuleItemEntity item : feed) {
                            // Each item's data goes through a JSON round trip into a JSONObject,
                            // so rows can read "title" and "direct" by name whatever type getData
                            // returns.
                            adapter.rows.add(JSON.parseObject(JSON.toJSONString(item.getData())));
                        }
                        adapter.notifyDataSetChanged();
                        // The empty-result toast is shown only for the first page; an empty later
                        // page just stops paging.
                        if (feed.isEmpty() && page == 1) {
                            showToast("没有找到相关内容");
                        }
                        more = !feed.isEmpty();
                        // page advances only when a page is taken in. After a failure more stays
                        // false, and no further page loads until a new search.
                        page++;
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /** The threads found: a row each (ItemForumSearchBinding) with the title, opening what it names. */
    private static class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ViewHolder> {
        final List<JSONObject> rows = new ArrayList<>();

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemForumSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            JSONObject row = rows.get(position);
            holder.binding.tvText.setText(row.getString("title"));
            // The listener is set on each bind, so a recycled row opens the thread it now shows.
            holder.binding.getRoot().setOnClickListener(v -> LinkOpener.open(v.getContext(), row.getString("direct"), false));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final ItemForumSearchBinding binding;

            ViewHolder(ItemForumSearchBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
