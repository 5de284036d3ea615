/*
 * Binds the three views of a LoginDropDownAdapter row to the holder's fields by id, using
 * ButterKnife's required-view lookup. The lookup fails at construction if a view is missing or of
 * the wrong type. unbind clears the fields again.
 */
package com.pelmevex.app70702.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app70702.R;

public class LoginDropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LoginDropDownAdapter.ViewHolder target;

    @UiThread
    public LoginDropDownAdapter$ViewHolder_ViewBinding(LoginDropDownAdapter.ViewHolder target, View source) {
        this.target = target;

        target.phone = Utils.findRequiredViewAsType(source, R.id.textview, "field 'phone'", TextView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", LinearLayout.class);
        target.linear_phone = Utils.findRequiredViewAsType(source, R.id.linear_phone, "field 'linear_phone'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginDropDownAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the holder's references to the row's views.
        target.phone = null;
        target.delete = null;
        target.linear_phone = null;
    }
}
