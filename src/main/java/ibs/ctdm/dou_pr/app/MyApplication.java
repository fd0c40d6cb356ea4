/*
 * Keeps a static reference to itself, set in onCreate, so getInstance returns null until the
 * framework has created the application; screen names all go to the one Tracker created with it.
 */
package ibs.ctdm.dou_pr.app;

import android.app.Application;

import analytics.Tracker;

public class MyApplication extends Application {
    private static MyApplication mInstance;
    private final Tracker mTracker = new Tracker();

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public void trackScreenView(String screenName) {
        mTracker.sendScreenView(screenName);
    }
}
