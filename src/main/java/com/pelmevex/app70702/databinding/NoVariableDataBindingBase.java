/*
 * Supplies a ViewDataBinding in which every binding hook is empty. With no variables and no
 * observed fields, binding never updates a view.
 */
package com.pelmevex.app70702.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The part the data binding compiler writes alike for each data-binding layout that declares no
 * variables (the young-mode screens'): nothing to bind or observe; the root carries the binding.
 */
public abstract class NoVariableDataBindingBase extends ViewDataBinding {

    protected NoVariableDataBindingBase(Object component, View root) {
        // The last argument is the number of local fields watched for changes. Zero means the
        // binding never registers a listener.
        super(component, root, 0);
        // Tags the root with this binding, so looking up a binding from its root view finds this
        // instance.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable was accepted, whatever id is passed.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
