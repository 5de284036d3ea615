/*
 * Module adapter for a vlayout list that shows a single participant row (mCount is fixed at 1)
 * from one PaiActiveEntity, laid out by a LinearLayoutHelper. onQfBindViewHolder fills name,
 * avatar, a rank badge for positions 0 to 2, the VIP icon, tags, count text and up to four images,
 * and sets the click handlers. The follow button either calls the follow API or opens chat,
 * depending on is_followed, and sends logged-out users to login; a row click opens the user's home
 * page. followUser shows a shared progress dialog, posts the request and on ret 0 marks the entity
 * followed and rebinds, and setData swaps the entity the next bind reads.
 */
package com.pelmevex.app70702.fragment.pai.adapter;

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
import com.pelmevex.app70702.entity.pai.PaiActiveEntity;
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

public class PaiActivieAdapter extends QfModuleAdapter<PaiActiveEntity, PaiActivieAdapter.MainViewHolder> {
    /**
     * Set to 1 in the constructor and never changed here, so getItemCount always reports one row.
     */
    private int mCount = 0;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private LayoutHelper mLayoutHelper;
    /**
     * The one entity every bind reads; replaced by setData without a notify.
     */
    private PaiActiveEntity data;
    /**
     * Created on the first follow and reused for every later one, keeping its spinner style and
     * message.
     */
    private ProgressDialog dialog;
    /**
     * Created on the first setImageUrl call and reused to pick placeholder colors.
     */
    private Random random;

    public PaiActivieAdapter(Context context, PaiActiveEntity data) {
        mContext = context;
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

    /**
     * Requests a follow of entity's user through UserService.followUser with the value 1 and shows
     * the progress dialog until onAfter dismisses it.
     */
    private void followUser(int pos, final PaiActiveEntity entity) {
        if (dialog == null) {
            dialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage(mContext.getString(R.string.pai_user_following));
        }
        dialog.show();
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).followUser("" + entity.getUser_id(), 1)
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onAfter() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onSuc(BaseEntity<String> response) {
                        // Only ret 0 changes state: the entity is marked followed and
                        // notifyDataSetChanged rebinds, so the button switches to the chat image;
                        // other rets and failures leave the entity as it was.
                        if (response.getRet() == 0) {
                            entity.setIs_followed(1);
                            notifyDataSetChanged();
                            Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show();
                            GuideUtil.INSTANCE.showNotificationDialog(mContext, 2);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int ret) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int stateCode) {

                    }
                });


    }

    @Override
    public PaiActiveEntity getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(final MainViewHolder holder, final int position, final int offsetTotal) {
        // Every bound row shows the same entity; position only chooses the rank badge and is
        // passed on in the click extras.
        holder.name.setText(data.getUser_name());

        // The avatar loads only for a non-empty icon string parsed as a Uri.
        if (!StringUtils.isEmpty(data.getUser_icon())) {
            QfImageHelper.INSTANCE.loadAvatar(holder.simpleDraweeViewHead, Uri.parse(data.getUser_icon()));
        }
        // Positions 0, 1 and 2 get rank images 1, 2 and 3; any other position uses INVISIBLE, so
        // the badge keeps its space in the layout.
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
        // VIP value 1 shows the icon; any other value hides it while keeping its space.
        if (data.getUser_vip() == 1) {
            holder.iconVip.setVisibility(View.VISIBLE);
        } else {
            holder.iconVip.setVisibility(View.INVISIBLE);
        }
        holder.userLevelLayout.addUserGroup(data.getTags());
        // is_followed 0 makes the button a follow button; any other value turns it into a chat
        // button that opens ChatActivity with uid, nickname and avatar passed as strings.
        if (data.getIs_followed() == 0) {
            holder.follow.setVisibility(View.VISIBLE);
            holder.follow.setImageResource(R.drawable.selector_bg_follow);
            holder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logged-out users are sent to LoginActivity instead of starting the follow
                    // request.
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
                    // Chat also requires login; otherwise the same LoginActivity is opened.
                    if (UserDataUtils.getInstance().isLogin()) {

                        Intent intent = new Intent(mContext, ChatActivity.class);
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
        // A null image list leaves the picture views unchanged; a size from 0 to 4 fills that many
        // slots in order and makes the rest INVISIBLE, e.g. 2 images fill slots 01 and 02 and hide
        // 03 and 04, while an empty list also collapses the container with GONE.
        if (data.getImg() != null) {
            switch (data.getImg().size()) {
                case 0:
                    holder.listPic01.setVisibility(View.INVISIBLE);
                    holder.listPic02.setVisibility(View.INVISIBLE);
                    holder.listPic03.setVisibility(View.INVISIBLE);
                    holder.listPic04.setVisibility(View.INVISIBLE);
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
        // A row click opens the user's home page with the row position and enter_from_total_active
        // set to true, then reports a module click using offsetTotal.
        holder.listItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                intent.putExtra("uid", "" + data.getUser_id());
                intent.putExtra("active_position", position);
                intent.putExtra("enter_from_total_active", true);
                mContext.startActivity(intent);
                UmengAnalyticsUtils.umengModuleClick(1007, 0, offsetTotal, 0);
            }
        });
        // Runs after the follow branch and overrides its visibility: the button is hidden when the
        // logged-in user's uid equals the row's user id.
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
     * Does not notify the list; the new entity appears only on the next bind.
     */
    public void setData(PaiActiveEntity data) {
        this.data = data;
    }

    /**
     * Looks up each row view once when the holder is created, so binding only sets content.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {

        ImageView simpleDraweeViewHead;
        ImageView iconVip;
        TextView name;
        UserLevelLayout userLevelLayout;
        TextView number;
        ImageView rank;
        ImageView follow;
        LinearLayout pic_container;
        SimpleDraweeView listPic01, listPic02, listPic03, listPic04;
        LinearLayout listItemContainer;

        public MainViewHolder(View itemView) {
            super(itemView);
            simpleDraweeViewHead = itemView.findViewById(R.id.simpleDraweeView_head_participate);
            iconVip = itemView.findViewById(R.id.icon_vip_participate);
            name = (TextView) itemView.findViewById(R.id.name_participate);
            userLevelLayout = itemView.findViewById(R.id.level_view);
            number = (TextView) itemView.findViewById(R.id.number_participate);
            rank = itemView.findViewById(R.id.rank_participate);
            follow = (ImageView) itemView.findViewById(R.id.follow_participate);
            pic_container = itemView.findViewById(R.id.participate_pic_container);
            listPic01 = itemView.findViewById(R.id.participate_list_pic_01);
            listPic02 = itemView.findViewById(R.id.participate_list_pic_02);
            listPic03 = itemView.findViewById(R.id.participate_list_pic_03);
            listPic04 = itemView.findViewById(R.id.participate_list_pic_04);
            listItemContainer = itemView.findViewById(R.id.participate_List_item_container);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }

    /**
     * nextInt(7) picks an index from 0 to 6 in StaticUtil.ChangeColorsDrawable, and that drawable
     * becomes both placeholder and failure image before the url is loaded resized to 200 by 200.
     */
    private void setImageUrl(String imageUrl, SimpleDraweeView imageView) {
        if (random == null) {
            random = new Random();
        }
        GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
        Drawable drawable = StaticUtil.ChangeColorsDrawable[random.nextInt(7)];
        hierarchy.setPlaceholderImage(drawable);
        hierarchy.setFailureImage(drawable);
        ImageLoader.loadResize(imageView, "" + imageUrl, 200, 200);
    }

    @Override
    public int getItemViewType(int position) {
        // All positions report the same view type, 122.
        return 122;
    }
}
