/*
 * Renders one recommended user as a single row in a vlayout feed. The row shows the name and
 * avatar, a rank badge chosen from the bound position, a VIP mark, tag groups, a follow-or-chat
 * button, a count text and up to four pictures. Every bound value comes from the one entity held
 * in data, which setData can swap. Tapping the row opens the user's home page. Tapping follow
 * while logged in calls followUser, which on success flips the entity's followed flag and rebinds
 * the row so the button becomes chat.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Chat.ChatActivity;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.activity.My.PersonHomeActivity;
import com.pelmevex.app70702.apiservice.UserService;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowFriendRecommendEntity;
import com.pelmevex.app70702.util.GuideUtil;
import com.pelmevex.app70702.util.QfImageHelper;
import com.pelmevex.app70702.util.StaticUtil;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.pelmevex.app70702.wedgit.UserLevelLayout;
import com.pelmevex.app70702.wedgit.dialog.BaseProgressDialogFactory;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrofen.base.entity.BaseEntity;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.retrofitutils.RetrofitUtils;
import com.wangjing.utilslibrary.StringUtils;

import java.util.Random;

import retrofit2.Call;

public class InfoFlowFriendRecommendAdapter extends QfModuleAdapter<InfoFlowFriendRecommendEntity, InfoFlowFriendRecommendAdapter.MainViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Set to 1 by the constructor and never changed, so getItemCount always reports a single row.
     */
    private int mCount = 0;
    private InfoFlowFriendRecommendEntity data;
    /**
     * Created on the first follow tap and reused for every later follow request from this adapter.
     */
    private ProgressDialog dialog;
    /**
     * Created lazily in setImageUrl and shared by all picture loads of this adapter.
     */
    private Random random;

    public InfoFlowFriendRecommendAdapter(Context context, InfoFlowFriendRecommendEntity data) {
        this.mContext = context;
        mLayoutHelper = new LinearLayoutHelper();
        mCount = 1;
        this.data = data;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_participate_list_item, parent, false));
    }


    @Override
    public InfoFlowFriendRecommendEntity getBindData() {
        return data;
    }

    /**
     * Binds every view from the data field rather than from position. Position only picks the rank
     * badge and is passed on to the follow and profile handlers. Most views are set in every
     * branch, so a recycled holder does not keep another user's state.
     */
    @Override
    public void onQfBindViewHolder(final MainViewHolder holder, final int position, final int offsetTotal) {
        holder.name.setText(data.getUser_name());

        // An empty icon leaves the avatar view as it was, and Uri.parse is only reached with a
        // non-empty string.
        if (!StringUtils.isEmpty(data.getUser_icon())) {
            QfImageHelper.INSTANCE.loadAvatar(holder.simpleDraweeViewHead, Uri.parse(data.getUser_icon()));
        }

        // Positions 0, 1 and 2 get the first three rank badges. Any other position hides the badge
        // with INVISIBLE, so it still reserves its space.
        switch (position) {
            case 0:

                holder.rank.setImageResource(R.mipmap.icon_subscribe_rank1);
                holder.rank.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.rank.setImageResource(R.mipmap.icon_subscribe_rank2);
                holder.rank.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.rank.setImageResource(R.mipmap.icon_subscribe_rank3);
                holder.rank.setVisibility(View.VISIBLE);
                break;
            default:
                holder.rank.setVisibility(View.INVISIBLE);
                break;
        }

        // Only a value of exactly 1 shows the VIP mark; any other value hides it but keeps its
        // space.
        if (data.getUser_vip() == 1) {
            holder.iconVip.setVisibility(View.VISIBLE);
        } else {
            holder.iconVip.setVisibility(View.INVISIBLE);
        }
        holder.userLevelLayout.addUserGroup(data.getTags());

        // A followed flag of 0 makes the button a follow action, and any other value makes it a
        // chat action. Both branches replace the click listener, so a recycled holder never keeps
        // the previous row's handler.
        if (data.getIs_followed() == 0) {
            holder.follow.setVisibility(View.VISIBLE);
            holder.follow.setImageResource(R.drawable.selector_bg_follow);
            holder.follow.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The click reads the data field when it fires, so after a setData between
                    // bind and tap the newer entity goes to followUser. Logged-out users are sent
                    // to the login screen instead.
                    if (UserDataUtils.getInstance().isLogin()) {
                        followUser(position, data);
                    } else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
        } else {
            holder.follow.setVisibility(View.VISIBLE);
            holder.follow.setImageResource(R.drawable.selector_btn_chat);
            holder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        // Each extra is concatenated with an empty string, so the chat screen
                        // receives strings, and a null name or icon arrives as the text null.
                        intent.putExtra("uid", "" + data.getUser_id());
                        intent.putExtra("nickname", "" + data.getUser_name());
                        intent.putExtra("headimagename", "" + data.getUser_icon());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
        holder.number.setText(data.getNum_str());

        // A null list leaves the picture views untouched. Sizes 0 to 4 each set all four slots and
        // the container; for example, two URLs fill slots one and two and hide three and four. A
        // list of five or more matches no case, so the slots keep what the holder last showed.
        if (data.getImg() != null) {
            switch (data.getImg().size()) {
                case 0:
                    holder.listPic01.setVisibility(View.INVISIBLE);
                    holder.listPic02.setVisibility(View.INVISIBLE);
                    holder.listPic03.setVisibility(View.INVISIBLE);
                    holder.listPic04.setVisibility(View.INVISIBLE);
                    // With no pictures the container is GONE and takes no space, while the slots
                    // inside it are only INVISIBLE.
                    holder.pic_container.setVisibility(View.GONE);
                    break;
                case 1:
                    setImageUrl(data.getImg().get(0), holder.listPic01);
                    holder.listPic01.setVisibility(View.VISIBLE);
                    holder.listPic02.setVisibility(View.INVISIBLE);
                    holder.listPic03.setVisibility(View.INVISIBLE);
                    holder.listPic04.setVisibility(View.INVISIBLE);
                    holder.pic_container.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    setImageUrl(data.getImg().get(0), holder.listPic01);
                    holder.listPic01.setVisibility(View.VISIBLE);
                    setImageUrl(data.getImg().get(1), holder.listPic02);
                    holder.listPic02.setVisibility(View.VISIBLE);
                    holder.listPic03.setVisibility(View.INVISIBLE);
                    holder.listPic04.setVisibility(View.INVISIBLE);
                    holder.pic_container.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    setImageUrl(data.getImg().get(0), holder.listPic01);
                    holder.listPic01.setVisibility(View.VISIBLE);
                    setImageUrl(data.getImg().get(1), holder.listPic02);
                    holder.listPic02.setVisibility(View.VISIBLE);
                    setImageUrl(data.getImg().get(2), holder.listPic03);
                    holder.listPic03.setVisibility(View.VISIBLE);
                    holder.listPic04.setVisibility(View.INVISIBLE);
                    holder.pic_container.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    setImageUrl(data.getImg().get(0), holder.listPic01);
                    holder.listPic01.setVisibility(View.VISIBLE);
                    setImageUrl(data.getImg().get(1), holder.listPic02);
                    holder.listPic02.setVisibility(View.VISIBLE);
                    setImageUrl(data.getImg().get(2), holder.listPic03);
                    holder.listPic03.setVisibility(View.VISIBLE);
                    setImageUrl(data.getImg().get(3), holder.listPic04);
                    holder.listPic04.setVisibility(View.VISIBLE);
                    holder.pic_container.setVisibility(View.VISIBLE);
                    break;
            }
        }

        holder.listItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the user's home page with the row's position and a flag set to true. The
                // analytics call reports the tap with this module's offsetTotal.
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                intent.putExtra("uid", "" + data.getUser_id());
                intent.putExtra("active_position", position);
                intent.putExtra("enter_from_total_active", true);
                mContext.startActivity(intent);
                UmengAnalyticsUtils.umengModuleClick(1007, 0, offsetTotal, 0);
            }
        });

        // Runs after the follow branch above and overrides its visibility. A logged-in user
        // viewing their own entry gets no button at all, and everyone else keeps it visible.
        if (UserDataUtils.getInstance().isLogin() && UserDataUtils.getInstance().getUid() == data.getUser_id()) {
            holder.follow.setVisibility(View.GONE);
        } else {
            holder.follow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Only swaps the entity. The row shows the new values at its next bind, and existing click
     * handlers read it on their next tap.
     */
    public void setData(InfoFlowFriendRecommendEntity data) {
        this.data = data;
    }


    /**
     * Looks up every child view once when the row is inflated, so binding only has to set content.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {

        ImageView simpleDraweeViewHead, rank, iconVip, follow;
        TextView name;
        UserLevelLayout userLevelLayout;
        TextView number;
        SimpleDraweeView listPic01, listPic02, listPic03, listPic04;
        LinearLayout pic_container, listItemContainer;

        public MainViewHolder(View itemView) {
            super(itemView);
            simpleDraweeViewHead = itemView.findViewById(R.id.simpleDraweeView_head_participate);
            iconVip = itemView.findViewById(R.id.icon_vip_participate);
            name = itemView.findViewById(R.id.name_participate);
            userLevelLayout = itemView.findViewById(R.id.level_view);
            number = itemView.findViewById(R.id.number_participate);
            rank = itemView.findViewById(R.id.rank_participate);
            follow = itemView.findViewById(R.id.follow_participate);
            pic_container = itemView.findViewById(R.id.participate_pic_container);
            listPic01 = itemView.findViewById(R.id.participate_list_pic_01);
            listPic02 = itemView.findViewById(R.id.participate_list_pic_02);
            listPic03 = itemView.findViewById(R.id.participate_list_pic_03);
            listPic04 = itemView.findViewById(R.id.participate_list_pic_04);
            listItemContainer = itemView.findViewById(R.id.participate_list_item_container);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }

    /**
     * Shows the shared spinner dialog, then sends the follow request for the entity's user id. On
     * a ret of 0 it marks the entity followed and refreshes the given position, which rebinds the
     * row into its chat state. It then shows a toast and a notification prompt.
     */
    private void followUser(final int position, final InfoFlowFriendRecommendEntity entity) {
        // The dialog is built on the first call and kept in the field, so later calls only show it
        // again.
        if (dialog == null) {
            dialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage(mContext.getString(R.string.pai_user_following));
        }
        dialog.show();
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).followUser(entity.getUser_id() + "", 1).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                if (data.getRet() == 0) {
                    entity.setIs_followed(1);
                    // The bound position is refreshed so the row shows the chat button.
                    notifyItemChanged(position);
                    Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show();
                    GuideUtil.INSTANCE.showNotificationDialog(mContext, 2);
                }

            }

            // Other return codes and failures are handled by empty methods, so the entity and the
            // row stay as they were.
            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

            }

            @Override
            public void onAfter() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Gives the view a placeholder and failure image picked at random from
     * StaticUtil.ChangeColorsDrawable, then loads the URL resized to 200 by 200. Placeholder and
     * failure use the same drawable, so a failed load keeps the color seen while loading.
     */
    private void setImageUrl(String url, SimpleDraweeView draweeView) {
        if (random == null) {
            random = new Random();
        }
        GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();

        // nextInt(7) yields an index from 0 to 6, so the array must hold at least seven drawables.
        Drawable drawable = StaticUtil.ChangeColorsDrawable[random.nextInt(7)];
        hierarchy.setPlaceholderImage(drawable);
        hierarchy.setFailureImage(drawable);

        ImageLoader.loadResize(draweeView, url + "", 200, 200);

    }


    /**
     * 获取viewtype
     */
    @Override
    public int getItemViewType(int position) {
        // A fixed view type of 122 for every position, distinct from the 1012, 501 and 215 used by
        // the other module adapters here.
        return 122;
    }
}
