/*
 * Shows a waiting line at once and replaces it when the faceResult reply arrives, turning the
 * status into text through describe. It uses Retrofit's plain Callback, so an HTTP error status
 * still reaches onResponse, with a null body.
 */
package com.pelmevex.app70702.activity.My.identification;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.apiservice.UserService;
import com.pelmevex.app70702.entity.my.FaceAuthResultEntity;
import com.wangjing.retrofitutils.RetrofitUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The real-name verification result: asks the server for the user's face-auth status and shows
 * it (-1 not verified, 0 under review, 1 passed, 2 not passed, 4 forbidden).
 */
public class VerifiedResultActivity extends AppCompatActivity {
    private TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        text = new TextView(this);
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText("认证结果\n\n查询中...");
        setContentView(text);
        // The 0 is passed to faceResult as it stands.
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).faceResult(0)
                .enqueue(new Callback<BaseEntity<FaceAuthResultEntity>>() {
                    @Override
                    public void onResponse(Call<BaseEntity<FaceAuthResultEntity>> call, Response<BaseEntity<FaceAuthResultEntity>> response) {
                        BaseEntity<FaceAuthResultEntity> body = response.body();
                        // A missing body, missing data or null status becomes -1, so describe
                        // falls back to its default text.
                        Integer status = body == null || body.getData() == null ? null : body.getData().getStatus();
                        text.setText("认证结果\n\n" + describe(status == null ? -1 : status));
                    }

                    @Override
                    public void onFailure(Call<BaseEntity<FaceAuthResultEntity>> call, Throwable t) {
                        // Only transport failures get here; server refusals arrive in onResponse.
                        text.setText("认证结果\n\n查询失败");
                    }
                });
    }

    /**
     * Any code other than 0, 1, 2 or 4 gets the not-verified text; for example, both -1 and 3 do.
     */
    static String describe(int status) {
        switch (status) {
            case 0:
                return "审核中";
            case 1:
                return "已通过实名认证";
            case 2:
                return "实名认证未通过";
            case 4:
                return "实名认证已禁止";
            default:
                return "尚未实名认证";
        }
    }
}
