/*
 * A dialog with three tappable text rows taken from one layout, which closes when the user touches
 * outside it. Both constructors call initViews, so the rows exist before any setter or show method
 * runs. showSingleText, showTwoTexts and updateTexts then fill the rows and hide or reveal the
 * second and third ones.
 */
package com.pelmevex.app70702.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app70702.R;
import com.wangjing.utilslibrary.Logger;

public class CashItemDialog extends Dialog {

	public TextView text1;
	public TextView text2;
	public TextView text3;

	public CashItemDialog(Context context) {
		super(context, R.style.DialogTheme);

		initViews();
	}

	public CashItemDialog(Context context, int theme) {
		super(context, theme);

		initViews();
	}

	/**
	 * Must run before any row method, since those methods dereference the fields filled here.
	 */
	public final void initViews() {
		setContentView(R.layout.dialog_custom_cash_item);

		text1 = findViewById(R.id.text_1);
		text2 = findViewById(R.id.text_2);
		text3 = findViewById(R.id.text_3);
		setCanceledOnTouchOutside(true);
	}
	
	public TextView getText1() {
		return text1;
	}
	
	public TextView getText2() {
		return text2;
	}
	
	public TextView getText3() {
		return text3;
	}

	public void setText1ClickListener(View.OnClickListener l) {
		text1.setOnClickListener(l);
	}
	
	public void setText2ClickListener(View.OnClickListener l) {
		text2.setOnClickListener(l);
	}
	
	public void setText3ClickListener(View.OnClickListener l) {
		text3.setOnClickListener(l);
	}
	
	/**
	 * Hides only the third row, so a second row hidden earlier by showSingleText stays hidden.
	 */
	public void showTwoTexts(String t1, String t2) {
		text1.setText(t1);
		text2.setText(t2);
		text3.setVisibility(View.GONE);		
	}

	public void showSingleText(String text) {
		text1.setText(text);
		text2.setVisibility(View.GONE);
		text3.setVisibility(View.GONE);
	}

	/**
	 * Makes the third row visible again but leaves the second row's visibility as it was.
	 */
	public void updateTexts(String t1, String t2, String t3) {
		
		Logger.e("morton_test","first: "+t1);
		Logger.e("morton_test","item1: "+text1);
		text1.setText(t1);
		text2.setText(t2);
		text3.setText(t3);
		text3.setVisibility(View.VISIBLE);
	}

}
