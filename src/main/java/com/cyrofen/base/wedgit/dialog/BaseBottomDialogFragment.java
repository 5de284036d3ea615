/*
 * Fixes how every subclass's lifecycle runs, and in what order. onCreate picks a titleless style,
 * and onCreateView inflates the subclass layout into viewRoot. onViewCreated then runs initView,
 * initListener and initData in that order, and onStart hands the live dialog to setDialogAttr.
 */
package com.cyrofen.base.wedgit.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelmevex.app70702.R;

/**
 * A dialog fragment that rises from the bottom. Subclasses give the layout, then set up their
 * views, listeners and data once the root view {@link #viewRoot} is inflated; setDialogAttr sizes
 * and places the window each time the dialog starts.
 */
public abstract class BaseBottomDialogFragment extends DialogFragment {

    /** The inflated root view of {@link #getContentViewId()}. */
    protected View viewRoot;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called before the dialog is created, which is why it sits in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        // viewRoot is stored so the init hooks can find views in it.
        viewRoot = inflater.inflate(getContentViewId(), container, false);
        return viewRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so the subclass's window size and gravity are applied again
        // whenever the fragment becomes visible.
        setDialogAttr(getDialog());
    }

    /** The layout of the dialog. */
    public abstract int getContentViewId();

    /** Fills the views with the data. */
    public abstract void initData();

    /** Sets the listeners. */
    public abstract void initListener();

    /** Finds and sets up the views. */
    public abstract void initView();

    /** Sizes and places the dialog's window. */
    public abstract void setDialogAttr(Dialog dialog);
}
