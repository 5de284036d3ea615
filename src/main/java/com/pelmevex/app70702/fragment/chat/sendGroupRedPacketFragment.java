package com.pelmevex.app70702.fragment.chat;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.pelmevex.app70702.R;

/**
 * The form SendRedPacketActivity shows for a red packet to a group, a thread or a pai post. The
 * first commit lacks the form itself: the page holds the packet's target from the
 * "red_packet_entity" argument and names it.
 */
public class sendGroupRedPacketFragment extends Fragment {

    public SendPacketEntity packetEntity;

    public static sendGroupRedPacketFragment newInstance(Bundle args) {
        sendGroupRedPacketFragment fragment = new sendGroupRedPacketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            packetEntity = (SendPacketEntity) getArguments().getSerializable("red_packet_entity");
        }
        TextView title = new TextView(inflater.getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.send_red_packet_group);
        return title;
    }
}
