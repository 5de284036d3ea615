/*
 * Keeps the FragmentManager and EditText passed to setupWithEditText and hands them back through
 * its getters. Apart from that it behaves as a plain LinearLayout of its children.
 */
package com.cyrofen.base.wedgit.expression;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

/**
 * The expression panel under a text input (TestActivity). The first commit lacks it: a plain panel
 * that keeps the input and the fragment manager it is set up with.
 */
public class ChatExpressionView extends LinearLayout {
    private FragmentManager fragmentManager;
    private EditText editText;

    public ChatExpressionView(Context context) {
        super(context);
    }

    public ChatExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both getters return null until this runs. A second call replaces both references.
     */
    public void setupWithEditText(FragmentManager fragmentManager, EditText editText) {
        this.fragmentManager = fragmentManager;
        this.editText = editText;
    }

    public EditText getEditText() {
        return editText;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
