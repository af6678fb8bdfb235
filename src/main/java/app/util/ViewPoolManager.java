package app.util;

import android.support.v7.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared RecyclerView view pools, one per name, so nested lists of one kind reuse their rows.
 */
public class ViewPoolManager {
    private static final ViewPoolManager INSTANCE = new ViewPoolManager();
    private final Map<String, RecyclerView.RecycledViewPool> pools = new HashMap<>();

    public static ViewPoolManager getInstance() {
        return INSTANCE;
    }

    public RecyclerView.RecycledViewPool getPool(String name) {
        RecyclerView.RecycledViewPool pool = pools.get(name);
        if (pool == null) {
            pool = new RecyclerView.RecycledViewPool();
            pools.put(name, pool);
        }
        return pool;
    }

    public RecyclerView.RecycledViewPool getRecycledViewPool(String name) {
        return getPool(name);
    }
}
