/*
 * Shows a list of credential images with URLs taken from AppConfig. Pull-to-refresh and load-more
 * are both off. Each item is drawn by ImageAdapter. Its click listener reads imageUrls from this
 * activity to open a preview.
 */
package com.pelmevex.app70702.activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app70702.R;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;

import java.util.List;

import config.AppConfig;

import listener.NoDoubleClickListener;

public class CredentialsImageActivity extends BaseActivity {
    public PullRefreshRecycleView recyclerView;
    /**
     * Kept in a field because ImageClickListener reads it back through the adapter to build the
     * preview list.
     */
    public List<String> imageUrls;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_credentials_image);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        imageUrls = AppConfig.getInstance().getCredentialImages();
        recyclerView = (PullRefreshRecycleView) findViewById(R.id.recyclerView);
        iv_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        TextView toolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText("相关许可证");

        recyclerView.setRefreshEnabled(false)
                .setLoadMoreEnabled(false)
                .bindAdapter(new ImageAdapter(this, R.layout.item_image_for_renzhegn, imageUrls));
        // A page size of 999 is set on the list view after the adapter is bound, and the activity
        // uses no paging.
        recyclerView.setmPageSize(999);
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Starts this activity from the given context with no extras.
     */
    public static void naveToActivity(Context context) {
        Intent intent = new Intent(context, CredentialsImageActivity.class);
        context.startActivity(intent);
    }


}
