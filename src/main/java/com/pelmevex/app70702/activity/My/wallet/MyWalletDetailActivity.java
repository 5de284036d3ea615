/*
 * Shows the logged-in user's wallet: cash balance, gold, reward amount, optional rebate earnings
 * and a clickable tip, all loaded from WalletService.myAccount(). init binds the views, sends
 * users who are not logged in to the login screen, and then requests the base settings. When
 * onBaseSettingReceived succeeds it calls refreshData, whose success callback fills the views and
 * stores the URLs, balance and description into fields that onClick reads later. Data also reloads
 * on pull-to-refresh, on the two pay-result bus events, on result code 109, and in onResume while
 * the loading view is still showing.
 */
package com.pelmevex.app70702.activity.My.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.activity.My.BindPhoneActivity;
import com.pelmevex.app70702.activity.My.RedPacketListActivity;
import com.pelmevex.app70702.activity.VerifySetPayPwdActivity;
import com.pelmevex.app70702.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app70702.util.ActivityNavigator;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.BaseSettingDataEntity;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.pelmevex.app70702.entity.wallet.MyWalletDetailEntity;
import com.cyrofen.base.util.OneClickLoginUtil;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.SpanUtils;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.StringUtils;

import com.pelmevex.app70702.base.retrofit.QfCallback;

import user.UserManager;

import config.AppConfig;

import api.ApiClient;

import config.BaseSettingListener;

import com.pelmevex.app70702.apiservice.WalletService;

import retrofit2.Call;

import com.pelmevex.app70702.event.my.PayResultRefreshEvent;

/**
 * Acts as the shared click listener for every button and detail view, and as the callback for the
 * app's base-setting request.
 */
public class MyWalletDetailActivity extends BaseActivity implements View.OnClickListener, BaseSettingListener {
    public static final String TAG = MyWalletDetailActivity.class.getSimpleName();
    public Toolbar toolbar;
    public TextView titleText;
    public SwipeRefreshLayout swipeRefreshLayout;
    public Button withdrawalButton, rechargeButton, purchaseButton, cashButton;//提现、充值、兑换
    public LinearLayout goldCenterLayout, goldMallLayout, tipsLayout;//金币中心、金币商城、提示语
    public RelativeLayout balanceLayout, goldLayout, walletLayout, jingliGoldLayout;
    //    资金明细、消费明细、奖励明细、金币中心、金币商城、余额、已赚、顶部标题、提示语、金币标题
    public TextView consumptionDetailText, rewardDetailText, assetDetailText, goldCenterText, goldMallText, balanceText, goldText, balanceText1, goldText1, tipsText, goldTitleText, goldTitleText1;
    /**
     * These values stay null until the first successful refreshData, so onClick only has URLs to
     * open once the data has loaded.
     */
    public String withdrawalNumber, consumptionDetailUrl, rewardDesc, goldCenterUrl, goldMallUrl, cashUrl, rebateTitle, rebateUrl, rewardDetailUrl, goldDetailUrl;
    public int tipsType;
    /**
     * Holds the last successful payload and is null before the first load; only the asset-detail
     * click checks it for null.
     */
    public MyWalletDetailEntity.MyWalletDetailData walletDetail;
    /**
     * Created once on the first setupTips call and reused by later calls.
     */
    public ForegroundColorSpan highlightSpan;
    public LinearLayout bottomLayout;
    public ConstraintLayout redPacketRecordLayout;
    public TextView jiangliGoldText;
    public ConstraintLayout rebateLayout;
    public TextView rebateText, rebateDescText;
    public ImageView jiangliQuestionIcon;
    /**
     * Becomes true only when the screen was opened by an ACTION_VIEW intent as the first activity
     * in its task, so back then calls finishAndGoToMain instead of leaving an empty task.
     */
    public boolean isTaskRootLaunch = false;

