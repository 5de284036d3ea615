/*
 * onCreateView copies type and uid from the arguments and returns a centered TextView with a fixed
 * string as the whole page.
 */
package com.pelmevex.app70702.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app70702.R;

/**
 * The charm rank of the dating users (DatingCharmListActivity's tabs): argument {@code type} 0
 * the weekly rank, 1 the total rank, and {@code uid}, the user who looks.
 * The first commit lacks it: a minimal page under the name its callers add.
 */
public class DatingCharmFragment extends Fragment {
    public int type;
    public String uid;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A missing key gives type 0 and uid "0". With no arguments at all, the fields keep their
        // previous values, so uid can stay null.
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type", 0);
            uid = args.getString("uid", "0");
        }
        TextView title = new TextView(inflater.getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_dating_charm_fragment);
        return title;
    }
}
