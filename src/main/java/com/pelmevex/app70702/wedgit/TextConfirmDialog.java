/*
 * A confirmation dialog with a scrollable message, a confirm button and an optional cancel button,
 * built from one layout in initViews. showWithTwoButtons and showWithOneButton fill the texts,
 * pick which buttons are visible and show the dialog. The button getters are how callers attach
 * click handlers.
 */
package com.pelmevex.app70702.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app70702.R;

public class TextConfirmDialog extends Dialog {

	public TextView contentView;
	public Button confirmButton;
	public Button cancelButton;

	public TextConfirmDialog(Context context) {
		this(context, R.style.DialogTheme);
		initViews();
	}

	public TextConfirmDialog(Context context, int theme) {
		super(context, theme);

		initViews();
	}

	public final void initViews() {
		setContentView(R.layout.dialog_regist_bind_phone);

		// The casts expect a TextView and two Buttons under these ids; a view of another type
		// throws ClassCastException here.
		contentView = (TextView) findViewById(R.id.content);
		confirmButton = (Button) findViewById(R.id.ok);
		cancelButton = (Button) findViewById(R.id.cancel);
	}

	public Button getCancelButton() {
		return cancelButton;
	}

	public Button getConfirmButton() {
		return confirmButton;
	}

	public void showWithTwoButtons(String text, String ok, String cancel) {
		contentView.setText(text);
		contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
		confirmButton.setText(ok);
		cancelButton.setText(cancel);

		confirmButton.setVisibility(View.VISIBLE);
		cancelButton.setVisibility(View.VISIBLE);
		show();
	}

	public void showWithOneButton(String text, String ok) {
		contentView.setText(text);
		contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
		confirmButton.setText(ok);

		confirmButton.setVisibility(View.VISIBLE);
		// GONE takes the cancel button out of the layout; showWithTwoButtons makes it visible
		// again on its next call.
		cancelButton.setVisibility(View.GONE);
		show();
	}
}
