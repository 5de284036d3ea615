/*
 * Feeds a RecyclerView with one row per meet-record user, followed by a single footer row whose
 * look depends on footerState. Rows come in through resetData, which replaces the list and sets
 * onlineMode, or addData, which appends; setFooterState redraws only the footer. Each bound row
 * shows the user's profile fields, and its action button either opens a chat or pay prompt
 * (sourceType 2) or loads greetings into a PaiHiDialog. removeMeetRecord sends a delete request
 * behind a progress dialog and drops the row on success. Footer retry clicks are reported to the
 * caller through the Handler passed in.
 */
package com.pelmevex.app70702.fragment.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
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

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Chat.ChatActivity;
import com.pelmevex.app70702.activity.DatingHomeActivity;
import com.pelmevex.app70702.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app70702.activity.My.PersonHomeActivity;
import com.pelmevex.app70702.entity.MeetRecordListUserEntity;
import com.pelmevex.app70702.entity.pai.PaiHiEntity;
import com.pelmevex.app70702.util.ActivityNavigator;
import com.pelmevex.app70702.util.DatingHiUtil;
import com.pelmevex.app70702.wedgit.dialog.PaiHiDialog;
import com.pelmevex.app70702.wedgit.dialog.PayTipDialog;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.NumberUtils;

import com.wangjing.imageloader.ImageLoader;
import com.wangjing.imageloader.ImageOptions;

import util.DialogFactory;

import api.ApiClient;

import com.pelmevex.app70702.base.retrofit.QfCallback;

import user.UserManager;

import config.AppConfig;

import request.DeleteMeetRecordRequest;

import event.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;

public class MyMeetFragmentAdapter extends RecyclerView.Adapter {
    /**
     * Used as the log tag when onCreateViewHolder meets an unknown view type.
     */
    public final static String TAG = MyMeetFragmentAdapter.class.getSimpleName();
    /**
     * Backs positions 0 to size-1; the footer always sits at position size, one past the last
     * entity.
     */
    public List<MeetRecordListUserEntity> entities;
    public static final int TYPE_FOOTER = 1203;
    public static final int TYPE_ITEM = 1204;
    public Context context;
    public Handler handler;
    /**
     * Starts at 1103, so the footer shows its progress bar until the caller calls setFooterState.
     */
    public int footerState = 1103;
    public LayoutInflater inflater;
    /**
     * 2 selects the send-message path for the action button, 1 makes a successful delete post a
     * RefreshEvent, and any other value uses the greeting dialog.
     */
    public int sourceType;
    /**
     * Created on the first delete and reused for later ones.
     */
    public ProgressDialog progressDialog;
    public Custom2btnDialog customDialog;
    /**
     * Set only by resetData; 1 turns on the online dot and last-login text and lets sourceType 2
     * open the chat directly. The default 0 hides both and shows the pay prompt instead.
     */
    public int onlineMode;
    /**
     * 15dp converted to pixels once here, then handed to setRoundBackground for every age badge.
     */
    public int padding;

    public MyMeetFragmentAdapter(Context context, Handler handler, int sourceType) {
        this.context = context;
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
        this.sourceType = sourceType;
        this.entities = new ArrayList<>();
        padding = DensityUtil.dp2px(context, 15.0f);
    }

