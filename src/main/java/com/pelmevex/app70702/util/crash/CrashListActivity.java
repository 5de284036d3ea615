/*
 * Builds its whole view in code, a padded TextView inside a ScrollView, and fills it once in
 * onCreate. It reads only file names, sizes and modification times, never the contents, so a newly
 * written log appears only when the screen is opened again.
 */
package com.pelmevex.app70702.util.crash;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Arrays;

import config.AppConfig;

/**
 * The debug menu's error log page: lists the log files the crash handler has written under
 * AppConfig.LOG_TEXT, newest first, with their sizes.
 */
public class CrashListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // 14 dp in pixels, which is 42 px at density 3.
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        StringBuilder sb = new StringBuilder("错误日志\n\n");
        // listFiles gives null when the folder is missing or is not a folder, and that case is
        // shown like an empty folder.
        File[] files = new File(AppConfig.LOG_TEXT).listFiles();
        if (files == null || files.length == 0) {
            sb.append("暂无错误日志");
        } else {
            // The newer modification time sorts first.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File f : files) {
                // Sizes are raw byte counts, and every entry of the folder is listed.
                sb.append(f.getName()).append("  ").append(f.length()).append(" B\n");
            }
        }
        text.setText(sb);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
