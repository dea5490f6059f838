package android.support.v4.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for the support library's Fragment: a part of an activity's
 * screen with its own view and lifecycle, driven by the activity's {@link FragmentManager}.
 */
public class Fragment {

    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int STARTED = 2;
    static final int RESUMED = 3;

    int state = INITIALIZING;
    FragmentActivity host;
    ViewGroup container;
    String tag;
    View view;
    private Bundle arguments;
    private boolean userVisibleHint = true;

    /** Returns the fragment's view, or null for none. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called once the view from onCreateView is in its container. */
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /** This stand-in has no options menu, so the flag is not used. */
    public void setHasOptionsMenu(boolean hasMenu) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    /** The host activity, null before the fragment is added and after it is destroyed. */
    public final FragmentActivity getActivity() {
        return host;
    }

    /** The pager tells its pages whether they are the one on screen. */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final String getString(int resId) {
        return requireHost().getString(resId);
    }

    public void startActivity(Intent intent) {
        requireHost().startActivity(intent);
    }

    /** The answer comes back to onRequestPermissionsResult. */
    public final void requestPermissions(String[] permissions, int requestCode) {
        requireHost().requestPermissionsFromFragment(this, permissions, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    private FragmentActivity requireHost() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }
}
