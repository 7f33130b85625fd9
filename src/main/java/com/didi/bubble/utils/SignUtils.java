package com.didi.bubble.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.bubble.BB_MyApplication;

/**
 * The current user's sign, kept across starts.
 */
public class SignUtils {
    private static final String SIGN_PREFERENCES = "sign";

    private static SharedPreferences preferences() {
        return BB_MyApplication.getmContext().getSharedPreferences(SIGN_PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getUserSign() {
        return preferences().getString("sign", "");
    }

    public static void setUserSign(String sign) {
        preferences().edit().putString("sign", sign).apply();
    }

    public static void clear() {
        preferences().edit().clear().apply();
    }
}
