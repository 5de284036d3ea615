/*
 * Holds the two views of the collect-folder fragment layout: a SwipeRefreshLayout and a
 * RecyclerView. Both factories go through DataBindingUtil's default component, and the constructor
 * reads the views from the root by id.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app70702.R;

/** Data binding for fragment_collect_folder (CollectFolderFragment): swipeRefreshLayout, recyclerView. */
public class FragmentCollectFolderBinding extends NoVariableDataBindingBase {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;

    public FragmentCollectFolderBinding(Object component, View root) {
        // The ids use snake_case here; an id not found under root leaves its field null rather
        // than throwing.
        super(component, root);
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static FragmentCollectFolderBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout params are resolved only when the fragment's
        // container attaches it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_collect_folder, null, false);
    }

    public static FragmentCollectFolderBinding bind(View view) {
        // Throws ClassCastException if the binding built for this layout is of another class.
        return (FragmentCollectFolderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_collect_folder);
    }
}
