package app.common.core.utils;

import android.content.Context;

/**
 * Reads the package name and the user-visible app label from a Context; getAppName loads the label
 * through the package manager.
 */
public class AppInfoUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
