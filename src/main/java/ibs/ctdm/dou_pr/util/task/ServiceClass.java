/*
 * Reads the versionName of the running app's own package, returning an empty string when the
 * package manager cannot find it.
 */
package ibs.ctdm.dou_pr.util.task;

import android.content.Context;
import android.content.pm.PackageManager;

public class ServiceClass {

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
