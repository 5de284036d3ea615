package com.yc.monitorfilelib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the file explorer of com.yc.monitorfilelib (a debug library not served): browses
 * the app's own data folder; a tap on a folder opens it, back goes up.
 */
public class FileExplorerActivity extends Activity {
    private File root;
    private File current;
    private ListView list;
    private final List<File> entries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = getFilesDir().getParentFile();
        list = new ListView(this);
        setContentView(list);
        list.setOnItemClickListener((parent, view, position, id) -> {
            File f = entries.get(position);
            if (f.isDirectory()) {
                show(f);
            }
        });
        show(root);
    }

    private void show(File dir) {
        current = dir;
        setTitle(dir.getAbsolutePath());
        entries.clear();
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            entries.addAll(Arrays.asList(files));
        }
        List<String> names = new ArrayList<>();
        for (File f : entries) {
            names.add(f.isDirectory() ? f.getName() + "/" : f.getName() + "  " + f.length() + " B");
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onBackPressed() {
        if (current != null && !current.equals(root) && current.getParentFile() != null) {
            show(current.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
