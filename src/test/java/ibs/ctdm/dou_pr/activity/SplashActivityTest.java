/*
 * Checks the splash screen: it shows the app version and, after its check against a mock server
 * bound to the url_internet_checking host and port, finishes and opens MainActivity only when the
 * reply says WebSiteIsOn is true, else InternetOfflineActivity.
 */
package ibs.ctdm.dou_pr.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.widget.TextView;

import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;

import ibs.ctdm.dou_pr.R;

import java.net.InetAddress;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Holds AsyncTask work until runAll, so each test decides when the check runs.
     */
    private final PausedExecutorService executor = new PausedExecutorService();

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(executor);
        Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.url_internet_checking));
        // Uses the same host and port as the app's check URL, so the app's request reaches this
        // server; tearDown shuts it down after every test.
        server.start(InetAddress.getByName(url.getHost()), url.getPort());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Queues one reply, runs the splash through its wait, the background check and the posted
     * result, and returns the class name of the first activity it started.
     */
    private String nextPageAfterCheck(MockResponse answer) {
        server.enqueue(answer);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        executor.runAll();
        shadowOf(getMainLooper()).idle();
        // The splash must have called finish after choosing the next page.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsVersion() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The expected v.1.0 assumes that the test build's versionName is 1.0.
        assertEquals("v.1.0", ((TextView) splash.findViewById(R.id.tvVersion)).getText().toString());
    }

    @Test
    public void siteOnOpensMainPage() throws Exception {
        assertEquals(MainActivity.class.getName(),
                nextPageAfterCheck(new MockResponse().setBody("[{\"WebSiteIsOn\":\"true\"}]")));
        // The check sends the version as a form field, e.g. version=1.0 for versionName 1.0.
        assertEquals("version=1.0", server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void siteOffOrFailedCheckOpensOfflinePage() {
        // Each call builds a new splash and queues a new reply, which the server hands out in
        // order: an off flag, an HTTP 500 and an empty array all lead offline.
        assertEquals(InternetOfflineActivity.class.getName(),
                nextPageAfterCheck(new MockResponse().setBody("[{\"WebSiteIsOn\":\"false\"}]")));
        assertEquals(InternetOfflineActivity.class.getName(),
                nextPageAfterCheck(new MockResponse().setResponseCode(500)));
        assertEquals(InternetOfflineActivity.class.getName(),
                nextPageAfterCheck(new MockResponse().setBody("[]")));
    }
}
