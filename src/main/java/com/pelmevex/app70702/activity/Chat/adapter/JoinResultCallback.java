/*
 * Reacts to GroupJoinHelper reporting a group full by disabling the tapped row's join button,
 * tinting it with the adapter's disabled color and showing a short toast.
 */
package com.pelmevex.app70702.activity.Chat.adapter;

import android.widget.Toast;

import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.GroupJoinHelper;

public class JoinResultCallback implements GroupJoinHelper.OnGroupFullListener {
    public final JoinClickListener listener;

    public JoinResultCallback(JoinClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGroupFull() {
        // Only the view changes, so a later rebind restores the button from the item's full flag.
        listener.holder.joinButton.setEnabled(false);
        listener.holder.joinButton.setImageDrawable(DrawableTintUtil.tintDrawable(listener.adapter.joinIcon, listener.adapter.disabledColor));
        Toast.makeText(listener.adapter.context, "啊哦~你来晚了一步，看看别的群吧！", Toast.LENGTH_SHORT).show();
    }
}
