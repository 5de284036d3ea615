/*
 * Builds the fixed header of the topic screen, with three labels made from the configured topic
 * name and two tappable areas. The "my topics" area opens PaiMyTopicActivity for a logged-in user
 * and LoginActivity otherwise. The "new topics" area always opens PaiNewTopicActivity. The module
 * has no bound data and one row.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app70702.activity.Pai.PaiNewTopicActivity;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.utils.UserDataUtils;

public class InfoFlowTopicHeardAdapter extends QfModuleAdapter<Object, BaseView> {
    private Context mContext;


    public InfoFlowTopicHeardAdapter(Context context) {
        mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_pai_topic_top, parent, false);
        BaseView holder = new BaseView(view);
        return holder;
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, final int offsetTotal) {
        // The count view on the "my topics" area is always hidden here.
        holder.getView(R.id.tv_mytopic_num).setVisibility(View.GONE);
        // Each label joins a fixed Chinese prefix or suffix to ConfigHelper.getTopicName. For a
        // name X the three labels read "最新X", "我的X" and "本周X排行".
        holder.setText(R.id.tv_new_topic, "最新"+ ConfigHelper.getTopicName(mContext));
        holder.setText(R.id.tv_my_topic, "我的"+ ConfigHelper.getTopicName(mContext));
        holder.setText(R.id.tv_rank, "本周"+ ConfigHelper.getTopicName(mContext) +"排行");
        holder.getView(R.id.rel_mytopic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Login is checked on each tap, not at bind time, so logging in or out after
                // binding still picks the right screen.
                boolean isLogin = UserDataUtils.getInstance().isLogin();
                if (isLogin) {
                    Intent intent = new Intent(mContext, PaiMyTopicActivity.class);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
        holder.getView(R.id.rel_newtopic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PaiNewTopicActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public Object getBindData() {
        // The header shows only fixed text and config values, so there is no entity to return.
        return null;
    }

    @Override
    public int getItemCount() {

        return 1;
    }

    @Override
    public int getItemViewType(int position) {

        // 1170 is this header's view type in the delegate adapter.
        return 1170;
    }
}
