/*
 * Adds a gap after every row of a linear list and, unless spaceOnly is set, draws the divider
 * drawable in that gap. The constructor fixes the gap size once. getItemOffsets reserves the space
 * and onDraw paints the divider into it.
 */
package com.raltalia.mengya.views.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线: the system list divider after every row, below each row for a VERTICAL list and to
 * the right of each for a HORIZONTAL one. With spaceOnly the rows only get a small gap and no line
 * is drawn (the row of head images in the live room).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private static final float SPACE_DP = 5f;

    private final int orientation;
    private final boolean spaceOnly;
    private final Drawable divider;
    private final int size;

    public DividerItemDecoration(Context context, int orientation) {
        this(context, orientation, false);
    }

    public DividerItemDecoration(Context context, int orientation, boolean spaceOnly) {
        this.orientation = orientation;
        this.spaceOnly = spaceOnly;
        // Reads the theme's listDivider drawable; the TypedArray is recycled right after use.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        Drawable drawable = a.getDrawable(0);
        a.recycle();
        float density = context.getResources().getDisplayMetrics().density;
        // When the theme has no list divider, a plain colour drawable is used instead.
        divider = drawable != null ? drawable : new ColorDrawable(0xffe0d6d6);
        if (spaceOnly) {
            // Example: 5 dp at density 3 gives a 15 px gap.
            size = Math.round(SPACE_DP * density);
        } else {
            int intrinsic = orientation == LinearLayoutManager.VERTICAL
                    ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
            // Uses the drawable's thickness along the list direction. A ColorDrawable reports -1,
            // so the size falls back to 1 dp rounded (density 2.75 gives 3 px), never under 1 px.
            size = intrinsic > 0 ? intrinsic : Math.max(1, Math.round(density));
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The gap is added after every row, the last one included.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With spaceOnly, nothing is drawn, so the gap shows whatever lies behind the list.
        if (spaceOnly) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider starts just past the row's bottom margin and spans the list's width
                // inside its padding.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                // For a horizontal list, the divider starts past the right margin and spans the
                // padded height.
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
