/*
 * Shows the thread the editor assembled, its title and its text blocks, and publishes it on demand
 * through ForumService.addForum. navToActivity passes PublishForumPageData as an intent extra, and
 * that object is both what is drawn and what is sent. The screen closes only after a successful
 * publish, with a toast for success and another for a failed call.
 */
package com.pelmevex.app70702.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.ForumService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.newforum.entity.ForumItemEntity;
import com.pelmevex.app70702.newforum.entity.ForumItemType;
import com.pelmevex.app70702.newforum.entity.ForumPublishResultData;
import com.pelmevex.app70702.newforum.entity.PublishForumPageData;

import api.ApiClient;
import retrofit2.Call;

/**
 * The thread editor's preview: the thread as it will read (its title and its text blocks), and the
 * button that publishes it (publish/add with the editor's page data). The first commit lacks it: a
 * minimal screen that reads what the editor puts ("publishForumPageData").
 */
public class ForumPreviewActivity extends BaseActivity {
    private PublishForumPageData publishForumPageData;

    public static void navToActivity(Context context, PublishForumPageData publishForumPageData) {
        Intent intent = new Intent(context, ForumPreviewActivity.class);
        intent.putExtra("publishForumPageData", publishForumPageData);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        publishForumPageData = (PublishForumPageData) getIntent().getSerializableExtra("publishForumPageData");
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(publishForumPageData.title);
        page.addView(title);
        for (ForumItemEntity item : publishForumPageData.items_data) {
            // Only text blocks are drawn; blocks of other types are skipped here but are still
            // part of the page data that publish sends.
            if (item.getItemType() == ForumItemType.TEXTIMAGE) {
                TextView block = new TextView(this);
                // Content is HTML, rendered as styled text; a null content shows an empty block.
                block.setText(Html.fromHtml(item.content == null ? "" : item.content));
                page.addView(block);
            }
        }
        Button publish = new Button(this);
        publish.setText(R.string.forum_preview_publish);
        publish.setOnClickListener(v -> publish());
        page.addView(publish);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(page);
        setContentView(scroll);
    }

    private void publish() {
        ApiClient.getInstance().create(ForumService.class).addForum(publishForumPageData).enqueue(new QfCallback<BaseEntity<ForumPublishResultData>>() {
            @Override
            public void onSuc(BaseEntity<ForumPublishResultData> entity) {
                Toast.makeText(mContext, R.string.forum_preview_published, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<ForumPublishResultData> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<ForumPublishResultData>> call, Throwable t, int code) {
                // On failure the screen stays open, so publish can be tapped again.
                Toast.makeText(mContext, R.string.forum_preview_publish_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
