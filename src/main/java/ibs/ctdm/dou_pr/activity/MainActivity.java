/*
 * Hands the site address from resources to WebviewFallback and finishes at once, so this activity
 * never shows a layout of its own; MainActivityTest expects WebviewActivity to start next.
 */
package ibs.ctdm.dou_pr.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import ibs.ctdm.dou_pr.R;
import ibs.ctdm.dou_pr.util.chrometab.WebviewFallback;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new WebviewFallback().openUri(this, Uri.parse(getString(R.string.url_website)));
        finish();
    }
}
