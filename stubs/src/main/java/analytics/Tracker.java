/*
 * Stand-in for the analytics service, which can't be had here: it records and logs each screen
 * view it is sent, and sends nothing over the network.
 */
package analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Tracker {
    public static final List<String> screenViews = new ArrayList<>();

    public void sendScreenView(String screenName) {
        screenViews.add(screenName);
        Log.i("Tracker", "screen view: " + screenName);
    }
}
