/*
 * Application subclass that, on start, stores itself in a static context, creates an activity
 * list, registers a receiver for package add and remove broadcasts, and initializes TCAgent
 * analytics and ARouter. The static helpers read and write SharedPreferences through that stored
 * context, so they work only after onCreate has run; before it, mContext is null and they throw
 * NullPointerException. A static field holds one LoadDataResponse for the whole process, and a
 * helper turns a map into a request string through two utility classes.
 */
package com.didi.bubble;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.didi.bubble.entity.LoadDataResponse;
import com.didi.bubble.network.BB_GsonUtil;
import com.miriria.base_self_innovate.base_network.NetWorkStringUtil;
import com.didi.bubble.utils.DeleteDir;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BB_MyApplication extends MultiDexApplication {
    private static Context mContext;
    /**
     * Activities tracked in insertion order; each appears at most once because addActivity checks
     * contains before adding. The list exists only after onCreate.
     */
    private List<Activity> allActivity;
    private static LoadDataResponse loadData;

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        mContext = this;
        allActivity = new ArrayList<>();
        // The receiver is registered through mContext, so mContext must be assigned first, as it
        // is above.
        initUpReceiver();

        TCAgent.LOG_ON = true;
        TCAgent.init(this);
        TCAgent.setReportUncaughtExceptions(true);
        ARouter.init(this);
    }

    // 添加活动到集合中
    public void addActivity(Activity activity) {
        if (!allActivity.contains(activity)) {
            allActivity.add(activity);
        }
    }

    // 从集合中删除活动
    public void removeActivity(Activity activity) {
        if (allActivity.contains(activity)) {
            allActivity.remove(activity);
        }
    }

    // 销毁所有的活动
    public void removeALLActivity() {
        // Calls finish on every tracked activity, but the entries stay in the list.
        for (Activity activity : allActivity) {
            activity.finish();
        }
    }

    public static Context getmContext() {
        return mContext;
    }

    // 获取登录用户的id
    public static Long getLoginUserId() {
        SharedPreferences userInfo = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Returns 0 when no id has been stored; the value is boxed into a Long.
        return userInfo.getLong("id", 0);
    }

    // 获取登录状态  true登录   false未登录
    public static boolean getLoginState() {
        SharedPreferences userInfo = mContext.getSharedPreferences("login", Context.MODE_PRIVATE);
        return userInfo.getBoolean("isLogin", false);
    }

    /*
     *传参
     * */
    public static String setParams(HashMap<String, String> params) {
        // The map is serialized by BB_GsonUtil.GsonToString, and that string goes to
        // NetWorkStringUtil.requestString, whose result is returned unchanged.
        return NetWorkStringUtil.requestString(BB_GsonUtil.GsonToString(params));
    }

    public static LoadDataResponse getLoadData() {
        // Null until setLoadData is called; the value is shared by every caller in the process.
        return loadData;
    }

    public static void setLoadData(LoadDataResponse loadData) {
        BB_MyApplication.loadData = loadData;
    }

    /*
     *保存uniqueId
     * */
    public static void saveUniqueId(long uniqueId) {
        SharedPreferences token = getmContext().getSharedPreferences("uniqueId", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = token.edit();
        editor.putLong("uuid", uniqueId);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // getUniqueId sees the new value right after this call.
        editor.apply();
    }

    /*
     *获取唯一标识码
     * */
    public static Long getUniqueId() {
        SharedPreferences uniqueId = getmContext().getSharedPreferences("uniqueId", Context.MODE_PRIVATE);
        // Reads the same file and key that saveUniqueId writes; returns 0 if nothing has been
        // saved.
        return uniqueId.getLong("uuid", 0);
    }

    // 应用安装或卸载时清理缓存目录
    private BroadcastReceiver upReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Runs for any package added or removed on the device and deletes the myCache
                // folder under this app's cache directory; a failure is only printed.
                new DeleteDir().deleteDirectory(context.getCacheDir() + "/myCache");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    private void initUpReceiver() {
        IntentFilter appIntentFilter = new IntentFilter();
        // Package broadcasts carry a package: URI, so without this data scheme the filter would
        // match none of them.
        appIntentFilter.addDataScheme("package");
        appIntentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        appIntentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        mContext.registerReceiver(upReceiver, appIntentFilter);
    }
}
