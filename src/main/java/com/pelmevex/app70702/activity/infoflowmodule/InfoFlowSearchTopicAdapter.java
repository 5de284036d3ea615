/*
 * Shows one topic card backed by a single InfoFlowTopicEntity, with an icon, title, description
 * and follow button. Tapping the card opens PaiTagActivity for the topic. Tapping follow sends a
 * login-gated follow request while a shared progress dialog is shown; on success the entity's
 * is_follow flag is flipped locally and the item is rebound so the button shows the new state. The
 * entity is read without a null check on every bind, so it must be set.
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

public class InfoFlowSearchTopicAdapter extends QfModuleAdapter<InfoFlowTopicEntity, BaseView> {

    private Context mContext;
    private InfoFlowTopicEntity mEntity;
    /**
     * Created lazily on the first follow tap and reused; the request callbacks close it if it is
     * still showing.
     */
    private ProgressDialog progressDialog;
    /**
     * Placeholder colours for the icon; one is chosen at random on each bind, so the placeholder
     * can change colour whenever the item rebinds.
     */
    private static final int[] ChangeColors = {
            R.color.color_1,
            R.color.color_2,
            R.color.color_3,
            R.color.color_4,
            R.color.color_5,
            R.color.color_6,
            R.color.color_7,
            R.color.color_8,
    };

    public InfoFlowSearchTopicAdapter(Context context, InfoFlowTopicEntity entity) {
        mContext = context;
        mEntity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns a new helper on each call rather than a cached one.
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        final View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pai_newtopic, parent, false);
        return new BaseView(convertView);
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, final int position, final int offsetTotal) {
        holder.setText(R.id.tv_name, mEntity.getTitle());
        holder.setText(R.id.tv_description, mEntity.getDesc());
        final SimpleDraweeView img = (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);

        GenericDraweeHierarchy hierarchy = img.getHierarchy();
        Random mRandom = new Random();
        int number = mRandom.nextInt(7);
        hierarchy.setPlaceholderImage(ChangeColors[number]);
        // Appending an empty string turns the icon value into a String before it is parsed into a
        // Uri.
        img.setImageURI(Uri.parse(mEntity.getIcon() + ""));
        holder.getView(R.id.rel_item_topic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PaiTagActivity.class);
                // Sends the topic id as a string, along with the current follow flag and this
                // module's total offset as the item position.
                intent.putExtra("tag_id", mEntity.getId() + "");
                intent.putExtra("pai_follow_topic", mEntity.getIs_follow());
                intent.putExtra("pai_new_topic_item_position", offsetTotal);
                mContext.startActivity(intent);
            }
        });
        final TextView tv_follow = (TextView) holder.getView(R.id.tv_follow);
        // An is_follow value of 1 means followed and shows the grey hollow button with the
        // followed label; any other value shows the blue follow button.
        if (mEntity.getIs_follow() == 1) {
            tv_follow.setText("已关注");
            tv_follow.setTextColor(mContext.getResources().getColor(R.color.color_999999_50));
            tv_follow.setBackgroundResource(R.drawable.corner_999_50_hollow);
        } else {
            tv_follow.setText("关注");
            tv_follow.setTextColor(mContext.getResources().getColor(R.color.color_15bfff));
            tv_follow.setBackgroundResource(R.drawable.corner_15b);
        }

        holder.getView(R.id.tv_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops taps that FastClickUtils judges too close together, so one double tap
                // sends only one request.
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Logged-out users are sent to login, and no request is made.
                if (!UserDataUtils.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    if (progressDialog == null) {
                        progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
                    }
                    progressDialog.setMessage("正在加载中");
                    progressDialog.show();
                    // The bind position is passed on so that the success callback can refresh this
                    // item.
                    InfoFlowSearchTopicAdapter.this.requestFollowPaiTopic(mEntity.getId(), position);
                }
            }
        });
    }

    /**
     * Sends the same request whether or not the topic is already followed, and toggles the local
     * flag only on success. For example, with is_follow at 0, a successful request sets it to 1,
     * and notifyItemChanged rebinds the button as followed.
     */
    private void requestFollowPaiTopic(int tag_id, int position) {
        final int index = position;
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).requestPaiTopicFollow(tag_id + "").enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                if (mEntity.getIs_follow() == 1) {
                    mEntity.setIs_follow(0);
                } else {
                    mEntity.setIs_follow(1);
                }
                notifyItemChanged(index);
            }


            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorCode) {
                // On failure the flag stays unchanged; only the dialog is closed.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> ret, int retCode) {

            }

            @Override
            public void onAfter() {
                // onSuc does not close the dialog; this callback closes it if it is still showing.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public InfoFlowTopicEntity getBindData() {
        return mEntity;
    }

    @Override
    public int getItemCount() {
        // The module always holds exactly one card.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type for the topic card.
        return 118;
    }
}
