/*
 * Loads the user's dating privilege prices once on start and shows the user's avatar, name and
 * expiry. It splits the offers by type into two lists that fill six fixed cards, three each. A
 * card with no offer at its place is hidden. Tapping a visible card creates an order through
 * WalletService and opens PayActivity with the returned order value. A failed or non-success
 * answer from either request leaves the screen as it is.
 */
package com.pelmevex.app70702.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.My.wallet.PayActivity;
import com.pelmevex.app70702.apiservice.UserService;
import com.pelmevex.app70702.apiservice.WalletService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.databinding.ActivityPayDatingBinding;
import com.pelmevex.app70702.entity.wallet.PrivilegesPayPriceEntity;
import com.cyrofen.base.util.AvatarLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import retrofit2.Call;

/**
 * The dating VIP (the pay tips of the dating home, chat and my meets): the offers of
 * meet/vip-shop-view, the VIP ones (type 1, by days) in the month, quarter and year cards and the
 * times ones (type 2) in the time cards, in order; a tap on a card orders it (meet/vip-buy), paid
 * in PayActivity.
 */
public class PayMakeFriendsActivity extends BaseActivity {
    private ActivityPayDatingBinding binding;

    @Override
    protected void init(Bundle savedInstanceState) {
        binding = ActivityPayDatingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titlePayDating.setText(R.string.screen_pay_make_friends_activity);
        binding.backLayout.setOnClickListener(v -> finish());
        // The price request is sent once per init and show runs only on success, so on any other
        // outcome this code fills none of the views.
        ApiClient.getInstance().create(UserService.class).privilegesPrice().enqueue(new QfCallback<BaseEntity<PrivilegesPayPriceEntity.PriceData>>() {
            @Override
            public void onSuc(BaseEntity<PrivilegesPayPriceEntity.PriceData> entity) {
                show(entity.getData());
            }

            @Override
            public void onOtherRet(BaseEntity<PrivilegesPayPriceEntity.PriceData> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<PrivilegesPayPriceEntity.PriceData>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void show(PrivilegesPayPriceEntity.PriceData data) {
        AvatarLoader.INSTANCE.load(binding.avatarPayDating, data.getAvatar());
        binding.namePayDating.setText(data.getUsername());
        // An empty expiry shows the fixed label instead of a date; a non-empty expiry is shown
        // after the fixed prefix.
        binding.currentValidityTimeText.setText(data.getExpire().isEmpty() ? "未开通" : "有效期至 " + data.getExpire());
        List<PrivilegesPayPriceEntity.Item> vip = new ArrayList<>();
        List<PrivilegesPayPriceEntity.Item> times = new ArrayList<>();
        // Type 1 goes to the VIP list and every other type to the times list, keeping the server's
        // order. Card places 0, 1 and 2 are therefore the first, second and third offer of that
        // type.
        for (PrivilegesPayPriceEntity.Item item : data.getItems()) {
            (item.getType() == 1 ? vip : times).add(item);
        }
        card(vip, 0, binding.monthCardLayout, binding.monthCardName, binding.monthCardPrice, binding.monthCardMonthlyAveragePrice);
        card(vip, 1, binding.quarterCardLayout, binding.quarterCardName, binding.quarterCardPrice, binding.quarterCardMonthlyAveragePrice);
        card(vip, 2, binding.yearCardLayout, binding.yearCardName, binding.yearCardPrice, binding.yearCardMonthlyAveragePrice);
        card(times, 0, binding.timeCardLayout, binding.timeCardName, binding.timePrice, binding.timeAveragePrice);
        card(times, 1, binding.time5CardLayout, binding.time5CardName, binding.time5Price, binding.time5AveragePrice);
        card(times, 2, binding.time10CardLayout, binding.time10CardName, binding.time10Price, binding.time10AveragePrice);
    }

    /** Shows the offer at this place of the list in the card (hidden if none): name, price, and the price a month or a time. */
    private void card(List<PrivilegesPayPriceEntity.Item> items, int place, View card, TextView name, TextView price, TextView average) {
        // Visibility is set on every call. A card hidden for lack of an offer returns before it
        // gets a click listener.
        card.setVisibility(place < items.size() ? View.VISIBLE : View.GONE);
        if (place >= items.size()) {
            return;
        }
        PrivilegesPayPriceEntity.Item item = items.get(place);
        name.setText(item.getName());
        price.setText("¥" + item.getPrice());
        // VIP offers count days, so the monthly price is price × 30 ÷ num: 90 for 90 days gives
        // 30.00. Time offers divide by the count: 50 for 5 gives 10.00. Math.max keeps a zero num
        // from dividing by zero, and the result has two decimals, rounded half up.
        BigDecimal each = new BigDecimal(item.getPrice()).multiply(BigDecimal.valueOf(item.getType() == 1 ? 30 : 1))
                .divide(BigDecimal.valueOf(Math.max(1, item.getNum())), 2, RoundingMode.HALF_UP);
        average.setText("¥" + each.toPlainString() + (item.getType() == 1 ? "/月" : "/次"));
        card.setOnClickListener(v -> buy(item));
    }

    private void buy(PrivilegesPayPriceEntity.Item item) {
        ApiClient.getInstance().create(WalletService.class).buyMeetVipOrder(item.getType(), item.getNum()).enqueue(new QfCallback<BaseEntity<Integer>>() {
            @Override
            public void onSuc(BaseEntity<Integer> entity) {
                Intent intent = new Intent(PayMakeFriendsActivity.this, PayActivity.class);
                // The order answer's integer data is passed as the pay_info extra that PayActivity
                // pays with.
                intent.putExtra("pay_info", entity.getData());
                startActivity(intent);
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
