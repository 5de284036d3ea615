/*
 * One buyGoldInfo call fills the balance, the price and the gold held; buyGold buys the typed
 * amount. A successful purchase runs loadInfo again, so all three lines show the server's new
 * figures. goldName, set by each info reply, labels the price and the holding. A refused or failed
 * purchase leaves the screen as it was, and this class shows no message.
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
import com.pelmevex.app70702.entity.wallet.NewGoldInfoEntity;

import api.ApiClient;
import retrofit2.Call;

/**
 * Buying gold with the wallet's balance. The first commit lacks it: the balance, the gold held and
 * its price (wallet/gold-index), and the gold to buy (wallet/buy-gold), after which they show
 * anew.
 */
public class MyWalletPurchaseActivity extends BaseActivity {
    private TextView infoText;
    private TextView goldText;
    private EditText goldEdit;
    private String goldName = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.screen_my_wallet_purchase_activity);
        infoText = new TextView(this);
        goldText = new TextView(this);
        goldEdit = new EditText(this);
        goldEdit.setHint("购买数量");
        // The keyboard offers digits only, and buy still checks the text itself.
        goldEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button buyButton = new Button(this);
        buyButton.setText("确认购买");
        buyButton.setOnClickListener(v -> buy());
        layout.addView(title);
        layout.addView(infoText);
        layout.addView(goldText);
        layout.addView(goldEdit);
        layout.addView(buyButton);
        setContentView(layout);
        mLoadingView.showLoading(false);
        loadInfo();
    }

    private void loadInfo() {
        ApiClient.getInstance().create(WalletService.class).buyGoldInfo().enqueue(new QfCallback<BaseEntity<NewGoldInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<NewGoldInfoEntity> entity) {
                mLoadingView.dismissLoadingView();
                NewGoldInfoEntity info = entity.getData();
                goldName = info.getGold_name();
                // For example, a ratio of 10 with gold name G shows "1元 = 10G" under the balance
                // line.
                infoText.setText("余额 " + info.getBalance() + "元\n1元 = " + info.getRatio() + goldName);
                goldText.setText("持有 " + info.getGold() + goldName);
            }

            @Override
            public void onOtherRet(BaseEntity<NewGoldInfoEntity> entity, int ret) {
                // This also fires if the reload after a purchase is refused, so the failure view
                // then covers the form.
                mLoadingView.showFailed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<NewGoldInfoEntity>> call, Throwable t, int code) {
                mLoadingView.showFailed(code);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void buy() {
        String gold = goldEdit.getText().toString().trim();
        // Only 1 to 9 digits are parsed, which always fits an int (at most 999,999,999); empty
        // text, signs, spaces or longer input send 0. For example, "12" sends 12 and "1234567890"
        // sends 0.
        ApiClient.getInstance().create(WalletService.class).buyGold(gold.matches("\\d{1,9}") ? Integer.parseInt(gold) : 0).enqueue(new QfCallback<BaseEntity<Integer>>() {
            @Override
            public void onSuc(BaseEntity<Integer> entity) {
                showToast("购买成功");
                // The figures are reloaded from the server instead of being changed here.
                loadInfo();
            }

            @Override
            public void onOtherRet(BaseEntity<Integer> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<Integer>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
