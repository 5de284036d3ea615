/*
 * Supplies the content of a home tab as a single centred TextView that shows a string resource,
 * with nothing to initialise.
 */
package com.qianfan.classifyinfolib.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.base.BaseHomeFragment;

/**
 * The classified-information home ("category_message_native"), a tab of the main screen, made with
 * no arguments.
 * The first commit lacks it: a minimal page under the name its callers use; a home page
 * (BaseHomeFragment).
 */
public class ClassifyHomeFragment extends BaseHomeFragment {
    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        // Built in code rather than inflated, so container is not used and no layout resource is
        // needed.
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.screen_classify_home_fragment);
        return text;
    }

    /**
     * Left empty because the plain text view has no data or listeners to set up.
     */
    @Override
    protected void init() {
    }
}
