/*
 * Base activity that, on creation, locks the screen to portrait, finds the top-level parent
 * activity, and makes the status bar transparent with content drawn beneath it. It also gives
 * subclasses shared helpers: JSON-encoding request parameters, saving a login id to preferences,
 * showing one reusable centred toast, and checkUrl. checkUrl alternates two candidate API base
 * URLs through BB_GetUrlUtils. On success, urlListener publishes the chosen URL to AppConfig and
 * BB_UrlValueUtils before calling the caller's RequestListener.
 */
package com.didi.bubble.base;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.miriria.base_self_innovate.base_.BaseActivity;
import com.didi.bubble.geturl.BB_GetUrlUtils;
import com.didi.bubble.geturl.BB_UrlValueUtils;
import com.didi.bubble.network.BB_GsonUtil;
import com.miriria.base_self_innovate.base_network.NetWorkStringUtil;

import app.common.core.config.AppConfig;

import java.util.HashMap;

public class BB_BaseActivity extends BaseActivity {
    /**
     * Attempt counter for checkUrl. It is incremented before use, so the first call runs with 2,
     * and calls keep going only while it stays at 6 or below. Nothing in this class resets it.
     */
    public int checkUrlTimes = 1;

    public Activity mActivity;
    public BB_BaseActivity mBBBaseActivity;
    public Toast toast;

    /**
     * Serializes the map to a JSON string with BB_GsonUtil, then hands that string to
     * NetWorkStringUtil.requestString and returns whatever it produces.
     */
    public static String setParams(HashMap<String, String> params) {
        return NetWorkStringUtil.requestString(BB_GsonUtil.GsonToString(params));
    }

    /**
     * Returns the outermost activity found in onCreate. That is this activity unless it is hosted
     * in a parent. It is null before onCreate runs.
     */
    public Activity getActivity() {
        return mActivity;
    }

    public void checkUrl(String businessUrl, String needUrl, RequestListener requestListener) {
        // Alternates which URL is tried first and gives up after five attempts.
        checkUrlTimes++;
        // Example: the first call makes the counter 2, which is even, so businessUrl is tried
        // first and needUrl second. The next call makes it 3 and swaps the order. The call that
        // makes it 7 returns without calling either listener.
        if (checkUrlTimes > 6) {
            return;
        }

        // Each call replaces the stored listener, so urlListener reports to whoever made the
        // latest checkUrl call.
        this.requestListener = requestListener;
        BB_GetUrlUtils.checkUrl(checkUrlTimes % 2 == 0 ? businessUrl : needUrl, checkUrlTimes % 2 == 0 ? needUrl : businessUrl, urlListener);
    }

    public RequestListener requestListener;

    /**
     * Shared callback handed to BB_GetUrlUtils. It relies on checkUrl having set requestListener
     * before any result arrives.
     */
    public BB_GetUrlUtils.GetUrlListener urlListener = new BB_GetUrlUtils.GetUrlListener() {
        @Override
        public void fail() {
            requestListener.fail();
        }

        @Override
        public void success(String url) {
            // The URL is stored in both AppConfig.url and BB_UrlValueUtils before success is
            // reported, so the listener can already use it.
            AppConfig.url = url;
            BB_UrlValueUtils.setApiUrl(url);
            requestListener.success();
        }
    };

    /**
     * Writes the id to the "user" preferences and the login flag to the "login" preferences. apply
     * saves in the background. A null id throws when it is unboxed.
     */
    public void saveLoginState(Long id) {
        SharedPreferences.Editor edit = getSharedPreferences("user", MODE_PRIVATE).edit();
        edit.putLong("id", id);
        edit.apply();

        SharedPreferences.Editor loginEdit = getSharedPreferences("login", MODE_PRIVATE).edit();
        loginEdit.putBoolean("isLogin", true);
        loginEdit.apply();
    }

    /**
     * Creates the toast once, centred, using the activity set in onCreate. Later calls only change
     * its text and show it again.
     */
    public void showToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(mBBBaseActivity, "", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.setText(message);
        toast.show();
    }

    /**
     * On API 21 and up, the layout is drawn under a transparent status bar. On API 23 and up,
     * on=true also adds the light status bar flag. API 19 and 20 get a translucent status bar
     * instead, and older versions are left unchanged.
     */
    public void fullScreen(Activity activity, boolean on) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    decorView.setSystemUiVisibility(on ? option | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : option);
                } else {
                    decorView.setSystemUiVisibility(option);
                }
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mActivity = this;
        // Walks up getParent so that mActivity is the top-level activity when this one is hosted
        // inside another.
        while (mActivity.getParent() != null) {
            mActivity = mActivity.getParent();
        }

        mBBBaseActivity = this;
        // Always requests the light status bar variant for this activity.
        fullScreen(mBBBaseActivity, true);
    }

    /**
     * Result callback passed to checkUrl. success comes after a URL has been stored; fail comes
     * when BB_GetUrlUtils reports failure.
     */
    public interface RequestListener {
        void success();

        void fail();
    }
}
