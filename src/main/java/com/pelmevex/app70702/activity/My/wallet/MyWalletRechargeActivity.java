/*
 * accountRechargeInfo loads the balance once when the screen opens. The typed amount then becomes
 * an order through accountRecharge, and PayActivity opens with that order's id. Both replies use
 * the same entity type: the first supplies the balance, the second the order id. This screen stays
 * open beneath PayActivity.
 */
package com.pelmevex.app70702.activity.My.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.WalletService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.wallet.NewAccountRechargeInfoEntity;

import api.ApiClient;
import retrofit2.Call;

/**
 * Topping up the wallet's balance. The first commit lacks it: the balance (wallet/charge-index)
 * and the amount to top up, whose order (wallet/recharge) is paid in PayActivity.
 */
public class MyWalletRechargeActivity extends BaseActivity {
    private TextView balanceText;
    private EditText amountEdit;

    @Override
    protected void init(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.screen_my_wallet_recharge_activity);
        balanceText = new TextView(this);
        amountEdit = new EditText(this);
        amountEdit.setHint("充值金额");
        // The decimal flag allows a point, as in 12.5.
        amountEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        Button rechargeButton = new Button(this);
        rechargeButton.setText("确认充值");
        rechargeButton.setOnClickListener(v -> recharge());
        layout.addView(title);
        layout.addView(balanceText);
        layout.addView(amountEdit);
        layout.addView(rechargeButton);
        setContentView(layout);
        mLoadingView.showLoading(false);
        ApiClient.getInstance().create(WalletService.class).accountRechargeInfo().enqueue(new QfCallback<BaseEntity<NewAccountRechargeInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<NewAccountRechargeInfoEntity> entity) {
                mLoadingView.dismissLoadingView();
                // Only the balance of this reply is used, shown in yuan.
                balanceText.setText("余额 " + entity.getData().getBalance() + "元");
            }

            @Override
            public void onOtherRet(BaseEntity<NewAccountRechargeInfoEntity> entity, int ret) {
                mLoadingView.showFailed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<NewAccountRechargeInfoEntity>> call, Throwable t, int code) {
                mLoadingView.showFailed(code);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void recharge() {
        String amount = amountEdit.getText().toString().trim();
        // Accepts digits with an optional fraction: "12.5" sends 12.5, while ".5", "12." or empty
        // text send 0. There is no length limit, so a very long number parses to a large float and
        // does not throw.
        ApiClient.getInstance().create(WalletService.class).accountRecharge(amount.matches("\\d+(\\.\\d+)?") ? Float.parseFloat(amount) : 0)
                .enqueue(new QfCallback<BaseEntity<NewAccountRechargeInfoEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<NewAccountRechargeInfoEntity> entity) {
                        Intent intent = new Intent(MyWalletRechargeActivity.this, PayActivity.class);
                        // The order id is put under the key pay_info.
                        intent.putExtra("pay_info", entity.getData().getOrder_id());
                        startActivity(intent);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<NewAccountRechargeInfoEntity> entity, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<NewAccountRechargeInfoEntity>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