    /**
     * Appends after the existing rows and redraws the whole list; a null list is ignored and
     * nothing is redrawn.
     */
    public void addData(List<MeetRecordListUserEntity> data) {
        if (data != null) {
            this.entities.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * The extra 1 is the footer, so an empty list still reports one item and shows the footer
     * alone.
     */
    @Override
    public int getItemCount() {
        return entities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; with 3 entities the count is 4, so position 3
        // gives TYPE_FOOTER and positions 0 to 2 give TYPE_ITEM.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    /**
     * Deletes record_id on the server, then removes the entry at position from the list. position
     * is used exactly as passed when the response arrives, so it must still point at the same
     * entity then. The progress dialog is shown before the request and dismissed in each of onSuc,
     * onFail and onOtherRet.
     */
    public final void removeMeetRecord(int record_id, int position) {
        if (progressDialog == null) {
            progressDialog = DialogFactory.createProgressDialog(context);
        }
        progressDialog.setMessage("正在加载中");
        progressDialog.show();
        ApiClient.getInstance().create(DeleteMeetRecordRequest.class)
                .setParam(record_id)
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> result) {
                        // Any exception from dismissing or removing the row is caught and printed,
                        // so it does not leave this callback.
                        try {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            entities.remove(position);
                            notifyDataSetChanged();
                            // Only sourceType 1 announces the deletion on the app bus, with
                            // RefreshEvent(2), so that other screens can reload.
                            if (sourceType == 1) {
                                MyApplication.getBus().post(new RefreshEvent(2));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int flag) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> result, int flag) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MeetViewHolder) {
            MeetViewHolder meetViewHolder = (MeetViewHolder) holder;
            MeetRecordListUserEntity entity = entities.get(position);
            ImageLoader.INSTANCE.display(meetViewHolder.avatar, entity.getData().getAvatar(), ImageOptions.Companion.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
            // Presence data is shown only when the list was loaded with onlineMode 1; otherwise
            // both views are hidden in the else branch.
            if (onlineMode == 1) {
                if (entity.getData().is_online() == 1) {
                    meetViewHolder.onlineDot.setVisibility(View.VISIBLE);
                } else {
                    meetViewHolder.onlineDot.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(entity.getData().getLast_login())) {
                    meetViewHolder.descText.setVisibility(View.GONE);
                } else {
                    meetViewHolder.descText.setVisibility(View.VISIBLE);
                    // The text is the last_login value with the localized online string appended.
                    meetViewHolder.descText.setText(entity.getData().getLast_login() + context.getString(R.string.online));
                }
            } else {
                meetViewHolder.onlineDot.setVisibility(View.GONE);
                meetViewHolder.descText.setVisibility(View.GONE);
            }
            meetViewHolder.nameText.setText(entity.getData().getUsername());
            if (entity.getData().is_vip() == 1) {
                meetViewHolder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                meetViewHolder.vipIcon.setVisibility(View.GONE);
            }
            // Gender 1 gets a blue badge and the boy icon; any other value, 0 included, gets the
            // pink badge and the girl icon.
            if (entity.getData().getGender() == 1) {
                NumberUtils.setRoundBackground(meetViewHolder.ageLayout, Color.parseColor("#3BC9FF"), padding);
                meetViewHolder.sexIcon.setImageResource(R.mipmap.icon_boy);
            } else {
                NumberUtils.setRoundBackground(meetViewHolder.ageLayout, Color.parseColor("#FF6596"), padding);
                meetViewHolder.sexIcon.setImageResource(R.mipmap.icon_gril);
            }
            meetViewHolder.ageText.setText(entity.getData().getAge());
            if (TextUtils.isEmpty(entity.getData().getHeight())) {
                meetViewHolder.heightText.setVisibility(View.GONE);
            } else {
                meetViewHolder.heightText.setVisibility(View.VISIBLE);
                meetViewHolder.heightText.setText(entity.getData().getHeight());
            }
            if (TextUtils.isEmpty(entity.getData().getEducation())) {
                meetViewHolder.educationText.setVisibility(View.GONE);
            } else {
                meetViewHolder.educationText.setVisibility(View.VISIBLE);
                meetViewHolder.educationText.setText(entity.getData().getEducation());
            }
            // The label follows the same sourceType test as the click handler below, so the text
            // matches the action it triggers.
            if (sourceType == 2) {
                meetViewHolder.optionText.setText("发消息");
            } else {
                meetViewHolder.optionText.setText("打招呼");
            }
            // A new listener is set on every bind and captures this row's entity, so a recycled
            // view always acts on the user it currently shows.
            meetViewHolder.optionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-out users are sent to login, and neither the chat nor the greeting
                    // flow runs.
                    if (!UserManager.getInstance().isLogin()) {
                        ActivityNavigator.openLoginPage();
                        return;
                    }

                    switch (sourceType) {
                        case 2:
                            // With onlineMode 1 the chat opens with meet tips enabled; otherwise a
                            // PayTipDialog offers the pay screen.
                            if (onlineMode == 1) {
                                Intent intent = new Intent(context, ChatActivity.class);
                                intent.putExtra("isShowMeetTips", true);
                                // The user id is turned into a String by concatenation, because
                                // the chat screen reads "uid" as a string extra.
                                intent.putExtra("uid", "" + entity.getData().getUser_id());
                                intent.putExtra("nickname", entity.getData().getUsername());
                                intent.putExtra("headimagename", entity.getData().getAvatar());
                                context.startActivity(intent);
                            } else {
                                // The callback opens PayMakeFriendsActivity whatever Integer it
                                // receives and returns null as the Kotlin Unit result.
                                new PayTipDialog(context, 1, "", (Function1<Integer, Unit>) integer -> {
                                    context.startActivity(new Intent(context, PayMakeFriendsActivity.class));
                                    return null;
                                }).show();
                            }
                            break;
                        default:
                            showHiDialog(entity);
                            break;
                    }
                }
            });
            // A tap anywhere on the row opens the user's home page. Both targets receive the user
            // id as a string, under "user_id" or "uid".
            meetViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mode 1 opens the dating home page instead of the personal home page
                    if (AppConfig.getInstance().getMode() == 1) {
                        Intent intent = new Intent(context, DatingHomeActivity.class);
                        intent.putExtra("user_id", "" + entity.getData().getUser_id());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", "" + entity.getData().getUser_id());
                        context.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            updateFooter(holder);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_FOOTER:
                return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
            case TYPE_ITEM:
                return new MeetViewHolder(inflater.inflate(R.layout.item_my_meet, parent, false));
            default:
                Logger.e(TAG, "onCreateViewHolder,no such type");
                return null;
        }
    }

    /**
     * Each known state makes exactly one of the four footer views visible and hides the other
     * three.
     */
    private void updateFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        // 1103 loading, 1104 load more, 1105 no more, 1106 retry
        switch (footerState) {
            case 1103:
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;
            case 1104:
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;
            case 1105:
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;
            case 1106:
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.VISIBLE);
                // The listener is attached only in the retry state; a click sends message 1106 to
                // the caller's handler, which decides what to reload.
                footerViewHolder.retryText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1106);
                    }
                });
                break;
            // Unknown states change nothing, so the footer keeps whatever it showed from its last
            // bind.
            default:

                break;
        }
    }

    /**
     * Loads the greeting list for this user and shows it in a PaiHiDialog. The user id must parse
     * as an int, or parseInt throws before any request is made.
     */
    public final void showHiDialog(MeetRecordListUserEntity data) {
        DatingHiUtil.INSTANCE.loadHiList(Integer.parseInt(data.getData().getUser_id()), new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> result, Integer errCode) {
                // Only errCode 0 is handled here. An empty or null list shows the server's text in
                // a toast; a non-zero errCode shows nothing from this callback.
                if (errCode == 0) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        new PaiHiDialog(context, "MyMeetActivity").setupHiData(Integer.parseInt(data.getData().getUser_id()), result.getData(), data.getData().getAvatar(), data.getData().getUsername(), data.getData().is_vip() == 1);
                    } else {
                        Toast.makeText(context, "" + result.getText(), Toast.LENGTH_SHORT).show();
                    }
                }
                return null;
            }
        });
    }

    /**
     * onlineMode is updated even when entities is null, but the list is then left as it was and
     * nothing is redrawn.
     */
    public void resetData(List<MeetRecordListUserEntity> entities, int online_mode) {
        this.onlineMode = online_mode;
        if (entities != null) {
            this.entities.clear();
            this.entities.addAll(entities);
            notifyDataSetChanged();
        }
    }

    /**
     * Redraws only the footer row, the last position, so the entity rows are not rebound.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Looks up each child view once per inflated item_my_meet view, so binding reuses these
     * references.
     */
    public class MeetViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public ImageView onlineDot;
        public TextView nameText;
        public ImageView vipIcon;
        public LinearLayout ageLayout;
        public ImageView sexIcon;
        public TextView ageText;
        public TextView heightText;
        public TextView educationText;
        public TextView optionText;
        public TextView descText;

        public MeetViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar_item_meet);
            onlineDot = itemView.findViewById(R.id.iv_line_item_meet);
            nameText = itemView.findViewById(R.id.tv_name);
            vipIcon = itemView.findViewById(R.id.iv_vip_item_meet);
            ageLayout = itemView.findViewById(R.id.ll_age_item_meet);
            sexIcon = itemView.findViewById(R.id.iv_sex_item_meet);
            ageText = itemView.findViewById(R.id.tv_age_item_meet);
            heightText = itemView.findViewById(R.id.tv_height_item_meet);
            educationText = itemView.findViewById(R.id.tv_education_item_meet);
            optionText = itemView.findViewById(R.id.tv_option_item_meet);
            descText = itemView.findViewById(R.id.tv_des_my_meet);
        }
    }


    /**
     * Holds the four state views of item_footer that updateFooter switches between.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMoreText, loadMoreText, retryText;
        public LinearLayout footerLayout;

        public FooterViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.pro_footer);
            noMoreText = (TextView) view.findViewById(R.id.tv_footer_nomore);
            retryText = (TextView) view.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) view.findViewById(R.id.tv_footer_loadmore);
            footerLayout = (LinearLayout) view.findViewById(R.id.ll_footer);
        }
    }
}
