/*
 * A dialog with one text field plus confirm and cancel buttons, taken from one layout. Callers
 * attach handlers through the button getters, open it with showWithButtons and read the typed text
 * with getInputText.
 */
package com.pelmevex.app70702.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelmevex.app70702.R;

public class InputDialog extends Dialog {

	public EditText input;
	public Button confirmButton;
	public Button cancelButton;

	public InputDialog(Context context) {
		this(context, R.style.DialogTheme);
		initViews();
	}

	public InputDialog(Context context, int theme) {
		super(context, theme);

		initViews();
	}

	public final void initViews() {
		setContentView(R.layout.dialog_input_custom);

		input = findViewById(R.id.content);
		confirmButton = findViewById(R.id.ok);
		cancelButton = findViewById(R.id.cancel);
	}

	public Button getCancelButton() {
		return cancelButton;
	}

	public String getInputText() {
		// Returns null only when the layout has no field with that id; otherwise it returns the
		// current text, which may be empty.
		return input != null ? input.getText().toString() : null;
	}

	public Button getConfirmButton() {
		return confirmButton;
	}

	/**
	 * Sets both button labels and forces both buttons visible before showing.
	 */
	public void showWithButtons(String ok, String cancel) {
		confirmButton.setText(ok);
		cancelButton.setText(cancel);

		confirmButton.setVisibility(View.VISIBLE);
		cancelButton.setVisibility(View.VISIBLE);
		show();
	}
}
