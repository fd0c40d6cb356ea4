/*
 * Runs the whole start-up against a local mock server: it launches the splash, releases the
 * delayed check by advancing the main looper and draining the paused AsyncTask executor, then
 * builds each started activity in turn until none is left, printing what each step shows. The
 * server must listen before the check runs, and its request must be taken before shutdown.
 */
package ibs.ctdm.dou_pr;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import analytics.Tracker;

import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import ibs.ctdm.dou_pr.activity.SplashActivity;

import java.net.InetAddress;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The host's part: starts the app from its launcher and prints what a user would see.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        PausedExecutorService executor = new PausedExecutorService();
        // AsyncTask work now waits in this executor instead of running, so the test chooses when
        // the check executes.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        MockWebServer server = new MockWebServer();
        // The reply can be set with the answer system property; the default is a one-element array
        // whose WebSiteIsOn is true.
        server.enqueue(new MockResponse().setBody(System.getProperty("answer", "[{\"WebSiteIsOn\":\"true\"}]")));
        Uri check = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.url_internet_checking));
        server.start(InetAddress.getByName(check.getHost()), check.getPort());

        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Splash shows: " + ((TextView) activity.findViewById(R.id.tvVersion)).getText());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds of looper time first, then the background work, then one more idle so its
        // result is delivered on the main thread.
        executor.runAll();
        shadowOf(getMainLooper()).idle();
        // Blocks until a request arrives, so it waits forever if the app never calls the server.
        RecordedRequest request = server.takeRequest();
        System.out.println("Site check sent: " + request.getRequestLine() + " " + request.getBody().readUtf8());
        server.shutdown();

        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("Started: " + next.getComponent().getClassName() + " extras " + next.getExtras());
            // Passing the intent along keeps its extras, such as the page address, available to
            // the next activity.
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("Screen views tracked: " + Tracker.screenViews);
        // The first child of the content view must be a WebView or a TextView, or the cast below
        // throws.
        View shown = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("Last page shows: " + (shown instanceof WebView
                ? "web page " + shadowOf((WebView) shown).getLastLoadedUrl()
                : ((TextView) shown).getText()));
    }
}
