package ibs.ctdm.dou_pr.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

import ibs.ctdm.dou_pr.R;
import ibs.ctdm.dou_pr.app.MyApplication;
import ibs.ctdm.dou_pr.util.internet.Connector;
import ibs.ctdm.dou_pr.util.json_xml_util.CMXmlJsonConvertor;
import ibs.ctdm.dou_pr.util.task.ServiceClass;

import java.util.ArrayList;

/**
 * Shows the splash layout and version, then checks whether the site is online and opens either
 * MainActivity or InternetOfflineActivity, finishing itself either way.
 */
public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";
    //variables
    private RelativeLayout lay_root;
    private Intent intent;
    // Splash screen timer
    private static int SPLASH_TIME_OUT = 2000;
    private Animation effect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        lay_root = findViewById(R.id.lay_root);
        TextView tvVersion=findViewById(R.id.tvVersion);

        effect = AnimationUtils.loadAnimation(this, R.anim.eff);

        lay_root.startAnimation(effect);

        //*********  Version *********

        String appVersion = ServiceClass.getAppVersion(this);
        Log.w(TAG, "doInBackground getAppVersion: " + appVersion);
        tvVersion.setText("v." + appVersion);

        // After SPLASH_TIME_OUT (2000 ms, so 2 seconds) the online check starts. The request
        // itself runs off the main thread inside PrefetchData.
        new Handler().postDelayed(new Runnable() {

            /*
             * Showing splash screen with a timer. This will be useful when you
             * want to show case your app logo / company
             */

            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Check whether the site is online before going on

                //Go Next Page
                new PrefetchData().execute();
            }
        }, SPLASH_TIME_OUT);

    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("SplashActivity Screen Java");
    }


    class PrefetchData extends AsyncTask<Void, Void, ArrayList<Object>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<Object> doInBackground(Void... arg0) {
            // The app version is posted as the form field "version" alongside the check request.
            String url = getResources().getString(R.string.url_internet_checking);

            RequestBody formBody = new FormEncodingBuilder()
                    .add("version", ServiceClass.getAppVersion(SplashActivity.this))
                    .build();

            // This is null when the request failed, timed out, got a non-2xx status or returned
            // something other than a JSON array.
            return new Connector().connectEveryThing(url, formBody);
        }

        @Override
        protected void onPostExecute(ArrayList<Object> result) {
            // A null or empty result, or a missing value, throws here. That is caught
            // below and handled the same way as an offline site.
            try {
                // Only the exact string "true" counts as online; any other value opens the offline
                // page.
                if (CMXmlJsonConvertor.getValue(result.get(0), "WebSiteIsOn").equals("true")){
                    gotoNextPage();

                }else {
                    //goto offline page
                    intent = new Intent(SplashActivity.this, InternetOfflineActivity.class);
                    startActivity(intent);
                    finish();

                }
            } catch (NullPointerException | IndexOutOfBoundsException e) {
                //goto offline page
                intent = new Intent(SplashActivity.this, InternetOfflineActivity.class);
                startActivity(intent);
                finish();
            }
        }

        public void gotoNextPage() {
            //goto main activity
            intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            // This must follow startActivity so the fade applies to this transition.
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }

    }
}
