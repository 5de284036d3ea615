/*
 * Shows a dialog with a note field capped at 30 characters and OK and cancel text views, which
 * callers reach through getters and wire up themselves. showInfo fills the field, shows both
 * buttons and opens the keyboard shortly after. showOneBtn instead hides cancel, relabels OK and
 * makes the field scroll.
 */
package com.pelmevex.app70702.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app70702.R;
import com.wangjing.utilslibrary.ThreadUtil;

/**
 * 添加图片备注时弹出框
 */
public class AddPicNoteDialog extends Dialog {

    private TextView mOkButton;
    private TextView mCancelButton;
    private EditText et_note;

    public AddPicNoteDialog(Context context) {
        this(context, R.style.DialogTheme);
        init();
    }

    public AddPicNoteDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_addpic_note);

        et_note = (EditText) this.findViewById(R.id.et_note);
        // The length filter also applies to setText, so content longer than 30 characters passed
        // to showInfo or showOneBtn is cut to 30.
        InputFilter[] filters = {new InputFilter.LengthFilter(30)};
        et_note.setFilters(filters);
        mOkButton = (TextView) this
                .findViewById(R.id.ok);
        mCancelButton = (TextView) this
                .findViewById(R.id.cancel);

    }


    public TextView getCancelButton() {
        return mCancelButton;
    }

    public EditText getEdit() {
        return et_note;
    }

    public TextView getOkButton() {
        return mOkButton;
    }


    /**
     * Writes the new size into the window attributes and applies it through
     * onWindowAttributesChanged; values are pixels or LayoutParams constants such as MATCH_PARENT.
     */
    public void setWidthAndHeight(int width, int height) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = width;
        lp.height = height;
        onWindowAttributesChanged(lp);
    }

    public void showInfo(String content) {
        et_note.setText(content);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.VISIBLE);
        show();
        // The 200 ms delay lets the dialog window attach and take focus before the keyboard is
        // requested, since showSoftInput acts only on a view in a focused window.
        ThreadUtil.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        }, 200);
    }
    public void showKeyboard(){
        if (et_note!=null){
            // Focus is taken first because showSoftInput targets the view that holds input focus.
            et_note.setFocusable(true);
            et_note.setFocusableInTouchMode(true);
            et_note.requestFocus();
            InputMethodManager imm = (InputMethodManager)et_note.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(et_note, 0);
        }

    }
    public void showOneBtn(String content, String okBtnText) {
        et_note.setText(content);
        // The scrolling movement method lets long content scroll inside the field; it stays set
        // for any later showInfo call on the same dialog.
        et_note.setMovementMethod(ScrollingMovementMethod
                .getInstance());
        mOkButton.setText(okBtnText);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.GONE);
        show();
    }


}
