package com.didi.bubble;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.didi.bubble.base.BB_BaseActivity;
import com.didi.bubble.base.BB_DataBaseManager;
import com.didi.bubble.network.BB_BaseNetWork;
import com.didi.bubble.network.BB_NetWorkApi;
import com.miriria.base_self_innovate.base_network.CommonParams;
import com.miriria.base_self_innovate.model.ConfigResponse;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.module_vip.network.NetWork;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.common.core.config.AppConfig;
import app.common.core.utils.AppDataHolder;
import base.common.core.utils.JsonUtil;
import server.BubbleServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in once per test JVM, points the app at it, and gives each test a fresh
 * database, config and server settings (no start ad).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BubbleServer server;

    @Before
    public void pointAppAtServer() {
        if (server == null) {
            server = BubbleServer.start(0);
        }
        AppConfig.serverUrl = server.baseUrl() + "/check/a";
        AppConfig.serverPath = server.baseUrl() + "/check/b";
        AppConfig.url = server.baseUrl() + "/";
        BB_DataBaseManager.INSTANCE = null;
        AppDataHolder.setConfigResponse(null);
        server.advertState = 0;
        server.adType = 0;
        server.countdown = 3;
        server.failingCheck = null;
        server.configError = null;
    }

    /** Runs the main looper until the condition holds, letting network threads answer meanwhile. */
    protected static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static Intent waitForStarted(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent intent = nextStarted();
            while (intent != null && (intent.getComponent() == null || !cls.getName().equals(intent.getComponent().getClassName()))) {
                intent = nextStarted();
            }
            found[0] = intent;
            return intent != null;
        });
        return found[0];
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("no clickable view " + activity.getResources().getResourceEntryName(id), view != null && view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Loads the config from the server through the app's own request, as the splash screen does. */
    protected static ConfigResponse loadConfig() {
        Map<String, String> params = new HashMap<>();
        params.put("packName", RuntimeEnvironment.getApplication().getPackageName());
        params.put("req", com.miriria.base_self_innovate.base_network.NetWorkStringUtil.requestString(JsonUtil.toJson(params)));
        ConfigResponse config = JsonUtil.fromJson(NetWork.getApi().loadConfigData(params).toBlocking().first().getData(), ConfigResponse.class);
        AppDataHolder.setConfigResponse(config);
        return config;
    }

    /** Signs a user up on the server through the app's login call and stores the login, as profile setup does. */
    protected static LoginResponse signUp(String nick, int sex, String sign) {
        HashMap<String, String> map = CommonParams.commonParam();
        map.put("userId", "0");
        map.put("sex", sex + "");
        map.put("nick", nick);
        map.put("face", "");
        map.put("sign", sign);
        String data = BB_BaseNetWork.getInstance().createService(BB_NetWorkApi.class).login(BB_BaseActivity.setParams(map)).blockingFirst().getData();
        LoginResponse login = JsonUtil.fromJson(data, LoginResponse.class);
        AppDataHolder.setLoginResponse(login);
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putBoolean("isLogin", true).commit();
        loadConfig();
        return login;
    }
}
