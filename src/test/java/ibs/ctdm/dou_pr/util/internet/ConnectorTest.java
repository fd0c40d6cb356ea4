/*
 * Pins the behaviour of Connector.connectEveryThing: a null body sends GET, a form body sends
 * POST, a JSON array reply comes back as a list of its elements, and an error status, a non-array
 * reply or an unreachable server gives null.
 */
package ibs.ctdm.dou_pr.util.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectorTest {
    /**
     * As a JUnit rule, the server is started before each test and shut down after it.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();
    private final Connector connector = new Connector();

    @Test
    public void getAndPostReturnArrayElements() throws Exception {
        // Replies are served in queue order, one per request, so the first call gets the
        // two-element array.
        server.enqueue(new MockResponse().setBody("[\"a\",\"b\"]"));
        server.enqueue(new MockResponse().setBody("[]"));
        String url = server.url("/").toString();

        assertEquals(Arrays.asList("a", "b"), connector.connectEveryThing(url, null));
        assertEquals("GET", server.takeRequest().getMethod());
        assertEquals(Collections.emptyList(),
                connector.connectEveryThing(url, new FormEncodingBuilder().add("k", "v").build()));
        RecordedRequest post = server.takeRequest();
        assertEquals("POST", post.getMethod());
        assertEquals("k=v", post.getBody().readUtf8());
    }

    @Test
    public void errorStatusBadBodyOrNoServerGiveNull() throws Exception {
        // A 404 gives null even with a valid array body, so the status is checked and not just the
        // parse.
        server.enqueue(new MockResponse().setResponseCode(404).setBody("[]"));
        server.enqueue(new MockResponse().setBody("{\"a\":1}"));
        String url = server.url("/").toString();

        assertNull(connector.connectEveryThing(url, null));
        assertNull(connector.connectEveryThing(url, null));
        // Shutting down early makes the third call fail to connect.
        server.shutdown();
        assertNull(connector.connectEveryThing(url, null));
    }
}
