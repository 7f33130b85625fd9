package app.common.core.utils;

import android.util.Log;

/**
 * Writes messages under the tag "bubble": log at debug level, print at info level.
 */
public class LogUtil {
    private static final String TAG = "bubble";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void print(String msg) {
        Log.i(TAG, msg);
    }
}
