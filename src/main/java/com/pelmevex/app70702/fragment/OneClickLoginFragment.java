/*
 * Holds the one-click login form's entry state. The only state is comeType, which is read from the
 * arguments when init runs. The view is a single centred title built in code.
 */
package com.pelmevex.app70702.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.base.BaseFragment;

/**
 * The login screen's phone-number (one-click) form, which the password form opens in its place
 * when the site signs in by phone number (LoginFragment, with the login screen's arguments and
 * "comeType" "pwd": opened from the password form). The first commit lacks it: a minimal fragment
 * under the name its caller starts.
 */
public class OneClickLoginFragment extends BaseFragment {
    public String comeType;

    public static OneClickLoginFragment newInstance(Bundle bundle) {
        OneClickLoginFragment fragment = new OneClickLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        // Returns 0 because getContentView builds the view in code.
        return 0;
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        TextView title = new TextView(inflater.getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_one_click_login_fragment);
        return title;
    }

    @Override
    protected void init() {
        // comeType becomes "" when there are no arguments or no "comeType" key, so it is never
        // null after init. With the password form's arguments it is "pwd".
        comeType = getArguments() == null ? "" : getArguments().getString("comeType", "");
    }
}
