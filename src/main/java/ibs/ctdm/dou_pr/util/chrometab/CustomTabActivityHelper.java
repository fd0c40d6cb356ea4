/*
 * Only declares the callback a fallback implements to open a URI from a given activity.
 */
package ibs.ctdm.dou_pr.util.chrometab;

import android.app.Activity;
import android.net.Uri;

public class CustomTabActivityHelper {

    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }
}
