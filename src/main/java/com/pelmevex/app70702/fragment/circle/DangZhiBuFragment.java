/*
 * Builds a screen split into two equal halves: a pull-to-refresh module feed on top and a plain
 * list of activity rows below. init() first asks for the user's branch status. The answer may open
 * a notice dialog and, when it carries a nonzero tribe id, starts loadBranch. loadBranch wires the
 * feed's refresh listener to tribe index pages and fills the activity adapter once from the first
 * page of the branch's list. Each activity row binds its own avatar grid, join button and click
 * target.
 */
package com.pelmevex.app70702.fragment.circle;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.circle.CircleMemberActivity;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowCircleActivityAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app70702.apiservice.TribeService;
import com.pelmevex.app70702.base.BaseHomeFragment;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app70702.base.retrofit.SimpleQfCallback;
import com.pelmevex.app70702.databinding.PartyItemBinding;
import com.pelmevex.app70702.databinding.PartyMemberItemBinding;
import com.pelmevex.app70702.entity.MyTribeStatusEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowCircleActivityEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app70702.util.QfImageHelper;
import com.pelmevex.app70702.util.Utils;
import com.pelmevex.app70702.wedgit.QfPullRefreshRecycleView;
import com.wangjing.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;

/**
 * The signed-in user's party branch page: the "tribe" tab of the main screen when the user is
 * signed in, made with newInstance(true) (shown in the main tab). It asks for the user's branch
 * (tribe/my-tribe-status; its alert_obj, a notice of the site, shows in a dialog whose buttons open
 * their direct), shows the branch's page (tribe/index, its modules) and the branch's activities
 * (home/activities) as PartyItemBinding rows, their members' avatars PartyMemberItemBinding rows
 * (opening the members, CircleMemberActivity), their join button as the feed's circle activity module
 * binds it (InfoFlowCircleActivityAdapter.bindJoin), a row opening its direct; a home page (BaseHomeFragment).
 */
public class DangZhiBuFragment extends BaseHomeFragment {
    /**
     * Taken from the arguments in onCreate under the key isInMainTab; false when no arguments were
     * set.
     */
    public boolean isInMainTab;
    private QfPullRefreshRecycleView page;
    /**
     * Starts empty; loadBranch replaces its data with the converted feed items.
     */
    private BaseQuickAdapter<InfoFlowCircleActivityEntity, BaseView> activities;

