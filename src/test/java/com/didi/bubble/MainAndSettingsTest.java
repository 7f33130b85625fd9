/*
 * Checks the main screen's four bottom tabs, the settings screen, the difference between exit and
 * logout, and how the agreement screen picks its text from the title extra. The exit-and-logout
 * test runs both actions back to back on one database session and two preference files. Its second
 * half relies on the user and chat rows that the first half had to leave in place. The agreement
 * tests start the text screen from the intent that a login-screen link fired, except for one
 * hand-built intent with an unknown title.
 */
package com.didi.bubble;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.bubble.activity.AgreementTextActivity;
import com.didi.bubble.activity.BB_LoginActivity;
import com.didi.bubble.activity.BB_MainActivity;
import com.didi.bubble.activity.BB_SettingActivity;
import com.didi.bubble.activity.BB_WelcomeActivity;
import com.didi.bubble.base.BB_DataBaseManager;
import com.didi.bubble.db.BB_Chat;
import com.didi.bubble.db.BB_User;
import com.didi.bubble.db.DaoSession;
import com.didi.bubble.fragment.BB_BubbleFragment;
import com.didi.bubble.fragment.BB_MessageFragment;
import com.didi.bubble.fragment.BB_MoodFragment;
import com.didi.bubble.fragment.BB_MyFragment;
import com.xiaoviq.enwwdv.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 6, 17 and 18: the main screen's tabs, settings and the agreement text. */
public class MainAndSettingsTest extends AppTestBase {

    @Test
    public void mainScreenHasFourTabsThatShowTheirFragments() {
        signUp("阿明", 1, "hi");
        BB_MainActivity main = start(BB_MainActivity.class);
        // Tabs and titles are parallel arrays, so index i names the fragment class and label of
        // tab i.
        Class<?>[] tabs = {BB_BubbleFragment.class, BB_MoodFragment.class, BB_MessageFragment.class, BB_MyFragment.class};
        String[] titles = {"气泡", "心情", "消息", "我的"};
        // The walk goes from the last tab down to tab 0, so every click switches away from the tab
        // shown just before.
        for (int i = tabs.length - 1; i >= 0; i--) {
            ViewGroup tab = (ViewGroup) main.mainBinding.easyNavigationBar.getTabView(i);
            // The tab's second child is its title label.
            assertEquals(titles[i], ((TextView) tab.getChildAt(1)).getText().toString());
            assertTrue(tab.performClick());
            for (int j = 0; j < tabs.length; j++) {
                assertEquals(tabs[j], main.fragments.get(j).getClass());
                // Every fragment keeps its index in main.fragments; after tapping tab i, only
                // fragment i may be visible.
                assertEquals(i == j, main.fragments.get(j).isVisible());
            }
        }
    }

    @Test
    public void settingsShowsVersionOpensTextsAndGoesBack() {
        BB_SettingActivity setting = start(BB_SettingActivity.class);
        assertEquals("版本1.0", setting.settingBinding.versionText.getText().toString());
        tap(setting, R.id.agreement);
        assertEquals("用户协议", waitForStarted(AgreementTextActivity.class).getStringExtra("title"));
        tap(setting, R.id.privacy);
        assertEquals("隐私政策", waitForStarted(AgreementTextActivity.class).getStringExtra("title"));
        tap(setting, R.id.back);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void logoutAndExitKeepTheNextStartAtLoginAndOnlyLogoutClearsUsersAndChats() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences login = app.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences user = app.getSharedPreferences("user", Context.MODE_PRIVATE);
        DaoSession db = BB_DataBaseManager.getINSTANCE().getDaoSession();
        // One user and one chat are seeded so the test can show that exit keeps them and logout
        // removes them.
        db.getBB_UserDao().insert(new BB_User(7L, "小雨", "", (byte) 2, "hi"));
        db.getBB_ChatDao().insert(new BB_Chat(null, 0, 1568L, "", 7L, "", "小雨", "你好", 0, true, 1L));

        signUp("阿明", 1, "hi");
        // The stored id 1568 must survive exit and be reset to 0 by logout.
        user.edit().putLong("id", 1568L).commit();
        tap(start(BB_SettingActivity.class), R.id.exit);
        waitForStarted(BB_LoginActivity.class);
        // With true as the default, this fails if the key is missing, so exit must have written
        // false.
        assertFalse(login.getBoolean("isLogin", true));
        // Starting the welcome screen must lead to login, which shows that the next app start does
        // not skip login.
        start(BB_WelcomeActivity.class);
        waitForStarted(BB_LoginActivity.class);
        assertEquals(1568L, user.getLong("id", 0));
        assertEquals(1, db.getBB_UserDao().count());
        assertEquals(1, db.getBB_ChatDao().count());

        signUp("阿明", 1, "hi");
        tap(start(BB_SettingActivity.class), R.id.logout);
        waitForStarted(BB_LoginActivity.class);
        assertFalse(login.getBoolean("isLogin", true));
        start(BB_WelcomeActivity.class);
        waitForStarted(BB_LoginActivity.class);
        // The default of -1 separates a stored 0 from a missing key.
        assertEquals(0L, user.getLong("id", -1));
        assertEquals(0, db.getBB_UserDao().count());
        assertEquals(0, db.getBB_ChatDao().count());
    }

    @Test
    public void agreementScreenShowsTheAgreementAndGoesBack() {
        tap(start(BB_LoginActivity.class), R.id.agreement);
        AgreementTextActivity text = start(AgreementTextActivity.class, waitForStarted(AgreementTextActivity.class));
        assertEquals("用户协议", text.title.getText().toString());
        assertEquals(View.VISIBLE, text.agreement.getVisibility());
        assertEquals(View.GONE, text.privacy.getVisibility());
        // The body must equal the string resource exactly, not merely be non-empty.
        assertEquals(text.getString(R.string.agreement_text), text.agreement.getText().toString());
        text.back.performClick();
        assertTrue(text.isFinishing());
    }

    @Test
    public void agreementScreenShowsPrivacyForItsTitleAndNeitherForAnotherTitle() {
        tap(start(BB_LoginActivity.class), R.id.privacy);
        AgreementTextActivity privacy = start(AgreementTextActivity.class, waitForStarted(AgreementTextActivity.class));
        assertEquals(View.GONE, privacy.agreement.getVisibility());
        assertEquals(View.VISIBLE, privacy.privacy.getVisibility());
        assertEquals(privacy.getString(R.string.privacy_text), privacy.privacy.getText().toString());
        // Any title other than the two known ones is shown as given, with both text views hidden.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementTextActivity.class).putExtra("title", "关于我们");
        AgreementTextActivity other = start(AgreementTextActivity.class, intent);
        assertEquals("关于我们", other.title.getText().toString());
        assertEquals(View.GONE, other.agreement.getVisibility());
        assertEquals(View.GONE, other.privacy.getVisibility());
    }
}
