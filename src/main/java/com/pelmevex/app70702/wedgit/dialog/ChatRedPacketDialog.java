/*
 * A DialogFragment that keeps the packet passed to show and builds a plain AlertDialog from it
 * when the fragment creates its dialog.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.entity.chat.ChatRedPacketEntity;

/** A chat red packet that can't be opened (taken, expired): whose it is and why. */
public class ChatRedPacketDialog extends DialogFragment {
    private ChatRedPacketEntity packetEntity;

    public void show(FragmentManager manager, ChatRedPacketEntity packetEntity) {
        // The packet is stored before show, so onCreateDialog, which runs later, can read it.
        this.packetEntity = packetEntity;
        show(manager, "ChatRedPacketDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null packet gives an empty title and message. The null listener makes the button just
        // close the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(packetEntity == null ? "" : packetEntity.getUserName() + "的红包")
                .setMessage(packetEntity == null ? "" : packetEntity.getFailureMsg())
                .setPositiveButton("知道了", null)
                .create();
    }
}
