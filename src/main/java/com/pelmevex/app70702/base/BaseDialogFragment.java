/*
 * Base dialog fragment that themes its dialog with DialogTheme and builds its view in
 * onCreateView. The subclass layout goes into a FrameLayout, with a LoadingView added on top and
 * ButterKnife bound to the layout. The hooks then run in a fixed order: initData, initView, then
 * initListener. setDialogAttr runs in onStart before super, so window attributes are set before
 * DialogFragment shows the dialog.
 */
package com.pelmevex.app70702.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelmevex.app70702.R;
import com.cyrofen.base.wedgit.LoadingView;

public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder unbinder;
    public View viewRoot;
    private LoadingView loadingView;

    protected LoadingView getLoadingView() {
        return loadingView;
    }

    protected abstract int getContentViewId();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void setDialogAttr(Dialog dialog);

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(getContext(), R.style.DialogTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout flHolder = new FrameLayout(getContext());
        try {
            // The layout is inflated with no parent, so its root layout params are not resolved
            // against the holder.
            viewRoot = LayoutInflater.from(this.getContext()).inflate(getContentViewId(), null, false);
            loadingView = new LoadingView(getContext());
            flHolder.addView(viewRoot);
            // Added second so that it draws above the content.
            flHolder.addView(loadingView);
            // Binding happens before the init hooks so that they can use the bound views.
            unbinder = ButterKnife.bind(this, viewRoot);
            initData();
            initView();
            initListener();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flHolder;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        setDialogAttr(getDialog());

        super.onStart();
    }

}
