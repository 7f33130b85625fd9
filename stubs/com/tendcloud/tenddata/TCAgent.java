// Stand-in for com.tendcloud.tenddata.TCAgent (TalkingData analytics SDK): keeps the settings the
// app makes; nothing is reported anywhere.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {
    public static boolean LOG_ON;
    private static Context sContext;
    private static boolean sReportUncaughtExceptions;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setReportUncaughtExceptions(boolean report) {
        sReportUncaughtExceptions = report;
    }

    public static boolean isInitialized() {
        return sContext != null;
    }

    public static boolean isReportUncaughtExceptions() {
        return sReportUncaughtExceptions;
    }
}
