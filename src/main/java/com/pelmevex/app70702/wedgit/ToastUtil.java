/*
 * Keeps one lazily created instance that shows short toasts, centred on screen, using a custom
 * layout, and remembers the latest toast so cancelToast can cancel it. Each showToast builds a new
 * Toast and replaces the stored reference without cancelling the one before it.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app70702.R;

public class ToastUtil {
	
	public Toast toast;
	public static ToastUtil instance;
	
	public static ToastUtil getInstance(){
		if(instance == null){
			// The instance is created on the first call and reused after that.
			instance = new ToastUtil();
		}
		return instance;
	}
	
	/**
	 * 取消最近一次toast
	 */
	public void cancelToast(){
		// Only the most recently shown toast is cancelled; older ones run out on their own.
		if(toast!=null)
			toast.cancel();
	}
	
	public void showToast(Context context,String stringxx) {
		LayoutInflater inflate = LayoutInflater.from(context);
		View layout = inflate.inflate(R.layout.layout_toast, null);
		TextView toastTv = (TextView) layout.findViewById(R.id.mytoastTv);
		toastTv.setText(stringxx);
		
		// The layout is inflated with the caller's context, but the Toast itself is built with the
		// application context.
		toast = new Toast(context.getApplicationContext());
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
		
	}
}
