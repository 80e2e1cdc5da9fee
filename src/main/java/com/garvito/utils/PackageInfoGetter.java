/*
 * Reads the app's own versionName from the PackageManager, looked up by the context's package
 * name, and returns an empty string when that lookup throws NameNotFoundException.
 */
package com.garvito.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageInfoGetter {

    /**
     * The versionName of this app's manifest; "" when the package cannot be read.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
