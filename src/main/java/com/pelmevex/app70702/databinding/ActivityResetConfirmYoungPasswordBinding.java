/*
 * Holds the views of the screen for confirming a reset young-mode password: a back image, the
 * toolbar, the PasswordGroupView for input and a wrong-password text. inflate and bind both go
 * through DataBindingUtil with its default component, and the constructor then fills the fields
 * from the root.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.PasswordGroupView;

/** Data binding for activity_reset_confirm_young_password (ResetConfirmYoungModePasswordActivity): backButton, toolbar, passwordView, tvWrong. */
public class ActivityResetConfirmYoungPasswordBinding extends NoVariableDataBindingBase {
    public final ImageView backButton;
    public final Toolbar toolbar;
    public final PasswordGroupView passwordView;
    public final TextView tvWrong;

    public ActivityResetConfirmYoungPasswordBinding(Object component, View root) {
        // Every lookup uses plain findViewById, so an id missing from root leaves that field null
        // instead of throwing.
        super(component, root);
        backButton = root.findViewById(R.id.back_button);
        toolbar = root.findViewById(R.id.toolbar);
        passwordView = root.findViewById(R.id.password_view);
        tvWrong = root.findViewById(R.id.tv_wrong);
    }

    public static ActivityResetConfirmYoungPasswordBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes stay unresolved until the caller
        // places the root in a container.
        return DataBindingUtil.inflate(inflater, R.layout.activity_reset_confirm_young_password, null, false);
    }

    public static ActivityResetConfirmYoungPasswordBinding bind(View view) {
        // The cast throws ClassCastException if the inherited bind returns a binding of another
        // type for this layout.
        return (ActivityResetConfirmYoungPasswordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_reset_confirm_young_password);
    }
}
