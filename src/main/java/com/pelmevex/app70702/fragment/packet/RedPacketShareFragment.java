package com.pelmevex.app70702.fragment.packet;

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
 * The list of cash red packets shared to the user (the second tab of RedPacketListActivity). The first commit has no list of its own for it: the page shows its
 * empty state.
 */
public class RedPacketShareFragment extends Fragment {

    public static RedPacketShareFragment newInstance() {
        return new RedPacketShareFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView empty = new TextView(inflater.getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText(R.string.red_packet_share_empty);
        return empty;
    }
}
