/*
 * Builds a ListView of option names from the given list and keeps that list to map a tapped row
 * back to its OptionsEntity. The field type is not known when the dialog is built: show(int)
 * stores it before showing, and the click handler reads it when posting. A null options list
 * becomes an empty one, so the dialog opens with no rows.
 */
package com.pelmevex.app70702.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.my.MakeFriendsData;

import java.util.ArrayList;
import java.util.List;

import events.ListSelectEvent;

/**
 * A list of the options the server gives for a profile field (education, job, income, ...):
 * picking one posts a ListSelectEvent on the app's bus with the field's type (the one passed to
 * show), the option's name and its value (the option's "val" as a number; 0 when it is none) and
 * closes the dialog. ListChoiceDialog is the same for a fixed list of texts.
 */
public class OptionsDialog extends Dialog {
    private final List<MakeFriendsData.OptionsEntity> options;
    private final ListView listView;
    /**
     * Stays 0 until show(int) is called; the plain show() inherited from Dialog leaves it
     * unchanged.
     */
    private int type;

    public OptionsDialog(Context context, List<MakeFriendsData.OptionsEntity> options) {
        super(context, R.style.DialogTheme);
        this.options = options == null ? new ArrayList<MakeFriendsData.OptionsEntity>() : options;
        View view = getLayoutInflater().inflate(R.layout.dialog_custom_list, null);
        // The width is fixed at 600 px. With more than six options the height is fixed at 580 px
        // so the list scrolls; otherwise the dialog wraps its rows.
        setContentView(view, new ViewGroup.LayoutParams(600, this.options.size() > 6 ? 580 : ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
        }
        listView = view.findViewById(R.id.lv_content);
        List<String> names = new ArrayList<>();
        for (MakeFriendsData.OptionsEntity option : this.options) {
            names.add(option.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.item_content_detail, R.id.tv_content, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Row positions match indexes in options because names was built from it in the
                // same order.
                MakeFriendsData.OptionsEntity option = OptionsDialog.this.options.get(position);
                ListSelectEvent event = new ListSelectEvent();
                event.setType(type);
                event.setName(option.getName());
                event.setValue(toInt(option.getVal()));
                MyApplication.getBus().post(event);
                dismiss();
            }
        });
    }

    /** Shows the options for the field of this type. */
    public void show(int type) {
        this.type = type;
        show();
    }

    private static int toInt(String val) {
        try {
            // Trims before parsing: " 12 " gives 12, while null, "" or "abc" give 0.
            return val == null ? 0 : Integer.parseInt(val.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
