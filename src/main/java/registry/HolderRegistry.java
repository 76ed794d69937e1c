/*
 * Gives each registered item class a view type equal to the position of its holder in a list, and
 * turns a view type back into that holder.
 */
package registry;

import com.quavizo.app.base.holder.ItemHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The holders of an adapter: each item class gets a view type, and each view type its holder.
 */
public class HolderRegistry {

    private final Map<Class<?>, Integer> viewTypes = new HashMap<>();
    private final List<ItemHolder> holders = new ArrayList<>();

    public void register(Class<?> type, ItemHolder holder) {
        Integer viewType = viewTypes.get(type);
        if (viewType == null) {
            // A new class gets the next index: the first class registered is 0, the second 1.
            // Registering a class again replaces its holder at the same index, so view types
            // already handed out stay valid.
            viewTypes.put(type, holders.size());
            holders.add(holder);
        } else {
            holders.set(viewType, holder);
        }
    }

    public int getViewType(Class<?> type) {
        Integer viewType = viewTypes.get(type);
        if (viewType == null) {
            // Asking for an unregistered class fails at once rather than returning a view type
            // with no holder.
            throw new IllegalStateException("no holder registered for " + type.getName());
        }
        return viewType;
    }

    public ItemHolder getHolder(int viewType) {
        return holders.get(viewType);
    }
}
