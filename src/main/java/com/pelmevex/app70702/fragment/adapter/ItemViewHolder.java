/*
 * Holds the views of one RecyclerView row, looking up only the pair of views that matches the
 * row's view type.
 */
package com.pelmevex.app70702.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public TextView firstText;
    public TextView secondText;
    public View firstView;
    public View secondView;

    public ItemViewHolder(View itemView, int viewType) {
        super(itemView);

        // View type 0 fills firstText and firstView, and type 1 fills secondText and secondView;
        // the other pair stays null, and any other type leaves all four fields null.
        switch (viewType) {
            case 0:
                firstText = (TextView) itemView.findViewById(R.id.tv);
                firstView = itemView.findViewById(R.id.view);
                break;
            case 1:
                secondText = (TextView) itemView.findViewById(R.id.tv2);
                secondView = itemView.findViewById(R.id.view2);
                break;
        }
    }

}
