package com.pelmevex.app70702.fragment.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.TribeService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.ZhiBuEntity;
import com.pelmevex.app70702.entity.ZhiBuResponseEntity;
import com.pelmevex.app70702.util.Utils;
import com.wangjing.utilslibrary.DensityUtil;

import api.ApiClient;
import retrofit2.Call;

/**
 * The other branches (zhibu) of the circle, opened with {@link #navToActivity} from the circle header.
 * It lists the branches as tribe/rank ranks them, a row opening its direct.
 */
public class OtherZhibuActivity extends BaseActivity {
    /** Opens the screen. */
    public static void navToActivity(Context context) {
        Intent intent = new Intent(context, OtherZhibuActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_other_zhibu_activity);
        list.addView(title);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        ApiClient.getInstance().create(TribeService.class).getRank("", 1, 20)
                .enqueue(new QfCallback<BaseEntity<ZhiBuResponseEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ZhiBuResponseEntity> entity) {
                        if (entity.getData().list == null) {
                            return;
                        }
                        for (ZhiBuEntity branch : entity.getData().list) {
                            TextView row = new TextView(OtherZhibuActivity.this);
                            int padding = DensityUtil.dp2px(OtherZhibuActivity.this, 12);
                            row.setPadding(padding, padding, padding, padding);
                            row.setText((branch.index + 1) + ". " + branch.name + " " + branch.score + branch.unit);
                            row.setOnClickListener(v -> Utils.jumpIntent(OtherZhibuActivity.this, branch.direct, false));
                            list.addView(row);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ZhiBuResponseEntity> entity, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ZhiBuResponseEntity>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
