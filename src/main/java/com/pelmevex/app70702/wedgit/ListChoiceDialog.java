/*
 * A dialog that lists strings, taken from a string array resource or a given array. When a row is
 * tapped it posts a ListSelectEvent on the application bus and closes. setupList inflates the
 * layout and installs the tap handler, and showWithSelection attaches the adapter, records the
 * caller's item id and shows the dialog. The handler copies that id into the event, so listeners
 * can tell which caller the choice belongs to.
 */
package com.pelmevex.app70702.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import events.ListSelectEvent;

public class ListChoiceDialog extends Dialog {

	public Context context;
	public String[] items;
	public ListView listView;
	/**
	 * A caller-chosen tag, stored by showWithSelection and sent with every selection event.
	 */
	public int itemId;

	public ListChoiceDialog(Context context, int resId) {
		super(context, R.style.DialogTheme);

		this.context = context;
		Resources res = context.getResources();
		String[] items = res.getStringArray(resId);
		setupList(items);
	}

	public ListChoiceDialog(Context context, String[] items) {
		super(context, R.style.DialogTheme);

		this.context = context;
		setupList(items);
	}

	public final void setupList(String[] items) {
		this.items = items;
		View dialogView = LayoutInflater.from(context).inflate(
				R.layout.dialog_custom_list, null);

		LinearLayout.LayoutParams lp;
		// More than six entries get a fixed 600 by 580 pixel box so the list scrolls inside it;
		// six or fewer get 600 pixels of width and wrap their height.
		if (this.items.length > 6) {
			lp = new LinearLayout.LayoutParams(600, 580);
		} else {
			lp = new LinearLayout.LayoutParams(600, LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		lp.gravity = Gravity.CENTER_HORIZONTAL;

		setContentView(dialogView, lp);

		listView = (ListView) dialogView.findViewById(R.id.lv_content);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Reads from the items array instead of the adapter; the adapter is built on the
				// same array, so positions match.
				String item = ListChoiceDialog.this.items[position];

				ListSelectEvent event = new ListSelectEvent();
				event.setItemId(itemId);
				event.setText(item);
				// The position is sent one-based, e.g. tapping the first row sends 1.
				event.setPosition(position+1);
				MyApplication.getBus().post(event);

				dismiss();
			}

		});
	}

	/**
	 * Must be called before any tap can happen, because the list has no adapter until this call.
	 */
	public void showWithSelection(int itemId) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				R.layout.item_content_detail,
				R.id.tv_content, items);

		listView.setAdapter(adapter);

		this.itemId = itemId;
		show();
	}

	public ListView getListView() {
		return this.listView;
	}
}
