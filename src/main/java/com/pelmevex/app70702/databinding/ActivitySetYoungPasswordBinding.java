/*
 * Holds the views of the screen for setting the young-mode password for the first time: a back
 * image, the toolbar and a PasswordGroupView. Both factories go through DataBindingUtil with the
 * default component, and the constructor reads the views from the root by id.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.PasswordGroupView;

/** Data binding for activity_set_young_password (SetYoungModePasswordActivity): backButton, toolbar, passwordView. */
public class ActivitySetYoungPasswordBinding extends NoVariableDataBindingBase {
    public final ImageView backButton;
    public final Toolbar toolbar;
    public final PasswordGroupView passwordView;

    public ActivitySetYoungPasswordBinding(Object component, View root) {
        // No presence check is made; any id not found under root leaves its field null.
        super(component, root);
        backButton = root.findViewById(R.id.back_button);
        toolbar = root.findViewById(R.id.toolbar);
        passwordView = root.findViewById(R.id.password_view);
    }

    public static ActivitySetYoungPasswordBinding inflate(LayoutInflater inflater) {
        // The root is inflated detached, with parent null, so its layout_ attributes take effect
        // only once it is attached.
        return DataBindingUtil.inflate(inflater, R.layout.activity_set_young_password, null, false);
    }

    public static ActivitySetYoungPasswordBinding bind(View view) {
        // Throws ClassCastException if the binding built for this layout is not this class.
        return (ActivitySetYoungPasswordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_set_young_password);
    }
}