    /**
     * Routes through onBackPressed so a view-triggered close follows the same task-root rule as
     * the back key.
     */
    public void finish(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (isTaskRootLaunch) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Order matters: views must be bound before initView and bindClickListeners use the
        // fields, or those calls would dereference null.
        setContentView(R.layout.activity_my_wallet_detail);
        setSlideBack();
        // Registers this activity so the onEvent methods receive pay events; onDestroy unregisters
        // it.
        MyApplication.getBus().register(this);
        bindViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        bindClickListeners();
        // The login check only runs when the base loading view exists; finish plus return also
        // skips the base-setting request below.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            //用户未登录,则跳转登录页面
            if (!UserManager.getInstance().isLogin()) {
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                return;
            }
        }
        if (getIntent() != null) {
            String action = getIntent().getAction();
            if (Intent.ACTION_VIEW.equals(action)) {
                //如果这个activity是任务栈中的第一个activity,那么这个值就是true
                isTaskRootLaunch = isTaskRoot();
            }
        }
        //请求基础配置,结果在onBaseSettingReceived中回调
        AppConfig.getInstance().requestBaseSetting(this);
    }

    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        withdrawalButton = findViewById(R.id.btn_withdrawal);
        rechargeButton = findViewById(R.id.btn_recharge);
        purchaseButton = findViewById(R.id.btn_purchase);
        goldCenterLayout = findViewById(R.id.ll_gold_center);
        goldMallLayout = findViewById(R.id.ll_gold_mall);
        tipsLayout = findViewById(R.id.ll_tips);
        balanceLayout = findViewById(R.id.rl_balance);
        goldLayout = findViewById(R.id.rl_gold);
        walletLayout = findViewById(R.id.rl_wallet);
        consumptionDetailText = findViewById(R.id.tv_consumption_detail);
        rewardDetailText = findViewById(R.id.tv_reward_detail);
        assetDetailText = findViewById(R.id.tv_asset_detail);
        goldCenterText = findViewById(R.id.tv_gold_center);
        goldMallText = findViewById(R.id.tv_gold_mall);
        balanceText = findViewById(R.id.tv_balance);
        goldText = findViewById(R.id.tv_gold);
        balanceText1 = findViewById(R.id.tv_balance1);
        goldText1 = findViewById(R.id.tv_gold1);
        tipsText = findViewById(R.id.tv_tips);
        goldTitleText = findViewById(R.id.tv_gold_title);
        goldTitleText1 = findViewById(R.id.tv_gold_title1);
        redPacketRecordLayout = findViewById(R.id.cl_red_packet_record);
        bottomLayout = findViewById(R.id.ll_bottom);
        titleText = findViewById(R.id.tv_title);
        jingliGoldLayout = findViewById(R.id.rl_jingli_gold);
        jiangliGoldText = findViewById(R.id.tv_jiangli_gold);
        cashButton = findViewById(R.id.btn_tixian);
        jiangliQuestionIcon = findViewById(R.id.tv_jiangli_question);
        rebateLayout = findViewById(R.id.cl_rebate);
        rebateText = findViewById(R.id.tv_rebate);
        rebateDescText = findViewById(R.id.des_rebate);
    }


    private void initView() {
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        goldMallText.setText(AppConfig.getInstance().getGoldName().concat("商城"));
        goldCenterText.setText(AppConfig.getInstance().getGoldName().concat("中心"));
        // Fixes the balance label at screen width divided by 2.7, e.g. 1080 px gives 400 px.
        balanceText1.setWidth((int) (DensityUtil.getScreenWidth(mContext) / 2.7F));
        // setUniversalTitle is inherited from BaseActivity and receives the title TextView.
        setUniversalTitle(titleText);
    }

    private void bindClickListeners() {
        withdrawalButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        purchaseButton.setOnClickListener(this);
        goldCenterLayout.setOnClickListener(this);
        goldMallLayout.setOnClickListener(this);
        assetDetailText.setOnClickListener(this);
        consumptionDetailText.setOnClickListener(this);
        rewardDetailText.setOnClickListener(this);
        redPacketRecordLayout.setOnClickListener(this);
        cashButton.setOnClickListener(this);
        jiangliQuestionIcon.setOnClickListener(this);
        rebateLayout.setOnClickListener(this);
    }

    @Override
    public void setAppTheme() {

    }


    /**
     * 根据不同的tips类型显示不同样式的提示,并进行不同的跳转
     */
    public final void setupTips(MyWalletDetailEntity.MyWalletDetailData data) {
        // The span is built on first use and then reused for each later tip.
        if (null == highlightSpan) {
            highlightSpan = new ForegroundColorSpan(Color.parseColor("#3d8ec1"));
        }
        tipsType = data.getTips_type();
        String tipsString = data.getTips();
        // A fresh SpannableString is built on each call, so a highlight from an earlier tip is not
        // carried over.
        SpannableString spannableString = new SpannableString(tipsString);
        switch (data.getTips_type()) {
            case 1:
                String str = "绑定手机号";
                // lastIndexOf marks the final occurrence, e.g. "请先绑定手机号" gives index 2 and the
                // highlight covers characters 2 to 7.
                int startIndex = tipsString.lastIndexOf(str);
                spannableString.setSpan(highlightSpan, startIndex, startIndex + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                String str1 = "去设置";
                int startIndex1 = data.getTips().lastIndexOf(str1);
                spannableString.setSpan(highlightSpan, startIndex1, startIndex1 + str1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 3:
                // 暂不处理
                break;
            // Unknown types show a toast with the type number, but the plain tip text is still
            // set.
            default:
                Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
                break;
        }
        tipsText.setText(spannableString);
        // The listener captures this data object, so a tap follows the tip type from the most
        // recent setupTips call. Both targets use request code 100, and onActivityResult handles
        // their result codes.
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (data.getTips_type()) {
                    case 1:
                        //跳转绑定手机号页面
                        //判断是否一键登录,true 跳转一键绑定手机号页面
                        if (OneClickLoginUtil.isAvailable(mContext)) {
                            Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "bind_newphone");
                            startActivityForResult(intent, 100);
                        } else {
                            //false跳转正常绑定手机页面
                            startActivityForResult(new Intent(mContext, BindPhoneActivity.class), 100);
                        }
                        break;
                    case 2:
                        //跳转设置提现密码页面
                        //判断是否一键登录,true 跳转一键认证手机号页面
                        if (OneClickLoginUtil.isAvailable(mContext)) {
                            Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "verify_phone_setpaypwd");
                            startActivityForResult(intent, 100);
                        } else {
                            //false跳转验证手机号设置提现密码页面
                            startActivityForResult(new Intent(mContext, VerifySetPayPwdActivity.class), 100);
                        }
                        break;
                    case 3:
                        // 暂不处理
                        break;
                    default:
                        Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }


    /**
     * Sends an asynchronous request and updates the UI only in the callbacks, so the method
     * returns at once and is safe to call repeatedly from refresh triggers.
     */
    private void refreshData() {
        ApiClient.getInstance().create(WalletService.class).myAccount().enqueue(new QfCallback<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>>() {
            @Override
            public void onFail(Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> call, Throwable t, int errType) {
                // On a network failure the loading view shows the error type, and tapping it
                // retries by calling refreshData again.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(errType);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            refreshData();
                        }
                    });
                }

            }

            @Override
            public void onSuc(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> data) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();//数据成功，隐藏遮罩层
                }
                // If the response has no data, only the loading view is hidden and the earlier
                // values stay in place.
                if (data.getData() != null) {
                    MyWalletDetailEntity.MyWalletDetailData detailData = data.getData();
                    walletDetail = data.getData();
                    rewardDesc = (detailData.getEncourage_desc());
                    //已赚
                    SpannableStringBuilder rewardGold = new SpanUtils()
                            .append(detailData.getEncourage_coin()).append("元")
                            .setFontSize(12, true)
                            .create();
                    jiangliGoldText.setText(rewardGold);
//                    提示语
                    if (TextUtils.isEmpty(detailData.getTips())) {
                        tipsLayout.setVisibility(View.GONE);
                    } else {
                        setupTips(detailData);
                    }
// 商城名称
                    if (!TextUtils.isEmpty(detailData.getGold_store_name())) {
                        // The store name from the server replaces the default "gold name + 商城"
                        // label only when it is present.
                        goldMallText.setText(detailData.getGold_store_name());
                    }
//                    设置金币中心、金币商城、提现的跳转链接
                    setGoldCenterUrl(data.getData().getGold_url());// 金币中心
                    setGoldMallUrl(detailData.getStore_url());//金币商城
                    setCashUrl(detailData.getEncourage_transfer_url());// 奖励金转换
//                    已经登录显示数据
                    walletLayout.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);
                    goldLayout.setVisibility(View.VISIBLE);
                    goldTitleText.setText(detailData.getGold_name());//金币名称
