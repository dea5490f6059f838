/*
 * Keeps one activity's fragments in the order they were added and moves each through CREATED,
 * STARTED and RESUMED as the activity dispatches, creating views and calling onResume and onPause
 * along the way. In this stub add takes effect at once, unlike the support library, where fragment
 * changes go through a FragmentTransaction whose commit runs later.
 */
package android.support.v4.app;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the support library's FragmentManager: it keeps the fragments of one activity and moves each of
 * them through the activity's lifecycle (view created, resumed, paused, destroyed). Changes take effect at once.
 */
public class FragmentManager {

    final FragmentActivity host;
    final List<Fragment> added = new ArrayList<>();
    private int state = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /** Adds a fragment whose view goes into the container, and brings it up to the activity's state. */
    void add(Fragment fragment, ViewGroup container, String tag) {
        fragment.host = host;
        fragment.container = container;
        fragment.tag = tag;
        added.add(fragment);
        moveToState(fragment, state);
    }

    Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : added) {
            if (tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    void dispatch(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(added)) {
            moveToState(fragment, newState);
        }
    }

    void dispatchDestroy() {
        dispatch(Fragment.INITIALIZING);
        for (Fragment fragment : new ArrayList<>(added)) {
            if (fragment.view != null) {
                fragment.onDestroyView();
                if (fragment.container != null) {
                    fragment.container.removeView(fragment.view);
                }
                fragment.view = null;
            }
            fragment.onDestroy();
            fragment.host = null;
        }
        added.clear();
    }

    private void moveToState(Fragment f, int target) {
        if (f.state < Fragment.CREATED && target >= Fragment.CREATED) {
            f.view = f.onCreateView(host.getLayoutInflater(), f.container, null);
            if (f.view != null) {
                if (f.container != null) {
                    f.container.addView(f.view);
                }
                f.onViewCreated(f.view, null);
            }
            f.state = Fragment.CREATED;
        }
        if (f.state < Fragment.STARTED && target >= Fragment.STARTED) {
            f.state = Fragment.STARTED;
        }
        if (f.state < Fragment.RESUMED && target >= Fragment.RESUMED) {
            f.state = Fragment.RESUMED;
            f.onResume();
        }
        if (f.state == Fragment.RESUMED && target < Fragment.RESUMED) {
            f.state = Fragment.STARTED;
            f.onPause();
        }
        if (f.state == Fragment.STARTED && target < Fragment.STARTED && target >= Fragment.CREATED) {
            f.state = Fragment.CREATED;
        }
    }
}
