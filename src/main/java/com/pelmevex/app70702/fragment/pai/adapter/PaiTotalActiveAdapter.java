/*
 * Shows a ranked list of active users followed by a single footer row that reports the loading
 * state. Callers append pages with addData, switch the footer with setFootState and reset the list
 * with clear; the list datas and the footState value drive getItemCount, getItemViewType and the
 * bind methods. Each user row shows rank icons for the first three positions, up to four images,
 * and a button that either follows the user through a network call or opens a chat. The footer's
 * retry text posts a message on the handler passed in by the owner.
 */
package com.pelmevex.app70702.fragment.pai.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Chat.ChatActivity;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.activity.My.PersonHomeActivity;
import com.pelmevex.app70702.apiservice.UserService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.pai.PaiActiveEntity;
import com.pelmevex.app70702.util.GuideUtil;
import com.pelmevex.app70702.util.StaticUtil;
import com.pelmevex.app70702.wedgit.LayerIconsAvatar;
import com.pelmevex.app70702.wedgit.UserLevelLayout;
import com.pelmevex.app70702.wedgit.dialog.BaseProgressDialogFactory;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrofen.base.entity.BaseEntity;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.retrofitutils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;

/**
 * Row positions 0 to datas.size()-1 are users; the position right after them is always the footer,
 * even when the list is empty.
 */
