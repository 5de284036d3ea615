/*
 * Holds the views of the young-mode entry screen: a back image, the toolbar, a RelativeLayout used
 * as the password row and a mode-switch TextView. inflate and bind obtain the binding through
 * DataBindingUtil's default component. The constructor then fills the fields from the root by id.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.pelmevex.app70702.R;

/** Data binding for activity_young_mode (YoungModeActivity): back, toolbar, btnPassword, tvModeSwitch. */
public class ActivityYoungModeBinding extends NoVariableDataBindingBase {
    public final ImageView back;
    public final Toolbar toolbar;
    public final RelativeLayout btnPassword;
    public final TextView tvModeSwitch;

    public ActivityYoungModeBinding(Object component, View root) {
        // Lookups are plain findViewById calls; an id absent from root leaves its field null.
        super(component, root);
        back = root.findViewById(R.id.back);
        toolbar = root.findViewById(R.id.toolbar);
        btnPassword = root.findViewById(R.id.btn_password);
        tvModeSwitch = root.findViewById(R.id.tv_mode_switch);
    }

    public static ActivityYoungModeBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so root layout params wait until the caller attaches the view.
        return DataBindingUtil.inflate(inflater, R.layout.activity_young_mode, null, false);
    }

    public static ActivityYoungModeBinding bind(View view) {
        // The cast throws ClassCastException if the inherited bind produces another binding type.
        return (ActivityYoungModeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_young_mode);
    }
}
