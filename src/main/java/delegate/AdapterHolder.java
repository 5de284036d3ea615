/*
 * Pairs a built adapter with the list of adapters inside it, both fixed at construction. The
 * wildcard types let any adapter and any element type pass through.
 */
package delegate;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A feed adapter built by the app for the base library, with the module adapters it holds. */
public class AdapterHolder {
    private final RecyclerView.Adapter<?> adapter;
    private final List<?> adapters;

    public AdapterHolder(RecyclerView.Adapter<?> adapter, List<?> adapters) {
        this.adapter = adapter;
        this.adapters = adapters;
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    public List<?> getAdapters() {
        return adapters;
    }
}