public class PaiTotalActiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Footer states; footState holds exactly one of them, and bindFootView reads it.
     */
    public static final int FOOTVIEW_STATE_SHOW_PRO = 5;
    public static final int FOOTVIEW_STATE_GET_MORE = 6;
    public static final int FOOTVIEW_STATE_NO_DATA = 7;
    public static final int FOOTVIEW_STATE_RE_GET_DATA = 8;
    /**
     * Starts as 5, FOOTVIEW_STATE_SHOW_PRO, so a fresh adapter's footer shows the progress bar.
     */
    private int footState = 5;
    private Context mContext;
    /**
     * Source for picking a random placeholder colour for each image in setImageURI.
     */
    private Random random;
    /**
     * Owner-supplied handler; its only use is the retry click in the footer, which sends it
     * message 1204.
     */
    private Handler mHandler;
    /**
     * Backing list of user rows; it is package-visible, so code in this package can read it
     * directly.
     */
    List<PaiActiveEntity> datas = null;
    /**
     * Spinner dialog shown for the duration of a follow request.
     */
    private ProgressDialog dialog;

    public PaiTotalActiveAdapter(Context context, Handler handler) {
        this.mContext = context;
        this.random = new Random();
        this.mHandler = handler;
        this.datas = new ArrayList<>();
        // The dialog is built once here with its spinner style and message; after that, followUser
        // only shows and dismisses it.
        dialog = BaseProgressDialogFactory.getProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(context.getString(R.string.pai_user_following));
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than TYPE_ITEM gets the footer layout.
        if (viewType == TYPE_ITEM) {
            viewHolder = new ItemViewHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.participate_list_item, parent, false));
        } else {
            viewHolder = new FooterViewHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.item_footer, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // Dispatch is on the holder class created in onCreateViewHolder rather than on the view
        // type.
        if (holder instanceof ItemViewHolder) {
            bindNormalView(holder, i);
        } else {
            bindFootView(holder);
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer row, so the count is never below 1.
        return datas.size() + 1;
    }

    /**
     * Appends one page of rows. The argument must not be null, since its size is read first.
     */
    public void addData(List<PaiActiveEntity> data) {
        final int size = data.size();
        if (size > 0) {
            final int lastPosition = datas.size();
            // On the first page the whole list, footer included, is refreshed; later pages only
            // announce the inserted range.
            if (lastPosition == 0) {  //第一次加载
                datas.addAll(datas.size(), data);
                notifyDataSetChanged();
            } else {
                datas.addAll(datas.size(), data);
                // Inserting before the footer shifts it down: with 10 rows and a page of 5,
                // positions 10 to 14 are announced as inserted and the footer moves from 10 to 15.
                notifyItemRangeInserted(lastPosition, size);
            }
        } else {
            // An empty page leaves the rows unchanged and switches the footer to the no-data
            // state.
            setFootState(7);
        }
    }

    /**
     * Stores the state and rebinds only the footer position. Values other than 5 to 8 match no
     * case in bindFootView, so the footer keeps what it last showed.
     */
    public void setFootState(int state) {
        footState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Removes all rows but keeps footState as it was; the footer remains as the single item.
     */
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Fills one user row from datas. Every visibility and click listener is set again here because
     * holders are recycled between rows with different data.
     */
    private void bindNormalView(final RecyclerView.ViewHolder viewHolder, final int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        final PaiActiveEntity entity = datas.get(position);
        // The first row has no divider above it.
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        holder.name.setText(entity.getUser_name());
        holder.customAvatar.loadSelf(entity.getUser_icon(), entity.getUser_badges());
        // Positions 0, 1 and 2 get the three rank icons; the rest use INVISIBLE rather than GONE,
        // so the rank slot keeps its space.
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
        holder.userLevelLayout.addUserGroup(entity.getTags());
        // An is_followed value of 0 turns the button into a follow action; any other value makes
        // it open a chat.
        if (entity.getIs_followed() == 0) {
            holder.follow.setVisibility(View.VISIBLE);
            holder.follow.setImageResource(R.drawable.selector_bg_follow);
            holder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-out user is sent to the login screen instead of starting the
                    // request.
                    if (UserDataUtils.getInstance().isLogin()) {
                        followUser(position, entity);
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
                public void onClick(View v) {
                    if (UserDataUtils.getInstance().isLogin()) {
                        //对话
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        // The ids and names are concatenated with an empty string so the extras
                        // are stored as strings.
                        intent.putExtra("uid", "" + entity.getUser_id());
                        intent.putExtra("nickname", "" + entity.getUser_name());
                        intent.putExtra("headimagename", "" + entity.getUser_icon());

                        mContext.startActivity(intent);

                    } else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
        holder.number.setText(entity.getNum_str());
        // getImg must return a non-null list. Images fill the first n of four slots, and the
        // unused slots become INVISIBLE so the filled ones keep their places; with no images the
        // whole container is GONE. For example, two images load into listPic01 and listPic02,
        // while listPic03 and listPic04 are hidden.
        int imageCount = entity.getImg().size();
        switch (imageCount) {
            case 0:
                holder.listPic01.setVisibility(View.INVISIBLE);
                holder.listPic02.setVisibility(View.INVISIBLE);
                holder.listPic03.setVisibility(View.INVISIBLE);
                holder.listPic04.setVisibility(View.INVISIBLE);
                holder.pic_container.setVisibility(View.GONE);
                break;
            case 1:
                setImageURI(Uri.parse(entity.getImg().get(0)), holder.listPic01);
                holder.listPic01.setVisibility(View.VISIBLE);
                holder.listPic02.setVisibility(View.INVISIBLE);
                holder.listPic03.setVisibility(View.INVISIBLE);
                holder.listPic04.setVisibility(View.INVISIBLE);
                holder.pic_container.setVisibility(View.VISIBLE);
                break;
            case 2:
                setImageURI(Uri.parse(entity.getImg().get(0)), holder.listPic01);
                holder.listPic01.setVisibility(View.VISIBLE);
                setImageURI(Uri.parse(entity.getImg().get(1)), holder.listPic02);
                holder.listPic02.setVisibility(View.VISIBLE);
                holder.listPic03.setVisibility(View.INVISIBLE);
                holder.listPic04.setVisibility(View.INVISIBLE);
                holder.pic_container.setVisibility(View.VISIBLE);
                break;
            case 3:
                setImageURI(Uri.parse(entity.getImg().get(0)), holder.listPic01);
                holder.listPic01.setVisibility(View.VISIBLE);
                setImageURI(Uri.parse(entity.getImg().get(1)), holder.listPic02);
                holder.listPic02.setVisibility(View.VISIBLE);
                setImageURI(Uri.parse(entity.getImg().get(2)), holder.listPic03);
                holder.listPic03.setVisibility(View.VISIBLE);
                holder.listPic04.setVisibility(View.INVISIBLE);
                holder.pic_container.setVisibility(View.VISIBLE);
                break;
            case 4:
                setImageURI(Uri.parse(entity.getImg().get(0)), holder.listPic01);
                holder.listPic01.setVisibility(View.VISIBLE);
                setImageURI(Uri.parse(entity.getImg().get(1)), holder.listPic02);
                holder.listPic02.setVisibility(View.VISIBLE);
                setImageURI(Uri.parse(entity.getImg().get(2)), holder.listPic03);
                holder.listPic03.setVisibility(View.VISIBLE);
                setImageURI(Uri.parse(entity.getImg().get(3)), holder.listPic04);
                holder.listPic04.setVisibility(View.VISIBLE);
                holder.pic_container.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Tapping the row body opens the user's home page, passing the row position and a flag
        // marking entry from this list.
        holder.listItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                intent.putExtra("uid", "" + entity.getUser_id());
                intent.putExtra("active_position", position);
                intent.putExtra("enter_from_total_active", true);
                mContext.startActivity(intent);
            }
        });

        // This check runs after the follow setup above and overrides its visibility, so the
        // logged-in user's own row never shows the follow or chat button.
        if (UserDataUtils.getInstance().isLogin() && UserDataUtils.getInstance().getUid() == entity.getUser_id()) {
            holder.follow.setVisibility(View.GONE);
        } else {
            holder.follow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call picks one of the first seven colour drawables at random and uses it both as the
     * placeholder while loading and as the failure image. StaticUtil.ChangeColorsDrawable must
     * therefore hold at least seven entries.
     */
    private void setImageURI(Uri imageUri, SimpleDraweeView draweeView) {
        if (this.random == null) {
            this.random = new Random();
        }
        GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
        Drawable drawable = StaticUtil.ChangeColorsDrawable[this.random.nextInt(7)];
        hierarchy.setPlaceholderImage(drawable);
        hierarchy.setFailureImage(drawable);
        draweeView.setImageURI(imageUri);
    }

    /**
     * Shows exactly one of the progress bar, load-more text, no-more text and retry text for the
     * current footState; llFooter is left as it is.
     */
    private void bindFootView(final RecyclerView.ViewHolder viewHolder) {
        FooterViewHolder holder = (FooterViewHolder) viewHolder;
        switch (footState) {
            case FOOTVIEW_STATE_SHOW_PRO:
                holder.proFooter.setVisibility(View.VISIBLE);
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case FOOTVIEW_STATE_GET_MORE:
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case FOOTVIEW_STATE_NO_DATA:
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.VISIBLE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case FOOTVIEW_STATE_RE_GET_DATA:
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.VISIBLE);
                // The listener is attached only in this state; in other states it stays on the
                // view from an earlier bind, but the text is GONE.
                holder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 通知页面重新加载更多
                        mHandler.sendEmptyMessage(1204);
                    }
                });
                break;
        }
    }

    /**
     * Holds the views of one user row; ButterKnife.bind fills the annotated fields from the
     * inflated participate_list_item layout.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ca_avatar)
        LayerIconsAvatar customAvatar;
        @BindView(R.id.name_participate)
        TextView name;
        @BindView(R.id.level_view)
        UserLevelLayout userLevelLayout;
        @BindView(R.id.number_participate)
        TextView number;
        @BindView(R.id.rank_participate)
        ImageView rank;
        @BindView(R.id.follow_participate)
        ImageView follow;
        @BindView(R.id.participate_pic_container)
        LinearLayout pic_container;
        @BindView(R.id.participate_list_pic_01)
        SimpleDraweeView listPic01;
        @BindView(R.id.participate_list_pic_02)
        SimpleDraweeView listPic02;
        @BindView(R.id.participate_list_pic_03)
        SimpleDraweeView listPic03;
        @BindView(R.id.participate_list_pic_04)
        SimpleDraweeView listPic04;
        @BindView(R.id.participate_List_item_container)
        LinearLayout listItemContainer;
        @BindView(R.id.divider)
        View divider;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the footer views. The constructor hides all of them except the load-more text, which
     * stays as the layout defines it until bindFootView applies footState.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            proFooter.setVisibility(View.GONE);
            tvFooterNomore.setVisibility(View.GONE);
            tvFooterAgain.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a follow request for the row's user and keeps the spinner dialog shown until the call
     * finishes.
     */
    private void followUser(final int position, final PaiActiveEntity entity) {
        dialog.show();
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).followUser("" + entity.getUser_id(), 1)
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> result) {
                        // On success the entity is marked followed and its row is rebound, which
                        // swaps the follow icon for the chat icon and changes its click action.
                        entity.setIs_followed(1);
                        notifyItemChanged(position);
                        Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show();
                        GuideUtil.INSTANCE.showNotificationDialog(mContext, 2);
                    }

                    // Failures and other return codes leave the entity unchanged, so the row keeps
                    // its follow button.
                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable e, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int code) {

                    }

                    // The dialog is dismissed only here, not in the individual result callbacks.
                    @Override
                    public void onAfter() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Updates the follow flag of one row from outside and rebinds it. The position must be a data
     * row, 0 to datas.size()-1; the footer position or anything beyond it throws from datas.get.
     */
    public void handleFollowUserOperation(int position, int is_followed) {
        datas.get(position).setIs_followed(is_followed);
        notifyItemChanged(position);
    }

}
