/*
 * Reads the ledger line's id from the intent and puts a loading view over an empty text. One
 * billInfo reply then fills that text. A single TextView holds all four fields, one per line. On a
 * refusal or failure, the loading view shows the returned code and the text stays empty.
 */
package com.pelmevex.app70702.activity.My.wallet;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.WalletService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.wallet.MyAssetBalanceDetailEntity;

import api.ApiClient;
import retrofit2.Call;

/**
 * The detail of one line of the balance ledger; its caller (the ledger list) puts the line's id as
 * "asset_detail_id". The first commit lacks it: the bill (wallet/bill-info): what it was, its
 * amount, when, and the balance after it.
 */
public class MyAssetBalanceDetailActivity extends BaseActivity {
    public int asset_detail_id;

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing extra gives 0, and that 0 is still sent to billInfo.
        asset_detail_id = getIntent().getIntExtra("asset_detail_id", 0);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.screen_my_asset_balance_detail_activity);
        TextView billText = new TextView(this);
        layout.addView(title);
        layout.addView(billText);
        setContentView(layout);
        mLoadingView.showLoading(false);
        ApiClient.getInstance().create(WalletService.class).billInfo(asset_detail_id).enqueue(new QfCallback<BaseEntity<MyAssetBalanceDetailEntity>>() {
            @Override
            public void onSuc(BaseEntity<MyAssetBalanceDetailEntity> entity) {
                mLoadingView.dismissLoadingView();
                MyAssetBalanceDetailEntity bill = entity.getData();
                // The fields are joined by newlines in the order title, amount, date and balance;
                // only the last line carries a label.
                billText.setText(bill.getTitle() + "\n" + bill.getAmount() + "\n" + bill.getDate() + "\n余额 " + bill.getBalance());
            }

            @Override
            public void onOtherRet(BaseEntity<MyAssetBalanceDetailEntity> entity, int ret) {
                // The refusal's ret goes to the loading view, while a transport failure passes the
                // code from onFail.
                mLoadingView.showFailed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<MyAssetBalanceDetailEntity>> call, Throwable t, int code) {
                mLoadingView.showFailed(code);
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
