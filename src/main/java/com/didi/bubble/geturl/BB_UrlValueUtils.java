/*
 * Saves and reads one API URL string in private shared preferences, using the context from
 * BB_MyApplication.
 */
package com.didi.bubble.geturl;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.bubble.BB_MyApplication;

public class BB_UrlValueUtils {
  public static final String API_URL_PREFERENCES = "API_URL_PREFERENCE";
  public static final String API_URL = "API_URL";

  public static String getApiUrl() {
    SharedPreferences sharedPreferences = BB_MyApplication.getmContext().getSharedPreferences(API_URL_PREFERENCES, Context.MODE_PRIVATE);
    // Gives an empty string until a URL has been saved.
    return sharedPreferences.getString(API_URL, "");
  }

  public static void setApiUrl(String apiUrl) {
    SharedPreferences sharedPreferences = BB_MyApplication.getmContext().getSharedPreferences(API_URL_PREFERENCES, Context.MODE_PRIVATE);
    // apply writes in the background, so this call returns before the disk write ends.
    sharedPreferences.edit().putString(API_URL, apiUrl).apply();
  }
}
