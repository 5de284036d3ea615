/*
 * A click opens PaiDetailActivity for the post id given at construction.
 */
package com.pelmevex.app70702.fragment.pai.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelmevex.app70702.activity.Pai.PaiDetailActivity;

public class OnPaiClickListener implements View.OnClickListener {

    private Context mContext;
    private String mId;

    public OnPaiClickListener(Context context, String id) {
        mContext = context;
        mId = id;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, PaiDetailActivity.class);
        // The detail screen receives the id as a string under the "id" key.
        intent.putExtra("id", mId);
        mContext.startActivity(intent);
    }
}
