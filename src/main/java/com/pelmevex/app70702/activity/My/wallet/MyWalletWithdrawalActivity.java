/*
 * The edit helper builds the four inputs, requestWithdrawalNotes loads the balance that can be
 * withdrawn, and requestWithdrawal sends the application. A success shows a toast and closes the
 * screen, returning to the caller. A refusal or failure keeps every field as typed, so the form
 * can be sent again.
 */
package com.pelmevex.app70702.activity.My.wallet;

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
import com.pelmevex.app70702.entity.wallet.MyWithdrawalEntity;

import api.ApiClient;
import retrofit2.Call;

/**
 * Withdrawing from the wallet's balance ("withdrawal_number": the balance on show). The first
 * commit lacks it: the balance that can be withdrawn (wallet/cash-index) and the application
 * (wallet/cash-apply: the amount, the account it goes to, its holder's name and the payment key);
 * the server refuses more than the balance.
 */
public class MyWalletWithdrawalActivity extends BaseActivity {
    public String withdrawal_number;
    private TextView balanceText;
    private EditText amountEdit;
    private EditText accountEdit;
    private EditText nameEdit;
    private EditText keyEdit;

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing extra leaves this null.
        withdrawal_number = getIntent().getStringExtra("withdrawal_number");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.screen_my_wallet_withdrawal_activity);
        balanceText = new TextView(this);
        // The amount accepts a decimal point; the key field uses the numeric password variation,
        // so its digits are masked as typed.
        amountEdit = edit("提现金额", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        accountEdit = edit("支付宝账号", InputType.TYPE_CLASS_TEXT);
        nameEdit = edit("真实姓名", InputType.TYPE_CLASS_TEXT);
        keyEdit = edit("提现密码", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        Button applyButton = new Button(this);
        applyButton.setText("申请提现");
        applyButton.setOnClickListener(v -> apply());
        layout.addView(title);
        layout.addView(balanceText);
        layout.addView(amountEdit);
        layout.addView(accountEdit);
        layout.addView(nameEdit);
        layout.addView(keyEdit);
        layout.addView(applyButton);
        setContentView(layout);
        mLoadingView.showLoading(false);
        ApiClient.getInstance().create(WalletService.class).requestWithdrawalNotes().enqueue(new QfCallback<BaseEntity<MyWithdrawalEntity.MyWithdrawalData>>() {
            @Override
            public void onSuc(BaseEntity<MyWithdrawalEntity.MyWithdrawalData> entity) {
                mLoadingView.dismissLoadingView();
                // Shows the balance from this reply, in yuan, after a withdrawable-balance label.
                balanceText.setText("可提现余额 " + entity.getData().getBalance() + "元");
            }

            @Override
            public void onOtherRet(BaseEntity<MyWithdrawalEntity.MyWithdrawalData> entity, int ret) {
                // On a refusal the loading view shows ret and covers the form, so no application
                // can be sent.
                mLoadingView.showFailed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<MyWithdrawalEntity.MyWithdrawalData>> call, Throwable t, int code) {
                mLoadingView.showFailed(code);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Sets only the hint and input type; each field gets default sizing in the vertical layout.
     */
    private EditText edit(String hint, int inputType) {
        EditText edit = new EditText(this);
        edit.setHint(hint);
        edit.setInputType(inputType);
        return edit;
    }

    private void apply() {
        String amount = amountEdit.getText().toString().trim();
        // The arguments go in the order amount, key, 1, account, name. The amount gets the same
        // check as a top-up, so "50" sends 50.0 and "50.x" sends 0. The key is sent untrimmed,
        // unlike the account and name, so spaces in it are kept. The 1 is passed as it stands.
        ApiClient.getInstance().create(WalletService.class).requestWithdrawal(amount.matches("\\d+(\\.\\d+)?") ? Float.parseFloat(amount) : 0,
                keyEdit.getText().toString(), 1, accountEdit.getText().toString().trim(), nameEdit.getText().toString().trim())
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> entity) {
                        showToast("提现申请已提交");
                        // The screen closes on success without reloading the balance.
                        finish();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
