package android.support.v7.widget;

import android.content.Context;

/**
 * Stands in for the support library's LinearLayoutManager: a RecyclerView lays its rows out one after another,
 * downwards (VERTICAL, the default) or to the right (HORIZONTAL).
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
