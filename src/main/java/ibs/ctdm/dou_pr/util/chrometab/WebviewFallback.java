/*
 * Serves as the custom-tab fallback: openUri opens the address inside the app's WebviewActivity
 * instead of leaving the app. The URI is passed along as a string extra.
 */
package ibs.ctdm.dou_pr.util.chrometab;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import ibs.ctdm.dou_pr.activity.WebviewActivity;

/**
 * Open a web page in a {@link WebviewActivity}
 */
public class WebviewFallback implements CustomTabActivityHelper.CustomTabFallback {
    @Override
    public void openUri(Activity activity, Uri uri) {
        connectWithWebView(activity, uri);
    }

    private void connectWithoutWebView(Activity activity, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }

    private void connectWithWebView(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, WebviewActivity.class);
        // WebviewActivity receives the address as its string form under the key extra.url.
        intent.putExtra("extra.url", uri.toString());
        activity.startActivity(intent);
    }

}
