package app.util;

import android.app.Activity;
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
            pool = new Pool();
            pools.put(name, pool);
        }
        return pool;
    }

    public RecyclerView.RecycledViewPool getRecycledViewPool(String name) {
        return getPool(name);
    }

    /** Drops rows left by a screen that has been destroyed; their views cannot load images any more. */
    private static class Pool extends RecyclerView.RecycledViewPool {
        @Override
        public RecyclerView.ViewHolder getRecycledView(int viewType) {
            RecyclerView.ViewHolder holder = super.getRecycledView(viewType);
            while (holder != null && holder.itemView.getContext() instanceof Activity
                    && ((Activity) holder.itemView.getContext()).isDestroyed()) {
                holder = super.getRecycledView(viewType);
            }
            return holder;
        }
    }
}
