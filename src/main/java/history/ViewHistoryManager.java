/*
 * Stores reading history as one JSON array under KEY in SpUtils preferences: getAll parses it into
 * a fresh list, and insert rewrites the whole array after reordering. Both methods lock the single
 * instance, so two inserts cannot read the same old list and lose one write.
 */
package history;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.wangjing.utilslibrary.sharedpreferences.SpUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The user's reading history, newest first, kept in the app's preferences as JSON. Reading an
 * item again moves it to the front; the list keeps at most {@link #MAX_ITEMS} entries.
 */
public final class ViewHistoryManager {
    static final String KEY = "view_history_items";
    public static final int MAX_ITEMS = 200;
    private static final ViewHistoryManager INSTANCE = new ViewHistoryManager();

    private ViewHistoryManager() {
    }

    public static ViewHistoryManager getInstance() {
        return INSTANCE;
    }

    /** All entries, newest first. */
    public synchronized List<ViewHistoryItemEntity> getAll() {
        String json = SpUtils.getInstance().getString(KEY, null);
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(JSON.parseArray(json, ViewHistoryItemEntity.class));
    }

    /** Records that the item was read now, replacing an older entry of the same user and item. */
    public synchronized void insert(ViewHistoryItemEntity item) {
        if (item == null) {
            return;
        }
        List<ViewHistoryItemEntity> items = getAll();
        Iterator<ViewHistoryItemEntity> it = items.iterator();
        while (it.hasNext()) {
            ViewHistoryItemEntity old = it.next();
            // An entry counts as the same item when uid, side_id and type all match; every such
            // entry is removed, not just the first.
            if (old.getUid() == item.getUid() && old.getSide_id() == item.getSide_id() && old.getType() == item.getType()) {
                it.remove();
            }
        }
        // A time of 0 is stamped with now; a preset time stays.
        if (item.getTime() == 0) {
            item.setTime(System.currentTimeMillis());
        }
        items.add(0, item);
        // With 200 stored and an item not yet among them, the list reaches 201 and the last,
        // oldest entry is dropped.
        while (items.size() > MAX_ITEMS) {
            items.remove(items.size() - 1);
        }
        SpUtils.getInstance().putString(KEY, JSON.toJSONString(items));
    }
}
