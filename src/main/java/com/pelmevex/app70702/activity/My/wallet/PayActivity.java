/*
 * Reads an order id from the launch extras, builds a plain vertical layout in code, and loads the
 * order's title and amount into it. The pay button runs two requests in sequence: the payment
 * call, and only after it succeeds, a query of whether the order is paid. A paid order posts a
 * PayResultEvent on the application bus and closes the screen. Every other outcome leaves the
 * screen open with the unpaid text, so the user can press the button again.
 */
package com.pelmevex.app70702.activity.My.wallet;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.PayService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.wallet.PayInfoEntity;
import com.pelmevex.app70702.entity.wallet.PayResultEntity;

import api.ApiClient;
import retrofit2.Call;

/**
 * Paying an order: the callers put the order id as "pay_info" (the red-packet flow also the
 * red-packet entity as "red_packet_entity"). The first commit lacks it: the order
 * (payment/info-for-pay) and its payment (payment/pay, then payment/query-is-pay); a paid order
 * is told as the result 9000 that SendRedPacketActivity waits for, an unpaid one shows as unpaid.
 */
public class PayActivity extends BaseActivity {
    /**
     * Text form of whatever the "pay_info" extra held; null when there are no extras or the value
     * is absent.
     */
    public String payInfo;
    /**
     * Taken from "red_packet_entity" as it is, of any type, and null when absent; nothing here
     * casts or inspects it.
     */
    public Object redPacketEntity;
    /**
     * Only an all-digit payInfo becomes the id: "305" gives 305, while null, "", "-3" or "12a"
     * give 0. The requests below then still run with 0.
     */
    private int orderId;
    private TextView titleText;
    private TextView amountText;
    private TextView resultText;

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // extras.get returns any type, so String.valueOf lets numeric and text extras alike reach
        // the digit check below.
        payInfo = extras != null && extras.get("pay_info") != null ? String.valueOf(extras.get("pay_info")) : null;
        redPacketEntity = extras != null ? extras.get("red_packet_entity") : null;
        orderId = payInfo != null && payInfo.matches("\\d+") ? Integer.parseInt(payInfo) : 0;
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.screen_pay_activity);
        titleText = new TextView(this);
        amountText = new TextView(this);
        resultText = new TextView(this);
        Button payButton = new Button(this);
        payButton.setText("确认支付");
        payButton.setOnClickListener(v -> pay());
        layout.addView(title);
        layout.addView(titleText);
        layout.addView(amountText);
        layout.addView(payButton);
        layout.addView(resultText);
        setContentView(layout);
        // The loading view stays up until the detail request answers; success dismisses it, and
        // both failure paths replace it with the failed view.
        mLoadingView.showLoading(false);
        // The detail request runs at once in init and does not depend on the pay button.
        ApiClient.getInstance().create(PayService.class).payDetail(orderId, 0).enqueue(new QfCallback<BaseEntity<PayInfoEntity.PayInfoData>>() {
            @Override
            public void onSuc(BaseEntity<PayInfoEntity.PayInfoData> entity) {
                mLoadingView.dismissLoadingView();
                titleText.setText(entity.getData().getTitle());
                // The amount is shown exactly as the server returned it, behind a yuan sign.
                amountText.setText("¥" + entity.getData().getAmount());
            }

            @Override
            public void onOtherRet(BaseEntity<PayInfoEntity.PayInfoData> entity, int ret) {
                mLoadingView.showFailed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<PayInfoEntity.PayInfoData>> call, Throwable t, int code) {
                mLoadingView.showFailed(code);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** Pays the order, then asks whether it is paid. */
    private void pay() {
        // A successful answer here does not by itself mark the order paid; only the follow-up
        // query below decides what is shown.
        ApiClient.getInstance().create(PayService.class).surePay(orderId, 1, "", 0).enqueue(new QfCallback<BaseEntity<PayResultEntity.PayResultData>>() {
            @Override
            public void onSuc(BaseEntity<PayResultEntity.PayResultData> entity) {
                // This query runs only after the payment call succeeds, so a failed payment never
                // reaches it.
                ApiClient.getInstance().create(PayService.class).queryPay(orderId).enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> entity) {
                        // Only the exact data "1" counts as paid; null or any other text falls to
                        // the unpaid branch.
                        if ("1".equals(entity.getData())) {
                            resultText.setText("支付成功");
                            // The event carries 9000, the order id and this screen's name, and is
                            // posted before finish so it goes out while the screen still exists.
                            MyApplication.getBus().post(new PayResultEvent(9000, orderId, "PayActivity"));
                            finish();
                        } else {
                            resultText.setText("未支付");
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int ret) {
                        // A non-success return from the query is shown the same way as an unpaid
                        // order.
                        resultText.setText("未支付");
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                        resultText.setText("未支付");
                    }

                    @Override
                    public void onAfter() {
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<PayResultEntity.PayResultData> entity, int ret) {
                // A refused payment call shows the unpaid text and skips the query entirely.
                resultText.setText("未支付");
            }

            @Override
            public void onFail(Call<BaseEntity<PayResultEntity.PayResultData>> call, Throwable t, int code) {
                resultText.setText("未支付");
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
