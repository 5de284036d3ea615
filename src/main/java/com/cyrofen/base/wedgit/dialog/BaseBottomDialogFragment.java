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
 * A dialog fragment that rises from the bottom. Subclasses give the layout (f), then set up their
 * views (k), listeners (j) and data (i) once the root view {@link #b} is inflated; l sizes and
 * places the window each time the dialog starts.
 */
public abstract class BaseBottomDialogFragment extends DialogFragment {

    /** The inflated root view of {@link #f()}. */
    protected View b;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        b = inflater.inflate(f(), container, false);
        return b;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        k();
        j();
        i();
    }

    @Override
    public void onStart() {
        super.onStart();
        l(getDialog());
    }

    /** The layout of the dialog. */
    public abstract int f();

    /** Fills the views with the data. */
    public abstract void i();

    /** Sets the listeners. */
    public abstract void j();

    /** Finds and sets up the views. */
    public abstract void k();

    /** Sizes and places the dialog's window. */
    public abstract void l(Dialog dialog);
}
