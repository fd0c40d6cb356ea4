/*
 * Stand-in for the support library's AppCompatActivity, which is served only as an AAR that Maven
 * can't use: a plain Activity.
 */
package android.support.v7.app;

import android.app.Activity;

/**
 * Adds nothing, unlike the support library class with its support action bar and AppCompat
 * theming.
 */
public class AppCompatActivity extends Activity {
}
