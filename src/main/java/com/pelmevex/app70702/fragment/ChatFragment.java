package com.pelmevex.app70702.fragment;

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
 * The message tab (the chat list) of the main screen: the tab config makes it for a "message"
 * module with newInstance(1, "") (a type, 1 in the main tab, and a title).
 * The first commit lacks it: a minimal page under the name its callers use; a home page
 * (BaseHomeFragment).
 */
public class ChatFragment extends BaseHomeFragment {
    public int type;
    public String title;

    public static ChatFragment newInstance(int type, String title) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", title);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type");
            title = args.getString("title");
        }
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.screen_chat_fragment);
        return text;
    }

    @Override
    protected void init() {
    }
}
