/*
 * Holds one replaceable factory in a single instance and forwards create, addData and cleanData to
 * it. While no factory is set, create returns null and the other two calls do nothing.
 */
package delegate;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * Lets the base library build the forum plate's top feed (its modules) with the app's adapter:
 * MyApplication sets the factory at start-up.
 */
public final class ForumPlateTopProvider {
    public static final ForumPlateTopProvider INSTANCE = new ForumPlateTopProvider();

    public interface Factory {
        void addData(RecyclerView.Adapter<?> adapter, List<ModuleItemEntity> items);

        void cleanData(RecyclerView.Adapter<?> adapter);

        AdapterHolder create(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager virtualLayoutManager);
    }

    /**
     * The field is volatile, so a factory set on one thread is seen by calls made on other
     * threads.
     */
    private volatile Factory factory;

    private ForumPlateTopProvider() {
    }

    public void setFactory(Factory factory) {
        this.factory = factory;
    }

    public Factory getFactory() {
        return factory;
    }

    /** The top feed's adapter, or null before the app has set the factory. */
    public AdapterHolder create(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        // Reading the field once into a local means that a setFactory call landing between the
        // null check and the call cannot leave the call on null.
        Factory f = factory;
        return f == null ? null : f.create(context, pool, layoutManager);
    }

    public void addData(RecyclerView.Adapter<?> adapter, List<ModuleItemEntity> items) {
        // Without a factory, the items are dropped silently.
        Factory f = factory;
        if (f != null) {
            f.addData(adapter, items);
        }
    }

    public void cleanData(RecyclerView.Adapter<?> adapter) {
        Factory f = factory;
        if (f != null) {
            f.cleanData(adapter);
        }
    }
}
