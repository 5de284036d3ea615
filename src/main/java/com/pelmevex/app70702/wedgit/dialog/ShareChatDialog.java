package com.pelmevex.app70702.wedgit.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.ChatShareHelper;
import com.pelmevex.app70702.entity.chat.ChatRecentlyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks before a page goes into the chosen chats: their names and the page's title; "发送" shares
 * it through {@link ChatShareHelper}, "取消" only closes.
 */
public class ShareChatDialog extends DialogFragment {
    private List<ChatRecentlyEntity> chatList = new ArrayList<>();
    private ShareEntity shareEntity;

    /** The chats and the page go in the arguments, so a dialog recreated after a rotation still has them. */
    public void show(FragmentManager manager, List<ChatRecentlyEntity> chatList, ShareEntity shareEntity) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("chat_list", new ArrayList<>(chatList));
        arguments.putSerializable("share_entity", shareEntity);
        setArguments(arguments);
        show(manager, "ShareChatDialog");
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        chatList = (List<ChatRecentlyEntity>) requireArguments().getSerializable("chat_list");
        shareEntity = (ShareEntity) requireArguments().getSerializable("share_entity");
        StringBuilder names = new StringBuilder();
        for (ChatRecentlyEntity chat : chatList) {
            names.append(names.length() > 0 ? "、" : "").append(chat.getNickname());
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle("发送给：" + names)
                .setMessage(shareEntity == null ? "" : shareEntity.getTitle())
                .setPositiveButton("发送", (dialog, which) -> ChatShareHelper.share(requireContext(),
                        getParentFragmentManager(), chatList, shareEntity, chatList.size() > 1))
                .setNegativeButton("取消", null)
                .create();
    }
}