//                    目前余额和现有金币
                    SpannableStringBuilder stringBuilder = new SpanUtils()
                            .append(detailData.getBalance()).append("元")
                            .setFontSize(12, true)
                            .create();
                    balanceText.setText(stringBuilder);
                    SpannableStringBuilder goldBuilder = new SpanUtils()
                            .append(detailData.getGold()).append("个")
                            .setFontSize(12, true)
                            .create();
                    goldText.setText(goldBuilder);
                    // The balance string is later passed to the withdrawal screen as the
                    // "withdrawal_number" extra.
                    setWithdrawalNumber(detailData.getBalance());
//                    隐藏兑换、充值、购金币按钮
                    if (data.getData().getBuy_gold() == 0) {
                        purchaseButton.setVisibility(View.GONE);
                    }
                    if (data.getData().getCash() == 0) {
                        withdrawalButton.setVisibility(View.GONE);
                    }
                    if (data.getData().getCharge() == 0) {
                        rechargeButton.setVisibility(View.GONE);
                    }
                    // The reward-transfer button is visible exactly when a transfer URL is
                    // present.
                    if (StringUtils.isEmpty(data.getData().getEncourage_transfer_url())) {
                        cashButton.setVisibility(View.GONE);
                    } else {
                        cashButton.setVisibility(View.VISIBLE);
                    }
                    // These listeners are attached only after a successful load, so their click
                    // cases can read walletDetail after it has been set.
                    balanceText.setOnClickListener(MyWalletDetailActivity.this);
                    goldText.setOnClickListener(MyWalletDetailActivity.this);
                    jiangliGoldText.setOnClickListener(MyWalletDetailActivity.this);
                    // The bottom store section shows only when show_store_entry equals 1.
                    if (detailData.getShow_store_entry() == 1) {
                        bottomLayout.setVisibility(View.VISIBLE);
                    } else {
                        bottomLayout.setVisibility(View.GONE);
                    }
                    setConsumptionDetailUrl(detailData.getRecord());//消费记录
                    // The rebate row shows only when open_tbk is 1, e.g. a tbk_name of "X" with a
                    // profit of "1.2" shows "X收益" and "今日预估收益：1.2元".
                    if (1 == detailData.getOpen_tbk()) {
                        rebateLayout.setVisibility(View.VISIBLE);
                        rebateText.setText(detailData.getTbk_name() + "收益");
                        rebateDescText.setText("今日预估收益：" + detailData.getTbk_today_profit() + "元");
                        setRebateUrl(detailData.getTbk_url());
                    }
                }
            }

            // A server reply with a non-success code shows that ret value in the loading view,
            // with the same tap-to-retry behaviour.
            @Override
            public void onOtherRet(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> data, int errType) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(data.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            refreshData();
                        }
                    });
                }

            }

            @Override
            public void onAfter() {
                // Stops the pull-to-refresh spinner if it is still spinning after the request
                // ends.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_red_packet_record:
                startActivity(new Intent(mContext, RedPacketListActivity.class).putExtra("type", 1));
                break;
            case R.id.btn_withdrawal:
                // isFastClick drops rapid repeated taps so a double tap does not open the target
                // screen twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(this, MyWalletWithdrawalActivity.class);
                intent.putExtra("withdrawal_number", withdrawalNumber);
                startActivity(intent);
                break;
            case R.id.btn_recharge:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                startActivity(new Intent(this, MyWalletRechargeActivity.class));
                break;
            case R.id.btn_purchase:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                startActivity(new Intent(this, MyWalletPurchaseActivity.class));
                break;
            case R.id.ll_gold_center:
                if (ClickUtil.isFastClick())
                    return;
                // Appending "" turns the field into a String before showError checks whether it is
                // empty.
                showError(goldCenterUrl + "");
                break;
            case R.id.ll_gold_mall:
                if (ClickUtil.isFastClick())
                    return;
                showError(goldMallUrl + "");
                break;
            case R.id.btn_tixian:
                if (ClickUtil.isFastClick())
                    return;
                showError(cashUrl);
                break;
            case R.id.tv_gold:
            case R.id.tv_gold1:
                // Each value is the second argument to MyAssetDetailActivity.navToActivity: gold
                // passes 2, balance and asset detail pass 0, and the reward amount passes 1.
                MyAssetDetailActivity.navToActivity(this, 2, walletDetail.getGold_name());
                break;
            case R.id.tv_balance:
            case R.id.tv_balance1:
                MyAssetDetailActivity.navToActivity(this, 0, walletDetail.getGold_name());
                break;
            case R.id.tv_asset_detail:
                // This view gets its listener in bindClickListeners before any data loads, so the
                // gold name is null-checked here.
                MyAssetDetailActivity.navToActivity(this, 0, walletDetail == null ? null : walletDetail.getGold_name());
                break;
            case R.id.tv_consumption_detail:
                showError(consumptionDetailUrl);
                break;
            case R.id.tv_reward_detail:
                startActivity(new Intent(this, MyRewardDetailActivity.class));
                break;
            case R.id.tv_jiangli_gold:
                MyAssetDetailActivity.navToActivity(this, 1, walletDetail.getGold_name());
                break;
            case R.id.tv_jiangli_question:
                // The explanation dialog opens only when the server sent a reward description; its
                // text is left-aligned and the confirm button only dismisses it.
                if (!StringUtils.isEmpty(rewardDesc)) {
                    Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.getContentText().setGravity(Gravity.LEFT);
                    dialog.showInfo(rewardDesc, "确定");
                    dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.cl_rebate:
                showError(rebateUrl);
                break;
        }
    }

    /**
     * Opens a non-empty URL in the in-app web view; a null or empty URL shows the "网络错误" toast
     * instead.
     */
    public final void showError(String url) {
        if (!StringUtils.isEmpty(url)) {
            ActivityNavigator.openWebView(mContext, url, null);
        } else {
            Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * These setters only store values from refreshData so onClick can read them later.
     */
    public void setWithdrawalNumber(String withdrawalNumber) {
        this.withdrawalNumber = withdrawalNumber;
    }

    public void setConsumptionDetailUrl(String consumptionDetailUrl) {
        this.consumptionDetailUrl = consumptionDetailUrl;
    }

    public void setCashUrl(String cashUrl) {
        this.cashUrl = cashUrl;
    }

    public void setGoldCenterUrl(String goldCenterUrl) {
        this.goldCenterUrl = goldCenterUrl;
    }

    public void setRebateUrl(String bateUrl) {
        this.rebateUrl = bateUrl;
    }

    public void setGoldMallUrl(String goldMallUrl) {
        this.goldMallUrl = goldMallUrl;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked: 108 hides the tip row without reloading, 109 reloads
        // the wallet, and any other code is ignored.
        switch (resultCode) {
            case 108:
                tipsLayout.setVisibility(View.GONE);
                break;
            case 109:
                refreshData();
                break;
        }
    }

    public BaseSettingDataEntity settingData;

    @Override
    public void onBaseSettingReceived(boolean isSucceed) {
        Logger.e("onBaseSettingReceived", "收到onBaseSettingSucceed ==" + isSucceed);
        if (isSucceed) {
            // Success loads data only for a logged-in user.
            if (UserManager.getInstance().isLogin()) {
                refreshData();
            }
        } else {
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppConfig.getInstance().requestBaseSetting(MyWalletDetailActivity.this);
                    }
                });
            }
        }
    }

    /**
     * A payment result changes the balance, so the wallet is reloaded.
     */
    public void onEvent(PayResultEvent event) {
        Logger.e(TAG, "onEvent---PayResultEvent");
        //刷新
        refreshData();
    }

    /**
     * This refresh event reloads the wallet in the same way as the payment event.
     */
    public void onEvent(PayResultRefreshEvent event) {
        Logger.e(TAG, "onEvent---PayResultRefreshEvent");
        //刷新
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only while the loading view is still showing, meaning no data has loaded yet, for
        // example after returning from login.
        if (mLoadingView != null && mLoadingView.isShowing()) {
            if (UserManager.getInstance().isLogin()) {
                mLoadingView.showLoading(false);
                // If the settings have already loaded, the gold labels are rebuilt and data is
                // fetched directly; otherwise the settings request is sent and its callback starts
                // the load.
                if (AppConfig.getInstance().isBaseSettingLoaded()) {
                    goldMallText.setText(AppConfig.getInstance().getGoldName().concat("商城"));
                    goldCenterText.setText(AppConfig.getInstance().getGoldName().concat("中心"));
                    refreshData();
                } else {
                    AppConfig.getInstance().requestBaseSetting(this);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init so the bus drops its reference to this activity.
        MyApplication.getBus().unregister(this);
    }
}
