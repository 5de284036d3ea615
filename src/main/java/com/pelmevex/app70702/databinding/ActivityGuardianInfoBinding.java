/*
 * Exposes the guardian form's views as fields of a data binding rather than a view binding. The
 * lookups run in the public constructor, and instances are created through DataBindingUtil in
 * inflate and bind.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.pelmevex.app70702.R;

/** Data binding for activity_guardian_info (GuardianInfoActivity): backButton, toolbar, etName, etIdCard, tvError, confirmButton. */
public class ActivityGuardianInfoBinding extends NoVariableDataBindingBase {
    public final ImageView backButton;
    public final Toolbar toolbar;
    public final EditText etName;
    public final EditText etIdCard;
    public final TextView tvError;
    public final TextView confirmButton;

    public ActivityGuardianInfoBinding(Object component, View root) {
        super(component, root);
        // Each field is read once here, after the superclass constructor, so views added to or
        // replaced in the tree later are not reflected in these fields.
        backButton = root.findViewById(R.id.back_button);
        toolbar = root.findViewById(R.id.toolbar);
        etName = root.findViewById(R.id.et_name);
        etIdCard = root.findViewById(R.id.et_id_card);
        tvError = root.findViewById(R.id.tv_error);
        confirmButton = root.findViewById(R.id.confirm_button);
    }

    public static ActivityGuardianInfoBinding inflate(LayoutInflater inflater) {
        // DataBindingUtil.inflate chooses the binding class mapped to this layout and returns it
        // with the type the call site expects; with a null parent the root is not attached.
        return DataBindingUtil.inflate(inflater, R.layout.activity_guardian_info, null, false);
    }

    public static ActivityGuardianInfoBinding bind(View view) {
        // The cast assumes the binding mapped to this layout is this class; if it is not, this
        // throws ClassCastException.
        return (ActivityGuardianInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_guardian_info);
    }
}
