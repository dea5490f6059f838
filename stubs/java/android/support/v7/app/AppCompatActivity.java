package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Stands in for the support library's AppCompatActivity: a FragmentActivity on the platform's own theme and
 * action bar.
 */
public class AppCompatActivity extends FragmentActivity {
}
