package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stands in for the support library's FragmentActivity: an Activity whose {@link FragmentManager} runs its
 * fragments' lifecycle along with its own, and hands permission answers to the fragment that asked.
 */
public class FragmentActivity extends Activity {

    private final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.dispatch(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatch(Fragment.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.dispatch(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.dispatch(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatch(Fragment.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments.dispatchDestroy();
    }

    /** The fragment's place in the manager goes into the upper 16 bits of the request code. */
    void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        int index = fragments.added.indexOf(fragment);
        requestPermissions(permissions, ((index + 1) << 16) + (requestCode & 0xffff));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int index = (requestCode >> 16) & 0xffff;
        if (index > 0 && index <= fragments.added.size()) {
            fragments.added.get(index - 1).onRequestPermissionsResult(requestCode & 0xffff, permissions, grantResults);
        }
    }
}
