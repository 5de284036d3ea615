/*
 * Provides the group, thread or pai-post version of the red-packet form. It keeps all of the
 * person form's behaviour and only answers true to forGroup. newInstance attaches the caller's
 * bundle unchanged.
 */
package com.pelmevex.app70702.fragment.chat;

import android.os.Bundle;

/**
 * The form SendRedPacketActivity shows for a red packet to a group, a thread or a pai post: the
 * person form with the number of shares too.
 */
public class sendGroupRedPacketFragment extends sendPersonRedPacketFragment {

    public static sendGroupRedPacketFragment newInstance(Bundle args) {
        sendGroupRedPacketFragment fragment = new sendGroupRedPacketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean forGroup() {
        // Always true here. This answer is what separates this form from the person form.
        return true;
    }
}
