/*
 * Long-pressing the view opens an ItemLongClickDialog built from the stored context and content
 * text.
 */
package com.pelmevex.app70702.fragment.pai.listener;

import android.content.Context;
import android.view.View;

import com.pelmevex.app70702.wedgit.dialog.ItemLongClickDialog;

public class OnContentLongClickListener implements View.OnLongClickListener {

    private Context mContext;
    private String mContent;

    public OnContentLongClickListener(Context context, String content) {
        mContext = context;
        mContent = content;
    }

    @Override
    public boolean onLongClick(View v) {
        new ItemLongClickDialog(mContext, mContent).show();
        // Returning true marks the long press as consumed, so the view does not go on to handle it
        // as a click.
        return true;
    }
}
