package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for the support library's FragmentPagerAdapter (obfuscated name t): each page of a ViewPager is a
 * fragment, added to the activity's fragment manager with its view in the pager. a(int) gives the fragment of a
 * position, and b() the number of pages.
 */
public abstract class t extends PagerAdapter {

    private final FragmentManager fragmentManager;
    private Fragment primary;

    public t(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    /** getItem. */
    public abstract Fragment a(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = a(position);
            if (fragment != primary) {
                fragment.d(false);
            }
            fragmentManager.add(fragment, container, tag);
        }
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != primary) {
            if (primary != null) {
                primary.d(false);
            }
            primary = fragment;
            fragment.d(true);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).view == view;
    }
}
