/*
 * A confirmation dialog with a scrollable message and up to two buttons taken from one layout. The
 * constructors wire the fields through initViews. showWithTwoButtons and showWithOneButton set the
 * texts, choose which buttons are visible and show the dialog, while the getters let callers
 * attach click handlers.
 */
package com.pelmevex.app70702.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app70702.R;

public class DraftDeleteDialog extends Dialog {

	public TextView contentView;
	public Button confirmButton;
	public Button cancelButton;

	public DraftDeleteDialog(Context context) {
		this(context, R.style.DialogTheme);
		initViews();
	}

	public DraftDeleteDialog(Context context, int theme) {
		super(context, theme);

		initViews();
	}

	public final void initViews() {
		setContentView(R.layout.draft_delete_dialog);

		contentView = findViewById(R.id.content);
		confirmButton = findViewById(R.id.ok);
		cancelButton = findViewById(R.id.cancel);
	}

	public Button getCancelButton() {
		return cancelButton;
	}

	public TextView getContentView() {
		return contentView;
	}

	public Button getConfirmButton() {
		return confirmButton;
	}

	public void showWithTwoButtons(String text, String ok, String cancel) {
		contentView.setText(text);
		// Lets a message taller than the text view scroll inside it.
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
		// GONE takes the cancel button out of the layout entirely; a later two-button call makes
		// it visible again.
		cancelButton.setVisibility(View.GONE);
		show();
	}
}
