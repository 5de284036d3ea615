/*
 * Shows one topic as a single list row with its title, description, icon and a follow button, and
 * toggles that follow state over the network. Binding fills the row from the held entity and wires
 * two click handlers. Tapping the row opens the topic screen. Tapping the follow button checks
 * login, shows a shared progress dialog and calls requestFollowPaiTopic. On success the callback
 * flips the entity's follow flag and calls notifyItemChanged, so the next bind redraws the button
 * from that flag. The follow button is visible only when comeFrom is 1, but its label and style
 * are set either way.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.activity.Pai.PaiTagActivity;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app70702.apiservice.PaiService;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.pai.InfoFlowTopicEntity;
import com.pelmevex.app70702.wedgit.dialog.BaseProgressDialogFactory;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrofen.base.entity.BaseEntity;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.retrofitutils.RetrofitUtils;
import com.wangjing.utilslibrary.FastClickUtils;

import java.util.Random;

import retrofit2.Call;

/**
 * 试用于新版专题 搜搜话题
 */

public class InfoFlowNewOrSearchTopicAdapter extends QfModuleAdapter<InfoFlowTopicEntity, BaseView> {
    private Context mContext;
    private int comeFrom;
    /**
     * The one topic this adapter renders. The follow callback changes it in place, so later binds
     * and getBindData see the new flag.
     */
    private InfoFlowTopicEntity mEntity;
    /**
     * Created on the first follow tap and reused for later taps. The request callbacks dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * Placeholder color resources, indexed by a random pick on each bind.
     */
    private final static int[] ChangeColors = {R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4, R.color.color_5,
            R.color.color_6, R.color.color_7, R.color.color_8};

    public InfoFlowNewOrSearchTopicAdapter(Context context, InfoFlowTopicEntity entity, int comeF) {
        mContext = context;
        mEntity = entity;
        comeFrom = comeF;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.item_pai_newtopic, parent, false);
        return new BaseView(view);
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, final int position, final int offsetTotal) {
        holder.setText(R.id.tv_name, mEntity.getTitle());
        holder.setText(R.id.tv_description, mEntity.getDesc());
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        Random random = new Random();
        // nextInt(7) returns 0 through 6. A new pick is made on every bind, including the rebind
        // after a follow toggle, so the placeholder color can change.
        int anInt = random.nextInt(7);
        hierarchy.setPlaceholderImage(ChangeColors[anInt]);
        // String concatenation turns the icon value into text before parsing; a null icon becomes
        // the text null.
        simpleDraweeView.setImageURI(Uri.parse("" + mEntity.getIcon()));
        holder.getView(R.id.rel_item_topic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PaiTagActivity.class);
                // The id is sent as a string, with the follow flag and the row's overall offset as
                // they are at the moment of the click.
                intent.putExtra("tag_id", "" + mEntity.getId());
                intent.putExtra("pai_follow_topic", mEntity.getIs_follow());
                intent.putExtra("pai_new_topic_item_position", offsetTotal);
                mContext.startActivity(intent);
            }
        });

        TextView tvfollow = holder.getView(R.id.tv_follow);
        // Visibility depends only on comeFrom; any value other than 1 hides the button.
        if (comeFrom == 1) {
            tvfollow.setVisibility(View.VISIBLE);
        } else {
            tvfollow.setVisibility(View.GONE);
        }
        // A flag of 1 draws the followed style. Any other value, including 0, draws the unfollowed
        // style.
        if (mEntity.getIs_follow() == 1) {
            tvfollow.setText("已关注");
            tvfollow.setTextColor(mContext.getResources().getColor(R.color.color_999999_50));
            tvfollow.setBackgroundResource(R.drawable.corner_999_50_hollow);
        } else {
            tvfollow.setText("关注");
            tvfollow.setTextColor(mContext.getResources().getColor(R.color.color_15bfff));
            tvfollow.setBackgroundResource(R.drawable.corner_15b);
        }

        holder.getView(R.id.tv_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when FastClickUtils reports a fast repeat tap, so a quick double
                // tap does not send a second request.
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // When not logged in, opens the login screen and sends no request; the user must
                // tap again after logging in.
                if (!UserDataUtils.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                if (progressDialog == null) {
                    progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
                }
                progressDialog.setMessage("正在加载中");
                progressDialog.show();
                // position, not offsetTotal, is passed so that the success callback refreshes this
                // adapter's own item.
                requestFollowPaiTopic(mEntity.getId(), position);
            }
        });
    }


    /**
     * Sends the topic id as a string to the same follow call for both follow and unfollow, and
     * applies the result asynchronously. On success the local flag is flipped based on its value
     * at that moment. Example: with is_follow 0, success sets it to 1, shows the toast and redraws
     * the row. With is_follow 1, success sets it to 0 silently and redraws.
     */
    private void requestFollowPaiTopic(int id, final int position) {
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).requestPaiTopicFollow(
                id + "").enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                if (mEntity.getIs_follow() == 1) {
                    mEntity.setIs_follow(0);
                } else {
                    mEntity.setIs_follow(1);
                    Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show();
                }
                notifyItemChanged(position);
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int responseCode) {
                // onFail and onAfter both dismiss the dialog only if it is still showing, so
                // whichever of them runs second does nothing.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onAfter() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            // Other return codes change neither the flag nor the row.
            @Override
            public void onOtherRet(BaseEntity<Void> data, int retcode) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // One topic, one row.
        return 1;
    }

    @Override
    public InfoFlowTopicEntity getBindData() {
        return mEntity;
    }

    @Override
    public int getItemViewType(int position) {
        return 118;
    }
}
