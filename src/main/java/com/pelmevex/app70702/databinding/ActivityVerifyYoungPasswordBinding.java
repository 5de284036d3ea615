/*
 * Holds the views of the screen for verifying the young-mode password: a back image, the toolbar,
 * a PasswordGroupView named inputPasWord and a wrong-password text. Both factories go through
 * DataBindingUtil with its default component. The constructor then looks the views up by id from
 * the root.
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

/** Data binding for activity_verify_young_password (VerifyYoungModePasswordActivity): back, toolbar, inputPasWord, tvWrong. */
public class ActivityVerifyYoungPasswordBinding extends NoVariableDataBindingBase {
    public final ImageView back;
    public final Toolbar toolbar;
    public final PasswordGroupView inputPasWord;
    public final TextView tvWrong;

    public ActivityVerifyYoungPasswordBinding(Object component, View root) {
        // This layout uses the ids back and input_pas_word rather than back_button and
        // password_view. A missing id yields a null field, not an exception.
        super(component, root);
        back = root.findViewById(R.id.back);
        toolbar = root.findViewById(R.id.toolbar);
        inputPasWord = root.findViewById(R.id.input_pas_word);
        tvWrong = root.findViewById(R.id.tv_wrong);
    }

    public static ActivityVerifyYoungPasswordBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unresolved until attachment.
        return DataBindingUtil.inflate(inflater, R.layout.activity_verify_young_password, null, false);
    }

    public static ActivityVerifyYoungPasswordBinding bind(View view) {
        // Throws ClassCastException if the returned binding is not this class.
        return (ActivityVerifyYoungPasswordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_verify_young_password);
    }
}
