package android.support.v4.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for the support library's Fragment (members under their obfuscated names): a part of an activity's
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

    /** onCreateView: returns the fragment's view, or null for none. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated: called once the view from a(LayoutInflater,...) is in its container. */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** setHasOptionsMenu: this stand-in has no options menu, so the flag is not used. */
    public void b(boolean hasMenu) {
    }

    /** onResume. */
    public void m() {
    }

    /** onPause. */
    public void n() {
    }

    /** onDestroyView. */
    public void p() {
    }

    /** onDestroy. */
    public void q() {
    }

    /** getActivity: the host activity, null before the fragment is added and after it is destroyed. */
    public final FragmentActivity d() {
        return host;
    }

    /** setUserVisibleHint: the pager tells its pages whether they are the one on screen. */
    public void d(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    /** getArguments. */
    public final Bundle b() {
        return arguments;
    }

    /** setArguments. */
    public void b(Bundle args) {
        arguments = args;
    }

    /** getString. */
    public final String a(int resId) {
        return requireHost().getString(resId);
    }

    /** startActivity. */
    public void a(Intent intent) {
        requireHost().startActivity(intent);
    }

    /** requestPermissions: the answer comes back to a(int, String[], int[]). */
    public final void a(String[] permissions, int requestCode) {
        requireHost().requestPermissionsFromFragment(this, permissions, requestCode);
    }

    /** onRequestPermissionsResult. */
    public void a(int requestCode, String[] permissions, int[] grantResults) {
    }

    private FragmentActivity requireHost() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }
}
