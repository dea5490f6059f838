package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for the support library's PagerAdapter: it supplies the pages of a {@link ViewPager}.
 */
public abstract class PagerAdapter {

    /** The number of pages. */
    public abstract int getCount();

    /** Makes the page of a position, with its view in the container, and returns the object that stands for it. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** The page of the position is now the one on screen. */
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    public abstract boolean isViewFromObject(View view, Object object);
}
