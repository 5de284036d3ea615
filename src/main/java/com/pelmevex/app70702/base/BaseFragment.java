/*
 * Base for the app's fragments. onAttach keeps the host activity as mContext and activity.
 * onCreateView resets screen density and font scale, wraps the subclass layout in a FrameLayout
 * with a LoadingView on top, optionally binds ButterKnife, and reports a page visit. A matching
 * report is sent in onDestroy. onActivityCreated requests window insets, calls the subclass init,
 * and then notifies the loading-finish listener. Helpers set a title from the launching intent,
 * hide the keyboard, and open fragments in a container whose id is passed down through arguments.
 */
package com.pelmevex.app70702.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.fragment.pai.listener.OnLoadingFinishListener;
import com.pelmevex.app70702.util.AutoSizeHelper;
import com.pelmevex.app70702.util.FontUtils;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.rongmedia.RongMediaProviderManger;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.utilslibrary.ApplicationUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.SystemUtils;

import me.jessyan.autosize.AutoSize;

public abstract class BaseFragment extends Fragment {
    /**
     * Set to the host activity in onAttach rather than to the context passed in.
     */
    public Context mContext;
    public FrameLayout flHolder;
    public View viewRoot;
    /**
     * mLoadingView and loadingView point to the same view; both are assigned in onCreateView.
     */
    public LoadingView mLoadingView;
    /** The host activity and the loading view under the names later fragments use. */
    public androidx.fragment.app.FragmentActivity activity;
    public LoadingView loadingView;
    private InputMethodManager manager;
    private boolean isShowTitle = false;
    private OnLoadingFinishListener onLoadingFinishListener;

    /**
     * A subclass must set this to false before onCreateView runs in order to skip binding.
     */
    protected boolean useButterKnife = true; // 可以在子类中设置请勿使用ButterKnife

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.isShowTitle = showTitle;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
        activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Font scale is applied before super.onCreate, and again in onCreateView.
        FontUtils.setScaleFont(getResources());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            if (getActivity() != null) {
                // Density is recomputed each time a view is created, so any change since the last
                // creation is picked up.
                AutoSizeHelper.resetScreenSize(getActivity());
                AutoSize.autoConvertDensityOfGlobal(getActivity());
            }
            FontUtils.setScaleFont(getResources());
            flHolder = new FrameLayout(inflater.getContext());
            // Subclasses may override getContentView; the default inflates getLayoutID.
            viewRoot = getContentView(inflater, container);
            flHolder.addView(viewRoot);
            mLoadingView = new LoadingView(inflater.getContext());
            loadingView = mLoadingView;
            flHolder.addView(mLoadingView);
            if (useButterKnife) {
                // Binds against the holder, which contains the inflated layout.
                ButterKnife.bind(this, flHolder);
            }
            // Sends "0" on view creation; onDestroy sends the same call with "1".
            RongMediaProviderManger.getProvider().newsInfoVisit(String.valueOf(UserDataUtils.getInstance().getUid()), "", "", "", "0");
            return flHolder;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        // flHolder is passed only for layout params; attachToRoot is false because the caller adds
        // the view itself.
        return inflater.inflate(getLayoutID(), flHolder, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.d("BaseFragment setUserVisibleHint===>" + System.currentTimeMillis() + " " + getClass().getName());
    }

    public abstract int getLayoutID();

    public void scrollToTop() {
    }

    public void fastScrollToTop() {

    }

    protected abstract void init();

    public void setShowOnTop() {
        mLoadingView.setShowOnTop();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.d("BaseFragment onActivityCreated===>" + System.currentTimeMillis() + " " + getClass().getName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // viewRoot is null if onCreateView failed, and the check skips the request in
                    // that case.
                    if (viewRoot != null) {
                        viewRoot.requestApplyInsets();
                    }
                }
            });
        }
        // init runs after the view exists, and the listener is told only after init returns.
        init();
        if (onLoadingFinishListener != null) {
            onLoadingFinishListener.onLoadingFinish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //    onDestroyView属于销毁的阶段
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SystemUtils.fixFocusedViewLeak(ApplicationUtils.getApp());
        RongMediaProviderManger.getProvider().newsInfoVisit(String.valueOf(UserDataUtils.getInstance().getUid()), "", "", "", "1");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    protected View getViewRoot() {
        return viewRoot;
    }

    /**
     * An explicit non-empty first title wins. Otherwise, for an ACTION_VIEW intent, the title
     * comes from the data URI's "pagettitle" query parameter and then from "title". For example,
     * with no argument and a URI ending "?title=News", the text becomes "News". If neither source
     * applies, the view is left unchanged.
     */
    public void setUniversalTitle(TextView tvTitle, String... title) {
        try {
            if (tvTitle == null) {
                return;
            }

            if (title != null && title.length > 0 && !TextUtils.isEmpty(title[0])) {
                tvTitle.setText(title[0]);
                return;
            }

            if (getActivity() == null || getActivity().getIntent() == null) {
                return;
            }

            if (TextUtils.isEmpty(getActivity().getIntent().getAction())) {
                return;
            }

            if (!Intent.ACTION_VIEW.equals(getActivity().getIntent().getAction())) {
                return;
            }

            Uri uri = getActivity().getIntent().getData();
            if (uri == null) {
                return;
            }

            if (!TextUtils.isEmpty(uri.getQueryParameter("pagettitle"))) {
                tvTitle.setText(uri.getQueryParameter("pagettitle"));
            } else {
                if (!TextUtils.isEmpty(uri.getQueryParameter("title"))) {
                    tvTitle.setText(uri.getQueryParameter("title"));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void hideSoftKeyboard() {
        try {
            if (manager == null) {
                manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            }
            // 要隐藏的view得会有获取焦点，然后输入法处于弹出状态，隐藏
            int softInputMode = getActivity().getWindow().getAttributes().softInputMode;
            // The keyboard is hidden only when the window's soft-input state is not
            // SOFT_INPUT_STATE_HIDDEN and some view holds focus, since the window token comes from
            // that view.
            if (softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && getActivity().getCurrentFocus() != null) {
                manager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 打开fragment
     *
     * @param fragment
     */
    public void startFragment(BaseFragment fragment) {
        // A fragment can start another only if its own arguments carry a non-zero
        // "fragmentation_arg_container" id. Without it, the call does nothing.
        if (fragment == null) {
            return;
        }
        int id = getContainerId();

        if (id == 0) {
            return;
        }
        // Despite the variable name, this is the full class name, used as both the tag and the
        // back-stack entry name.
        String simpleName = fragment.getClass().getName();
        if (getFragmentManager() != null) {
            // The new fragment inherits the container id, so it can start further fragments in the
            // same container.
            bindContainerId(id, fragment);
            getFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
                    .add(id, fragment, simpleName)
                    .addToBackStack(simpleName)
                    .commitAllowingStateLoss();
        }

    }

    /**
     * Returns 0 when there are no arguments or the key is missing; startFragment treats 0 as no
     * container.
     */
    int getContainerId() {
        if (getArguments() != null) {
            return getArguments().getInt("fragmentation_arg_container", 0);
        }
        return 0;
    }

    private void bindContainerId(int containerId, BaseFragment containerFragment) {
        Bundle args = containerFragment.getArguments();
        if (args == null) {
            // Creates arguments for a fragment that has none, so the id can be stored.
            args = new Bundle();
            containerFragment.setArguments(args);
        }
        args.putInt("fragmentation_arg_container", containerId);
    }

    public void setOnLoadingFinishListener(OnLoadingFinishListener onLoadingFinishListener) {
        this.onLoadingFinishListener = onLoadingFinishListener;
    }

}
