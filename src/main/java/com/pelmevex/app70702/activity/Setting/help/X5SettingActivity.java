/*
 * Shows a fixed heading and the user-agent string of a WebView created only to read its settings,
 * all in one padded text view.
 */
package com.pelmevex.app70702.activity.Setting.help;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The debug menu's web kernel page: tells which WebView kernel pages run in. The X5 core is never
 * downloaded here, so pages run in the system WebView, whose version it shows.
 */
public class X5SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // 14 dp converted to pixels.
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        String ua;
        try {
            // Creating a WebView can throw a RuntimeException, for instance when no WebView
            // provider is installed. The message is then shown instead, and String.valueOf turns a
            // null message into "null".
            ua = new WebView(this).getSettings().getUserAgentString();
        } catch (RuntimeException e) {
            ua = String.valueOf(e.getMessage());
        }
        text.setText("X5内核设置\n\n当前内核: 系统WebView\n" + ua);
        setContentView(text);
    }
}
