package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the support library's RecyclerView: for each item of its adapter it makes a row view through the
 * adapter's view holder and binds it, and lays all rows out as real child views, one after another along the
 * layout manager's orientation (rows of spanCount cells for a grid), each row moved by its item decorations'
 * offsets. Rows that do not fit can be dragged into view. No rows are recycled: a data change rebuilds them.
 */
public class RecyclerView extends ViewGroup {

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private final State state = new State();
    private final int touchSlop;
    private int contentExtent;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.views.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.views.add(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    /** Rows are always laid out afresh, so the hint is not needed. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
        invalidate();
    }

    /** The adapter position of a row view, or -1 when the view is not a row of this list. */
    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return -1;
    }

    /** Makes and binds a row for every item, in place of the rows there were. */
    void rebuild() {
        removeAllViews();
        holders.clear();
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
                holder.viewType = adapter.getItemViewType(i);
                holders.add(holder);
                bind(holder, i);
                addView(holder.itemView);
            }
        }
        requestLayout();
        invalidate();
    }

    /** Binds the row of one position again, or rebuilds all rows when its type or the number of items changed. */
    void rebind(int position) {
        if (position < 0 || position >= holders.size() || holders.size() != adapter.getItemCount()
                || holders.get(position).viewType != adapter.getItemViewType(position)) {
            rebuild();
            return;
        }
        bind(holders.get(position), position);
        requestLayout();
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private void bind(ViewHolder holder, int position) {
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
    }

    private boolean vertical() {
        return !(layoutManager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) layoutManager).orientation == LinearLayoutManager.VERTICAL;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean vertical = vertical();
        int span = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
        int crossSpec = vertical ? widthMeasureSpec : heightMeasureSpec;
        int mainSpec = vertical ? heightMeasureSpec : widthMeasureSpec;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossMode = MeasureSpec.getMode(crossSpec);
        int crossSize = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding);
        int mainMode = MeasureSpec.getMode(mainSpec);
        int mainSize = Math.max(0, MeasureSpec.getSize(mainSpec) - mainPadding);
        int main = 0;
        int crossExtent = 0;
        int column = 0;
        int rowExtent = 0;
        Rect itemOffsets = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int position = getChildAdapterPosition(child);
            int spanSize = Math.max(1, Math.min(span, adapter.getSpanSize(position, span)));
            if (column + spanSize > span) {
                main += rowExtent;
                column = 0;
                rowExtent = 0;
            }
            lp.decor.setEmpty();
            for (ItemDecoration decoration : decorations) {
                itemOffsets.setEmpty();
                decoration.getItemOffsets(itemOffsets, child, this, state);
                lp.decor.left += itemOffsets.left;
                lp.decor.top += itemOffsets.top;
                lp.decor.right += itemOffsets.right;
                lp.decor.bottom += itemOffsets.bottom;
            }
            int crossUsed = vertical ? lp.decor.left + lp.decor.right + lp.leftMargin + lp.rightMargin
                    : lp.decor.top + lp.decor.bottom + lp.topMargin + lp.bottomMargin;
            int mainUsed = vertical ? lp.decor.top + lp.decor.bottom + lp.topMargin + lp.bottomMargin
                    : lp.decor.left + lp.decor.right + lp.leftMargin + lp.rightMargin;
            int cellStart = crossSize * column / span;
            int cellSize = crossSize * (column + spanSize) / span - cellStart;
            int childCrossSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cellSize,
                    span > 1 && crossMode != MeasureSpec.UNSPECIFIED ? MeasureSpec.EXACTLY : crossMode),
                    crossUsed, vertical ? lp.width : lp.height);
            int childMainSpec = scrollingSpec(mainSize, mainMode, mainUsed, vertical ? lp.height : lp.width);
            child.measure(vertical ? childCrossSpec : childMainSpec, vertical ? childMainSpec : childCrossSpec);
            int childMain = (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + mainUsed;
            int childCross = (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + crossUsed;
            lp.mainOffset = main;
            lp.crossOffset = cellStart;
            rowExtent = Math.max(rowExtent, childMain);
            crossExtent = Math.max(crossExtent, cellStart + childCross);
            column += spanSize;
        }
        main += rowExtent;
        contentExtent = main + mainPadding;
        int width = vertical ? crossExtent + crossPadding : main + mainPadding;
        int height = vertical ? main + mainPadding : crossExtent + crossPadding;
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    /** Along the scrolling direction a row is as big as it wants, unless it asks for the list's own size. */
    private static int scrollingSpec(int parentSize, int parentMode, int used, int childDimension) {
        if (childDimension >= 0) {
            return MeasureSpec.makeMeasureSpec(childDimension, MeasureSpec.EXACTLY);
        }
        if (childDimension == LayoutParams.MATCH_PARENT && parentMode != MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(Math.max(0, parentSize - used), parentMode);
        }
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = vertical();
        scrollAlong(0);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + (vertical ? lp.crossOffset : lp.mainOffset) + lp.decor.left + lp.leftMargin;
            int top = getPaddingTop() + (vertical ? lp.mainOffset : lp.crossOffset) + lp.decor.top + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    private int scrollOffset() {
        return vertical() ? getScrollY() : getScrollX();
    }

    private int scrollLimit() {
        return Math.max(0, contentExtent - (vertical() ? getHeight() : getWidth()));
    }

    /** Moves the rows by distance along the list, within the rows' extent. */
    private void scrollAlong(int distance) {
        int offset = Math.max(0, Math.min(scrollLimit(), scrollOffset() + distance));
        scrollTo(vertical() ? 0 : offset, vertical() ? offset : 0);
    }

    @Override
    protected int computeVerticalScrollRange() {
        return vertical() ? contentExtent : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return vertical() ? super.computeHorizontalScrollRange() : contentExtent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float distance = vertical() ? lastY - event.getY() : lastX - event.getX();
            int offset = scrollOffset();
            if (Math.abs(distance) > touchSlop && (distance > 0 ? offset < scrollLimit() : offset > 0)) {
                dragging = true;
                lastX = event.getX();
                lastY = event.getY();
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollAlong((int) (vertical() ? lastY - event.getY() : lastX - event.getX()));
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this, state);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDrawOver(canvas, this, state);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    /** A row's layout parameters; decor holds the offsets its item decorations asked for. */
    public static class LayoutParams extends MarginLayoutParams {

        final Rect decor = new Rect();
        int mainOffset;
        int crossOffset;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /** What item decorations are told about the list; the code reads nothing of it. */
    public static class State {
    }

    /** Places the rows: the base of LinearLayoutManager and GridLayoutManager. */
    public abstract static class LayoutManager {
    }

    /** Adds space around rows and draws under or over them. */
    public abstract static class ItemDecoration {

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }
    }

    /** The view holder: a row view and the adapter position it is bound to. */
    public abstract static class ViewHolder {

        public final View itemView;
        int position = -1;
        int viewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The adapter position of this row. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    /**
     * Gives the list its rows: getItemCount is the number of items, notifyDataSetChanged and notifyItemChanged
     * tell the lists showing it that all items or one item changed.
     */
    public abstract static class Adapter<VH extends ViewHolder> {

        final List<RecyclerView> views = new ArrayList<>();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /** How many cells of a grid row the item of this position takes. */
        public int getSpanSize(int position, int spanCount) {
            return 1;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.rebuild();
            }
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.rebind(position);
            }
        }
    }
}
