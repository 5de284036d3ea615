/*
 * Edits a forum item's rich-text body in a web-backed editor and hands the edited item back
 * through a callback. navToActivity passes the item as an intent extra and parks the callback in a
 * static field. init binds views, loads the editor page named by the shared publish config, fills
 * it with the item's HTML once that page has loaded, and marks the reward step whose cash equals
 * the item's reward_cash. Clicks then drive undo and redo, the emoji panel, @-mention and topic
 * insertion through other screens, and the reward choice. Finish writes the editor's HTML into the
 * item, delivers it once, clears the callback and closes.
 */
package com.pelmevex.app70702.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.My.SelectContactsActivity;
import com.pelmevex.app70702.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app70702.activity.Setting.SettingRewardActivity;
import com.pelmevex.app70702.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app70702.newforum.widget.ChooseImagesWithDragRecycleView;
import com.pelmevex.app70702.newforum.widget.PostDetailBottomTextNav;
import com.pelmevex.app70702.newforum.widget.RewardDialog;
import com.pelmevex.app70702.newforum.widget.RichEditor;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.entity.chat.ContactsDetailEntity;
import com.pelmevex.app70702.newforum.entity.ForumItemEntity;
import com.pelmevex.app70702.newforum.entity.PublishInitConfig;
import com.pelmevex.app70702.newforum.entity.RewardStepBean;
import com.pelmevex.app70702.entity.pai.InfoFlowTopicEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.wangjing.utilslibrary.Logger;

import util.MessageDialog;

import java.util.List;

import callback.DataCallback;

import config.AppConfig;

import keyboard.SoftInputHelper;

