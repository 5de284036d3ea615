/*
 * A dialog with three tappable text rows and a divider, taken from one layout, which closes on an
 * outside touch by default. The constructors keep the context for dp conversion and call
 * initViews. The show and update methods fill the rows and toggle the third one, and
 * showThreeItems also restyles all rows and turns off closing on an outside touch.
 */
package com.pelmevex.app70702.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app70702.R;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.Logger;

public class TextItemDialog extends Dialog {

	public TextView text1;
	public TextView text2;
	public TextView text3;
	public Context context;
	public View divider;

	public TextItemDialog(Context context) {
		super(context, R.style.DialogTheme);

		this.context = context;
		initViews();
	}

	public TextItemDialog(Context context, int theme) {
		super(context, theme);

		this.context = context;
		initViews();
	}

	public final void initViews() {
		setContentView(R.layout.dialog_custom_item);

		text1 = findViewById(R.id.text_1);
		text2 = findViewById(R.id.text_2);
		text3 = findViewById(R.id.text_3);
		divider = findViewById(R.id.divider_2);
		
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
	 * Hides only the third row and leaves the divider as it is.
	 */
	public void showTwoTexts(String t1, String t2) {
		text1.setText(t1);
		text2.setText(t2);
		text3.setVisibility(View.GONE);		
	}
	
	// 显示三项并统一文字颜色和字号
	public void showThreeItems(String t1, String t2, String t3, int color,
			float size) {
		// Fixes the first row at 48 dp with no padding, converted to pixels for the current screen
		// density.
		text1.setHeight(DensityUtil.dp2px(context, 48.0F));
		text1.setPadding(0, 0, 0, 0);
		// 中间居中
		text1.setGravity(Gravity.CENTER);
		text1.setText(t1);
		text2.setText(t2);
		text3.setText(t3);
		// 设置颜色
		text1.setTextColor(color);
		text2.setTextColor(color);
		text3.setTextColor(color);
		// 设置字体大小
		text1.setTextSize(size);
		text2.setTextSize(size);
		text3.setTextSize(size);
		// 设置分割线显示
		divider.setVisibility(View.VISIBLE);
		text3.setVisibility(View.VISIBLE);
		// From this call on, an outside touch no longer closes the dialog, since no method here
		// turns that back on.
		setCanceledOnTouchOutside(false);
	}

	/**
	 * Hides rows two and three. showThreeItems and updateTexts later reveal the third row but
	 * never the second.
	 */
	public void showSingleText(String text) {
		text1.setText(text);
		text2.setVisibility(View.GONE);
		text3.setVisibility(View.GONE);
	}

	public void updateTexts(String t1, String t2, String t3) {
		
		Logger.e("morton_test","first: "+t1);
		Logger.e("morton_test","item1: "+text1);
		text1.setText(t1);
		text2.setText(t2);
		text3.setText(t3);
		text3.setVisibility(View.VISIBLE);
	}

}
