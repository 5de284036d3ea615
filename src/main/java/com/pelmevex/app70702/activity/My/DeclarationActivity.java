/*
 * Edits the declaration text from the "DECLARATION" extra and posts it on the shared bus when save
 * is tapped, then closes; backing out posts nothing.
 */
package com.pelmevex.app70702.activity.My;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;

import events.ListSelectEvent;

/**
 * Writing the dating declaration, starting from "DECLARATION": saving hands it to the profile
 * editor (type 10), which sends it with the profile.
 */
public class DeclarationActivity extends BaseActivity {
    public String DECLARATION;

    @Override
    protected void init(Bundle savedInstanceState) {
        DECLARATION = getIntent().getStringExtra("DECLARATION");
        setTitle(R.string.screen_declaration_activity);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        // A missing extra leaves the field empty.
        input.setText(DECLARATION);
        TextView save = new TextView(this);
        save.setText(R.string.save);
        save.setOnClickListener(v -> {
            ListSelectEvent event = new ListSelectEvent();
            // Type 10 tells this event apart from the other ListSelectEvent types on the bus.
            event.setType(10);
            // Surrounding whitespace is trimmed, so an all-blank text is sent as empty.
            event.setName(input.getText().toString().trim());
            MyApplication.getBus().post(event);
            finish();
        });
        layout.addView(input);
        layout.addView(save);
        setContentView(layout);
    }
}