    public static DangZhiBuFragment newInstance(boolean isInMainTab) {
        Bundle args = new Bundle();
        args.putBoolean("isInMainTab", isInMainTab);
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            isInMainTab = args.getBoolean("isInMainTab");
        }
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        page = new QfPullRefreshRecycleView(inflater.getContext());
        // The feed adapter shares the pull view's recycled view pool and layout manager.
        page.setAdapter(new InfoFlowDelegateAdapter(inflater.getContext(), page.getRecycleView().getRecycledViewPool(), page.getmLayoutManager()));
        // Both children get height 0 and weight 1, so the feed and the activity list each take
        // half of the height.
        content.addView(page, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        activities = new BaseQuickAdapter<InfoFlowCircleActivityEntity, BaseView>(R.layout.party_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseView holder, InfoFlowCircleActivityEntity item) {
                bindActivity(PartyItemBinding.bind(holder.itemView), item);
                // The adapter's notifyDataSetChanged is passed in as the callback; calling it
                // rebinds every activity row, not only this one.
                InfoFlowCircleActivityAdapter.bindJoin(mContext, holder, item, item.join_users, this::notifyDataSetChanged);
            }
        };
        list.setAdapter(activities);
        content.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return content;
    }

    @Override
    protected void init() {
        ApiClient.getInstance().create(TribeService.class).getMyTribeStatus().enqueue(new SimpleQfCallback<BaseEntity<MyTribeStatusEntity>>() {
            @Override
            public void onSuccess(BaseEntity<MyTribeStatusEntity> entity) {
                // The response can arrive after the view is gone; then nothing is shown or loaded.
                if (getView() == null) {
                    return;
                }
                MyTribeStatusEntity status = entity.getData();
                if (status.alert_obj != null) {
                    showAlert(status.alert_obj);
                }
                // A tribe id of 0 loads nothing, leaving both lists empty.
                if (status.tribe_id != 0) {
                    loadBranch(status.tribe_id);
                }
            }
        });
    }

    /** The branch's page, page by page, and its activities. */
    private void loadBranch(int tribeId) {
        TribeService service = ApiClient.getInstance().create(TribeService.class);
        // Every refresh or load-more asks for the given page number as a string. The pull view's
        // own page callback handles the result.
        QfPullRefreshRecycleView.RefreshListener load = number -> service.index(tribeId, "", "" + number, "").enqueue(page.pageCallback());
        page.setRefreshListener(load);
        // The first page is requested at once with the pull view's current page number, without
        // waiting for a pull gesture.
        load.refrishOrLoadMore(page.getmPage());
        // Only page "1" of the branch's list is requested; no later pages reach the activity list.
        service.list("" + tribeId, "", "", "1").enqueue(new SimpleQfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuccess(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                List<InfoFlowCircleActivityEntity> list = new ArrayList<>();
                for (ModuleItemEntity item : entity.getData().getFeed()) {
                    // Each feed item's data is converted to an activity entity, keeping the feed's
                    // order.
                    list.add(BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(), InfoFlowCircleActivityEntity.class));
                }
                activities.setNewData(list);
            }
        });
    }

    /** An activity's row: its name, cover, starter, who joined. */
    private void bindActivity(PartyItemBinding row, InfoFlowCircleActivityEntity item) {
        row.tvTitle.setText(item.name);
        ImageLoader.load(row.image, item.cover);
        QfImageHelper.INSTANCE.loadAvatar(row.fabuUserIcon, item.create_user.avatar);
        row.tvPersonNum.setText("已有" + item.join_num + "人参与");
        // Five avatars per row. A new layout manager and adapter are set every time the row is
        // bound.
        row.rvCanyuUserList.setLayoutManager(new GridLayoutManager(mContext, 5));
        row.rvCanyuUserList.setAdapter(new BaseQuickAdapter<InfoFlowCircleActivityEntity.JoinUsersBean, BaseView>(R.layout.party_member_item, item.join_users) {
            @Override
            protected void convert(BaseView holder, InfoFlowCircleActivityEntity.JoinUsersBean user) {
                PartyMemberItemBinding member = PartyMemberItemBinding.bind(holder.itemView);
                // The more icon is hidden in every avatar cell.
                member.ivMore.setVisibility(View.GONE);
                QfImageHelper.INSTANCE.loadAvatar(member.userIcon, user.avatar);
                // Every avatar opens the same member list, that of the activity's id, whichever
                // user was tapped.
                member.userIcon.setOnClickListener(v -> CircleMemberActivity.naveToActivity(mContext, item.id));
            }
        });
        row.getRoot().setOnClickListener(v -> Utils.jumpIntent(mContext, item.direct, false));
    }

    /** The site's notice: its message, the last button confirming, the first (of two) cancelling; each opens its direct. */
    private void showAlert(MyTribeStatusEntity.AlertObjBean alert) {
        Custom2btnDialog dialog = new Custom2btnDialog(mContext);
        // The last button is always the confirm button. With buttons A, B and C, C confirms, A
        // cancels and B is not shown.
        MyTribeStatusEntity.AlertObjBean.ButtonsBean ok = alert.buttons.get(alert.buttons.size() - 1);
        dialog.getOkButton().setOnClickListener(v -> press(dialog, ok));
        // A single button is both first and last, so only the confirm button is shown.
        if (alert.buttons.size() > 1) {
            MyTribeStatusEntity.AlertObjBean.ButtonsBean cancel = alert.buttons.get(0);
            dialog.getCancelButton().setOnClickListener(v -> press(dialog, cancel));
            dialog.showInfo(alert.message, ok.text, cancel.text);
        } else {
            dialog.showInfo(alert.message, ok.text);
        }
    }

    private void press(Dialog dialog, MyTribeStatusEntity.AlertObjBean.ButtonsBean button) {
        // The dialog closes before any jump, and a button with an empty direct only closes it.
        dialog.dismiss();
        if (!TextUtils.isEmpty(button.direct)) {
            Utils.jumpIntent(mContext, button.direct, false);
        }
    }
}
