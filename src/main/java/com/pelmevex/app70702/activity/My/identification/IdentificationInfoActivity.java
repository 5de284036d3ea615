package com.pelmevex.app70702.activity.My.identification;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Where a user who has not verified yet starts the real-name verification; from here the result
 * page tells the state the server holds.
 */
public class IdentificationInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(this);
        text.setText("实名认证\n\n未完成实名认证的账号，发布内容将受限制。");
        layout.addView(text);
        Button result = new Button(this);
        result.setText("查看认证结果");
        result.setOnClickListener(v -> startActivity(new Intent(this, VerifiedResultActivity.class)));
        layout.addView(result);
        setContentView(layout);
    }
}