public class ForumDetailEditActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_go)
    ImageView ivGo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.editor)
    RichEditor mEditor;
    @BindView(R.id.iv_biaoqing)
    ImageView ivBiaoqing;
    @BindView(R.id.iv_at)
    ImageView ivAt;
    @BindView(R.id.iv_huati)
    ImageView ivHuati;
    @BindView(R.id.iv_dashang_tip)
    ImageView ivDashangTip;
    @BindView(R.id.tv_dashang_permission)
    TextView tvDashangPermission;
    @BindView(R.id.rl_go_to_dashang)
    RLinearLayout rlGoToDashang;
    @BindView(R.id.choose_pic)
    ChooseImagesWithDragRecycleView choosePic;
    @BindView(R.id.ll_bottom_nav)
    PostDetailBottomTextNav llBottomNav;

    /**
     * The item being edited; the text-change callbacks and the reward dialog write into it
     * directly, and finish sends this same object to mCallBack.
     */
    private ForumItemEntity forumItemEntity;
    private PublishInitConfig publishInitConfig;
    private List<RewardStepBean> reward_step;
    private String reward_cash;
    /**
     * Reward step currently shown in tvDashangPermission; null until init finds a step matching
     * reward_cash or the reward dialog returns one.
     */
    private RewardStepBean currentReardBean;

    /**
     * Static because the intent carries only the item; navToActivity sets it, finish uses and
     * clears it once, and a second navToActivity call before that overwrites it.
     */
    public static DataCallback<ForumItemEntity> mCallBack;
    private RewardDialog rewardDialog;
    private String content;

    public static void navToActivity(Context context, ForumItemEntity forumItemEntity, DataCallback<ForumItemEntity> callback) {
        Intent intent = new Intent(context, ForumDetailEditActivity.class);
        intent.putExtra("forumItemEntity", forumItemEntity);
        mCallBack = callback;
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_post_detail_edit);
        ButterKnife.bind(this);
        forumItemEntity = (ForumItemEntity) getIntent().getSerializableExtra("forumItemEntity");
        // Requires the shared ForumPublishDataManager to already hold its publish config; the
        // editor URL and the reward steps both come from it.
        publishInitConfig = ForumPublishDataManager.getInstance().publishInitConfig;
        reward_cash = forumItemEntity.reward_cash;
        SoftInputHelper.setSoftInputChangedListener(this, new SoftInputHelper.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // Only an opening keyboard (height above 0) hides the emoji panel; a closing one
                // leaves the panel as it is.
                if (height > 0) {
                    llBottomNav.showEmoje(false);
                }
            }
        });
        mEditor.setNeedTouchEvent(true);
        mEditor.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
            @Override
            public void onAfterInitialLoad(boolean isReady) {
                // The item's HTML is pushed only after the editor page reports its first load, so
                // setHtml and focusEditor run against a ready page.
                String urlContent = forumItemEntity.content;
                mEditor.setHtml(urlContent);
                mEditor.focusEditor();
            }
        });
        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                forumItemEntity.content = text;
            }

            @Override
            public void onTextChangeWithoutHtml(String text) {
                forumItemEntity.contentWithOutHtml = text;
            }

            @Override
            public void onTextNumber(int number) {
                // The count goes into the title bar with the 字 suffix, so 120 shows as "120字".
                tvTitle.setText(number + "字");
            }
        });
        mEditor.loadEditUrl(ForumPublishDataManager.getInstance().publishInitConfig.edit_url);
        Logger.d("加载url************************" + ForumPublishDataManager.getInstance().publishInitConfig.edit_url);
        choosePic.dealWithData(forumItemEntity, 10);

        llBottomNav.bindWithEditor(this, mEditor, publishInitConfig);
        reward_step = publishInitConfig.reward_step;
        // Only reward_open equal to 1 shows the reward entry; any other value hides it.
        if (publishInitConfig.reward_open == 1) {
            rlGoToDashang.setVisibility(View.VISIBLE);
        } else {
            rlGoToDashang.setVisibility(View.GONE);
        }

        // The steps are objects of the shared config, so flags left by an earlier screen are
        // cleared before the match below marks one.
        for (RewardStepBean rewardStepBean : reward_step) {
            rewardStepBean.isSelect = false;
        }
        // Matching compares cash strings: with reward_cash "5" and steps "0" and "5", only the
        // second is flagged and kept. If several steps matched, each would be flagged and the last
        // would become currentReardBean.
        for (RewardStepBean rewardStepBean : reward_step) {
            if (reward_cash.equals(rewardStepBean.cash)) {
                rewardStepBean.isSelect = true;
                currentReardBean = rewardStepBean;
            }
        }
        // When no step's cash matches reward_cash, currentReardBean stays null and the label is
        // left as it is.
        if (currentReardBean != null) {
            tvDashangPermission.setText(currentReardBean.title);
        }
    }

    @Override
    public void setAppTheme() {

    }

    @OnClick({R.id.iv_back, R.id.iv_go, R.id.tv_finish, R.id.iv_biaoqing, R.id.iv_at, R.id.iv_huati, R.id.iv_dashang_tip, R.id.tv_dashang_permission, R.id.rl_go_to_dashang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mEditor.undo();
                break;
            case R.id.iv_go:
                mEditor.redo();

                break;
            case R.id.tv_finish:
                // The keyboard is hidden on every finish tap; the rest runs only while a callback
                // is set.
                SoftInputHelper.hideSoftInput(this);
                if (mCallBack != null) {
                    // Content is read again from the editor here rather than relying on the last
                    // onTextChange value.
                    forumItemEntity.content = mEditor.getHtml();
                    Logger.d("mEditor.getHtml()" + mEditor.getHtml());
                    mCallBack.getData(forumItemEntity);
                    // Cleared before closing so the item is delivered at most once per
                    // navToActivity call.
                    mCallBack = null;
                    onBackPressed();
                }

                break;
            case R.id.iv_biaoqing:
                llBottomNav.showOrHideExpresssView();
                break;
            case R.id.iv_at:
                //点击了圈子中@
                AppConfig.selectedContacts.clear();
                AppConfig.selectedContactIds.clear();
                SelectContactsActivity.navToActivityFromForum(this, new DataCallback<List<ContactsDetailEntity>>() {
                    @Override
                    public void getData(List<ContactsDetailEntity> data) {
                        // A null result leaves the editor untouched; otherwise each chosen contact
                        // is inserted as a mention keyed by user id, with the nickname as its
                        // text.
                        if (data == null) {
                            return;
                        }
                        for (ContactsDetailEntity entity : data) {
                            String pin_yin = mContext.getString(R.string.app_name_pinyin);
                            mEditor.insertAt(entity.getUser_id() + "", entity.getNickname());

                        }
                    }
                });

                break;
            case R.id.iv_huati:
                //话题
                Pai_Publish_ChooseTopicActivity.navToActivity(this, new DataCallback<InfoFlowTopicEntity>() {
                    @Override
                    public void getData(InfoFlowTopicEntity result) {
                        mEditor.insertTopic(result.getDirect(), result.getTitle());
                    }
                });
                break;
            case R.id.iv_dashang_tip:
                // Cancel only closes the dialog; confirm closes it and opens the reward settings
                // screen.
                final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                dialog.showInfo("用户必须打赏后才能看到本段内容", "好的", "设置求打赏文案");
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        SettingRewardActivity.navToActivity(mContext);
                    }
                });
                break;
            case R.id.tv_dashang_permission:
                // The reward switch is read again from the shared config at tap time. When it is
                // open, the dialog lists reward_step and its choice updates the label,
                // currentReardBean and the item's reward_cash. Otherwise a one-button message
                // shows reward_err_txt.
                if (ForumPublishDataManager.getInstance().publishInitConfig.reward_open == 1) {
                    rewardDialog = new RewardDialog(this);
                    rewardDialog.setData(reward_step, new DataCallback<RewardStepBean>() {
                        @Override
                        public void getData(RewardStepBean result) {
                            currentReardBean = result;
                            tvDashangPermission.setText(currentReardBean.title);
                            forumItemEntity.setReward_cash(result.cash);
                        }
                    });
                    rewardDialog.show();
                } else {
                    final MessageDialog customOneBtnDialog = new MessageDialog(mContext);
                    customOneBtnDialog.showMessage("", ForumPublishDataManager.getInstance().publishInitConfig.reward_err_txt, "知道了");
                    customOneBtnDialog.getButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customOneBtnDialog.dismiss();
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Removing the soft-input listener keeps its callback from reaching llBottomNav after this
        // screen is torn down.
        SoftInputHelper.removeSoftInputChangedListener(this);
        super.onDestroy();
    }
}
