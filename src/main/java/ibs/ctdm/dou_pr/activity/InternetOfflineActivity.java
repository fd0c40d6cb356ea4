/*
 * Shows the fixed offline layout and nothing else; SplashActivityTest expects this screen when the
 * site check reports the site off or fails.
 */
package ibs.ctdm.dou_pr.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import ibs.ctdm.dou_pr.R;

public class InternetOfflineActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_offline);
    }
}
