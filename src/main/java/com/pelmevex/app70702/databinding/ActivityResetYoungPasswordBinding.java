/*
 * Holds the views of the screen for resetting the young-mode password: a back image, the toolbar
 * and a PasswordGroupView. inflate and bind both reach the binding through DataBindingUtil's
 * default component, and the constructor looks up the three views by id from the root.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.PasswordGroupView;

/** Data binding for activity_reset_young_password (ResetYoungModePasswordActivity): backButton, toolbar, passwordView. */
public class ActivityResetYoungPasswordBinding extends NoVariableDataBindingBase {
    public final ImageView backButton;
    public final Toolbar toolbar;
    public final PasswordGroupView passwordView;

    public ActivityResetYoungPasswordBinding(Object component, View root) {
        // Lookups are unchecked findViewById calls; an absent id simply leaves its field null.
        super(component, root);
        backButton = root.findViewById(R.id.back_button);
        toolbar = root.findViewById(R.id.toolbar);
        passwordView = root.findViewById(R.id.password_view);
    }

    public static ActivityResetYoungPasswordBinding inflate(LayoutInflater inflater) {
        // Passing no parent means the root's layout params are applied only once a caller adds it
        // somewhere.
        return DataBindingUtil.inflate(inflater, R.layout.activity_reset_young_password, null, false);
    }

    public static ActivityResetYoungPasswordBinding bind(View view) {
        // Cast to this type; it fails with ClassCastException if the layout maps to a different
        // binding class.
        return (ActivityResetYoungPasswordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_reset_young_password);
    }
}
