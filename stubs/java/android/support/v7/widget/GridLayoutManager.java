package android.support.v7.widget;

import android.content.Context;

/**
 * Stands in for the support library's GridLayoutManager: a RecyclerView lays its rows out downwards in rows of
 * spanCount equal cells; an item the adapter gives a span size of spanCount takes a whole row.
 */
public class GridLayoutManager extends LinearLayoutManager {

    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }
}
