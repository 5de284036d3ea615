/*
 * Shows a dialog from the dialog_remove_lbs layout with one sure button. It binds that button and
 * hands it to the caller through getSureButton, so the caller can attach the click action.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app70702.R;

public class RemoveLBSDialog extends Dialog {
    public Context context;

    @BindView(R.id.btn_sure)
    Button btnSure;

    public RemoveLBSDialog(Context context){
        super(context, R.style.DialogTheme);
        this.context = context;
        this.initView();
    }

    public RemoveLBSDialog(Context context, int themeRes){
        super(context, R.style.DialogTheme);
        this.context = context;
        this.initView();
    }

    public Button getSureButton(){
        return btnSure;
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_remove_lbs, null, false);
        setContentView(view);
        // Binding must follow setContentView; afterwards btnSure is set, so getSureButton returns
        // a non-null button once construction ends.
        ButterKnife.bind(this, view);
    }
}
