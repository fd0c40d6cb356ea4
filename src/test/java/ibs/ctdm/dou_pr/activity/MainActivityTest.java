/*
 * Checks that MainActivity starts WebviewActivity and that the page it loads is the url_website
 * resource.
 */
package ibs.ctdm.dou_pr.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import ibs.ctdm.dou_pr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensSiteInWebview() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pops the first activity MainActivity started; a null here makes the next line throw
        // NullPointerException instead of failing the assert.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());

        // Building with the captured intent gives the page the same extras that MainActivity's
        // fallback sent.
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, next).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(main.getString(R.string.url_website), shadowOf(webView).getLastLoadedUrl());
    }
}
