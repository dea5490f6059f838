package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the support library's ViewPager: it shows one page of its adapter at a time, filling the pager,
 * and keeps the pages next to it made and laid out beside it off screen; a sideways swipe of a quarter of its width
 * turns to the next or previous page. Pages are made at the first measure (or at once when the pager has already
 * been measured), as the real pager does.
 */
public class ViewPager extends ViewGroup {

    /** Told when another page becomes the current one. */
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private PagerAdapter adapter;
    private int currentItem;
    private boolean measured;
    private final List<Object> pages = new ArrayList<>();
    private final List<Integer> positions = new ArrayList<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private float downX;
    private float downY;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        pages.clear();
        positions.clear();
        if (measured) {
            populate();
        }
        requestLayout();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        if (measured) {
            populate();
        }
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(item);
            }
        }
        requestLayout();
        invalidate();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Unlike the library, which destroys pages more than one position from the current one through
     * destroyItem and brackets each change with startUpdate and finishUpdate, this stub never
     * calls those methods and only adds pages, so every page once visited stays made and laid out.
     */
    private void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = Math.max(0, currentItem - 1); i <= Math.min(count - 1, currentItem + 1); i++) {
            if (!positions.contains(i)) {
                pages.add(adapter.instantiateItem(this, i));
                positions.add(i);
            }
        }
        int index = positions.indexOf(currentItem);
        if (index >= 0) {
            adapter.setPrimaryItem(this, currentItem, pages.get(index));
        }
    }

    private int positionOf(View child) {
        for (int i = 0; i < pages.size(); i++) {
            if (adapter.isViewFromObject(child, pages.get(i))) {
                return positions.get(i);
            }
        }
        return -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return false;
        }
        float dx = Math.abs(event.getX() - downX);
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dx > Math.abs(event.getY() - downY);
    }

    /**
     * Unlike the library, the page does not follow the finger and there is no fling or animation:
     * the stub turns a page only on release, judged by the quarter-width distance alone.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > getWidth() / 4f) {
                setCurrentItem(currentItem + (dx < 0 ? 1 : -1));
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        if (!measured) {
            measured = true;
            populate();
        }
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (positionOf(child) - currentItem) * width;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }
}
