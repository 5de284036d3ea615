package com.pelmevex.app70702.fragment.person;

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
 * A mixed list tab of a profile page (PersonHomeActivity, tab types 1, 4 and 5: the user's
 * content of that tab type). The first commit lacks it: a minimal fragment under the name its
 * caller uses.
 */
public class BlendFragment extends Fragment {
    private static final String ARG_UID = "uid";
    private static final String ARG_TYPE = "type";

    public int uid;
    public int type;

    public static BlendFragment newInstance(int uid, int type) {
        BlendFragment fragment = new BlendFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_UID, uid);
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            uid = args.getInt(ARG_UID);
            type = args.getInt(ARG_TYPE);
        }
        TextView title = new TextView(inflater.getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_blend_fragment);
        return title;
    }
}
