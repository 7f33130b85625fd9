/*
 * Checks the start of the app, beginning with the application clearing the myCache folder when a
 * package is added. It covers the splash screen filling in a blank server address and loading
 * config before login, and a stored user going straight to the main screen. It also covers the
 * messages for a failed auto login and a failed config load, and the start ad's countdown, skip
 * and download. Tests that need another reply set fields of the shared test server before the
 * splash screen starts.
 */
package com.didi.bubble;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.didi.bubble.activity.BB_LoginActivity;
import com.didi.bubble.activity.BB_MainActivity;
import com.didi.bubble.activity.BB_WelcomeActivity;
import com.tendcloud.tenddata.TCAgent;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.xiaoviq.enwwdv.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.common.core.config.AppConfig;
import app.common.core.im.ImManager;
import app.common.core.utils.AppDataHolder;
import base.common.core.utils.JsonUtil;
import com.didi.bubble.geturl.BB_UrlValueUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 1 to 3: the application, the splash screen's address and config, and the start ad. */
public class StartFlowTest extends AppTestBase {

    @Test
    public void applicationCleansCacheWhenAPackageIsAdded() throws Exception {
        // The file sits in myCache/a. The wait below is for myCache itself, the file's parent's
        // parent, to be gone.
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "myCache/a/b.txt");
        cache.getParentFile().mkdirs();
        assertTrue(cache.createNewFile());
        assertTrue(RuntimeEnvironment.getApplication() instanceof BB_MyApplication);
        // The package: data URI matches what the system sends for this action, since filters for
        // it name the package scheme.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.action.PACKAGE_ADDED", android.net.Uri.parse("package:some.app")));
        waitUntil(() -> !cache.getParentFile().getParentFile().exists());
        assertTrue(TCAgent.LOG_ON);
    }

    @Test
    public void splashChecksAddressLoadsConfigAndOpensLogin() {
        // Starting from a blank address, the address must end up as the test server's base URL
        // plus a trailing slash, and the API helper must return the same value.
        AppConfig.url = "";
        start(BB_WelcomeActivity.class);
        Intent login = waitForStarted(BB_LoginActivity.class);
        assertNotNull(login);
        assertEquals(server.baseUrl() + "/", AppConfig.url);
        assertEquals(AppConfig.url, BB_UrlValueUtils.getApiUrl());
        assertNotNull(AppDataHolder.getConfigResponse());
        assertTrue(ImManager.getInstance() != null);
    }

    @Test
    public void storedUserLogsInAgainAndOpensMain() {
        long userId = signUp("阿明", 1, "hi").getUserVo().getUserId();
        start(BB_WelcomeActivity.class);
        waitForStarted(BB_MainActivity.class);
        assertEquals(userId, AppDataHolder.getLoginResponse().getUserVo().getUserId());
        assertEquals("阿明", AppDataHolder.getLoginResponse().getUserVo().getNick());
    }

    @Test
    public void autoLoginFailureShowsItsMessage() {
        AppDataHolder.setLoginResponse(JsonUtil.fromJson("{\"userVo\":{\"userId\":999999}}", LoginResponse.class));
        // commit writes the flag at once, before the splash screen is started and can read it;
        // user id 999999 above is the stored login.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putBoolean("isLogin", true).commit();
        start(BB_WelcomeActivity.class);
        waitForToast("用户不存在");
        // Every screen started so far is drained, and none of them may be the main screen.
        for (Intent started = nextStarted(); started != null; started = nextStarted()) {
            assertFalse(started.getComponent().getClassName().equals(BB_MainActivity.class.getName()));
        }
    }

    @Test
    public void configFailureShowsItsMessage() {
        server.configError = "配置加载失败";
        start(BB_WelcomeActivity.class);
        waitForToast("配置加载失败");
    }

    @Test
    public void startAdCountsDownThenGoesOn() {
        server.advertState = 1;
        // With a countdown of 2, the skip label first reads 2s.
        server.countdown = 2;
        BB_WelcomeActivity welcome = start(BB_WelcomeActivity.class);
        waitUntil(() -> welcome.findViewById(R.id.start_ad_skip).getVisibility() == View.VISIBLE);
        assertEquals("2s", ((TextView) welcome.findViewById(R.id.start_ad_skip)).getText().toString());
        welcome.findViewById(R.id.start_ad_skip).performClick();
        assertNotNull(waitForStarted(BB_LoginActivity.class));
    }

    @Test
    public void tapOnAdDownloadsAndUnzipsIt() {
        server.advertState = 1;
        BB_WelcomeActivity welcome = start(BB_WelcomeActivity.class);
        ImageView ad = welcome.findViewById(R.id.start_ad_iv);
        waitUntil(() -> welcome.findViewById(R.id.start_ad_skip).getVisibility() == View.VISIBLE);
        ad.performClick();
        waitForToast("已跳转到后台下载");
        // The archive must be unzipped into myCache as ad.png. The splash still moves on to login,
        // and the downloaded download/up_ad.zip is removed afterwards.
        File unzipped = new File(welcome.getCacheDir(), "myCache/ad.png");
        waitUntil(unzipped::exists);
        assertNotNull(waitForStarted(BB_LoginActivity.class));
        waitUntil(() -> !new File(welcome.getCacheDir(), "download/up_ad.zip").exists());
    }
}
