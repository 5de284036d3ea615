/*
 * Lists the saved login accounts, lets the user swipe a row to delete it, and restarts the main
 * screen when the active account changes. loadAccounts creates the adapter and layout manager and
 * fills the list, and initView then attaches them to the swipe recycler view, so that order in
 * init is required. Event-bus handlers keep the adapter in step with login, logout and profile
 * updates. Deleting the logged-in row goes through LoginManager.logout behind a progress dialog;
 * any other row is removed from the database and the list directly.
 */
package com.pelmevex.app70702.activity.Setting;

import com.pelmevex.app70702.util.LoginManager;

import media.MediaManager;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app70702.MainTabActivity;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Setting.adapter.AccountManagerAdapter;
import com.pelmevex.app70702.js.system.SystemCookieUtil;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.entity.cmd.UpdateUserInfoEvent;
import com.cyrofen.base.entity.event.LoginEvent;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.DensityUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import config.AppConfig;

import user.UserManager;

import util.DialogFactory;

import java.util.List;

import com.pelmevex.app70702.event.LogoutEvent;

public class ManagerAccountActivity extends BaseActivity implements SwipeMenuItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public AccountManagerAdapter accountAdapter;
    public ProgressDialog progressDialog;
    /**
     * Only rows of view type 1 get a swipe menu, a single 70dp red delete item at position 0; rows
     * of other types cannot be swiped open.
     */
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            if (viewType == 1) {
                int width5 = DensityUtil.dp2px(ManagerAccountActivity.this.mContext, 70.0F);
                rightMenu.addMenuItem(new SwipeMenuItem(ManagerAccountActivity.this.mContext)
                        .setBackground(new ColorDrawable(Color.rgb(249, 63, 37)))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setTextSize(16)
                        .setWidth(width5)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    };

    private void initView() {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(this);
        recyclerView.setAdapter(accountAdapter);

        // Created once here and reused by each logoutAccount call.
        progressDialog = DialogFactory.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在退出登录");
    }

    @Override
    public void setAppTheme() {
    }

    private void loadAccounts() {
        accountAdapter = new AccountManagerAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        // The list is read first and read again below only when the current user had to be
        // re-saved, so the new entry appears.
        List<UserLoginEntity> accountList = LoginManager.getLoginUserList();
        UserLoginEntity user = LoginManager.getLoginUser(UserManager.getInstance().getUid());
        // 登录表中没有当前用户时，若当前用户信息不为空，重新存入登录表
        if (user == null) {
            if (UserManager.getInstance().getUserInfo() != null) {
                LoginManager.saveLoginUser(UserManager.getInstance().getUserInfo());
            }
            // Reloaded even when no user info exists, in which case the list is unchanged.
            accountList = LoginManager.getLoginUserList();
        }
        accountAdapter.setAccountList(accountList);
    }

    public void backClick(View v) {
        onBackPressed();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_manager_account);
        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        // Registered before loading so no account event is missed; the matching unregister is in
        // onDestroy.
        MyApplication.getBus().register(this);
        loadAccounts();
        initView();
    }

    @Override
    public void onBackPressed() {
        // Restarts MainTabActivity only when the adapter reports an account change; the screen
        // finishes either way.
        if (accountAdapter != null && accountAdapter.isAccountChanged()) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("restart", true);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * 更新用户信息
     */
    public void onEvent(UpdateUserInfoEvent eventBusCome) {
        // The whole list is reloaded from LoginManager rather than patching a single row.
        List<UserLoginEntity> accountList = LoginManager.getLoginUserList();
        accountAdapter.setAccountList(accountList);
    }

    public void onEventMainThread(LoginEvent event) {
        int uid = event.getUid();
        accountAdapter.setLoginUser(uid);
        // Media playback is released when another account logs in.
        MediaManager.getInstance().release();
    }

    public void onEventMainThread(LogoutEvent eventBusCome) {
        int uid = eventBusCome.getUid();
        accountAdapter.setLogoutUser(uid);
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge) {
        menuBridge.closeMenu();
        // Adapter positions are one ahead of list indexes, so pos is the list index. Example: a
        // swipe at adapter position 3 deletes list entry 2. getLoginPosition is compared with the
        // adapter position, so it uses the same offset.
        int adapterPosition = menuBridge.getAdapterPosition(), menuPosition = menuBridge.getPosition();
        // Only menu item 0, the delete item, exists.
        if (menuPosition == 0) {
            int pos = adapterPosition - 1;
            int loginPos = accountAdapter.getLoginPosition();
            if (loginPos == adapterPosition) {
                logoutAccount(pos);
            } else {
                // A row that is not logged in needs no server call: its stored entry is deleted,
                // then it is removed from the list and the whole list is redrawn.
                dao.UserLoginDao.getInstance().delete((UserLoginEntity) accountAdapter.getAccountList().get(pos));
                accountAdapter.getAccountList().remove(pos);
                accountAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * onStart shows the progress dialog and onFailure dismisses it with a toast. onSuccess clears
     * cached config and cookies, deletes the stored entry at pos and restarts the main screen with
     * CLEAR_TOP. pos is the list index captured when the row was swiped.
     */
    public final void logoutAccount(final int pos) {
        LoginManager.logout(new LoginManager.LoginResultListener() {
            @Override
            public void onFailure(String result) {
                progressDialog.dismiss();
                Toast.makeText(ManagerAccountActivity.this.mContext, "退出登录失败……", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess() {
                AppConfig.getInstance().clearCache();
                SystemCookieUtil.removeCookie();
                dao.UserLoginDao.getInstance().delete((UserLoginEntity) accountAdapter.getAccountList().get(pos));
                Intent intent = new Intent(ManagerAccountActivity.this.mContext, MainTabActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("restart", true);
                ManagerAccountActivity.this.startActivity(intent);
            }
        });
    }
}
