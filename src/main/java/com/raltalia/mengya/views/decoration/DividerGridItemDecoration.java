package com.raltalia.mengya.views.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线: the given drawable to the right of and below every cell, as wide and as high as the
 * drawable's intrinsic size.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int width;
    private final int height;

    public DividerGridItemDecoration(Context context, int drawableRes) {
        divider = context.getResources().getDrawable(drawableRes, context.getTheme());
        width = Math.max(1, divider.getIntrinsicWidth());
        height = Math.max(1, divider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, width, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // below the cell, across the gap on its right as well
            divider.setBounds(child.getLeft() - params.leftMargin, bottom, right + width, bottom + height);
            divider.draw(c);
            // to the right of the cell
            divider.setBounds(right, child.getTop() - params.topMargin, right + width, bottom);
            divider.draw(c);
        }
    }
}
