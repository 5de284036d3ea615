/*
 * Screen that hosts a chat expression panel tied to a text field, opened through the static start
 * helper with no extras.
 */
package com.pelmevex.app70702.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app70702.R;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.wedgit.expression.ChatExpressionView;

public class TestActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, TestActivity.class);
        context.startActivity(intent);
    }

    public ChatExpressionView expressionView;
    public EditText input;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_test);
        expressionView = findViewById(R.id.chat_expression);
        input = findViewById(R.id.edittext);
        // Both views must be looked up first; the panel is wired to the input using this
        // activity's support fragment manager.
        expressionView.setupWithEditText(getSupportFragmentManager(), input);
    }

    @Override
    public void setAppTheme() {

    }
}
