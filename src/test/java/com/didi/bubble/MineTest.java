/*
 * Tests the mine tab's labels and entry points, the two ways out of an account, and the
 * edit-profile screen. Exit and cancel account share the assertLoggedOut checks: the login screen
 * starts, the held login response has no user, the stored sign is empty, IM is logged out, and a
 * file placed in the cache is gone. Only cancel account goes through a confirm dialog and a server
 * call that removes the user. The exit half asserts that the server still has the user and records
 * no cancellation.
 */
package com.didi.bubble;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.didi.bubble.activity.AgreementTextActivity;
import com.didi.bubble.activity.BB_EditUserActivity;
import com.didi.bubble.activity.BB_LoginActivity;
import com.didi.bubble.activity.BB_MainActivity;
import com.didi.bubble.activity.BB_MyReleaseActivity;
import com.didi.bubble.activity.BB_SettingActivity;
import com.didi.bubble.activity.PE_FeedBackActivity;
import com.didi.bubble.dialog.CancellationDlg;
import com.didi.bubble.dialog.ComplaintDlg;
import com.didi.bubble.edit_box.BB_FloatEditorActivity;
import com.didi.bubble.fragment.BB_MyFragment;
import com.didi.bubble.utils.SignUtils;
import com.xiaoviq.enwwdv.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import app.common.core.im.ImManager;
import app.common.core.utils.AppDataHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 14 and 15: the mine tab, exit and cancel account, and edit profile. */
public class MineTest extends AppTestBase {

    /** Opens the main screen and taps the mine tab. */
    private static BB_MyFragment openMineTab() {
        BB_MainActivity main = start(BB_MainActivity.class);
        ArrayList<View> found = new ArrayList<>();
        main.mainBinding.easyNavigationBar.findViewsWithText(found, "我的", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        waitUntil(() -> main.fragments.get(3).isAdded());
        return (BB_MyFragment) main.fragments.get(3);
    }

    private static void click(BB_MyFragment mine, int id) {
        // The id is looked up under the fragment's own root view, so only views in this tab can
        // match.
        mine.getView().findViewById(id).performClick();
    }

    private static File cachedFile() throws Exception {
        // The file sits in a subfolder, so its removal shows that logout clears nested cache
        // content.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "myCache/a.txt");
        file.getParentFile().mkdirs();
        // createNewFile must return true, so the file did not exist before; on the second call
        // this also confirms the earlier logout removed it.
        assertTrue(file.createNewFile());
        return file;
    }

    private static void assertLoggedOut(File cached) {
        waitForStarted(BB_LoginActivity.class);
        // The login response itself stays non-null after logout; only its user is cleared.
        assertNull(AppDataHolder.getLoginResponse().getUserVo());
        assertEquals("", SignUtils.getUserSign());
        assertFalse(ImManager.getInstance().isLoggedIn());
        assertFalse(cached.exists());
    }

    @Test
    public void mineShowsUserAndOpensItsEntries() {
        signUp("阿明", 1, "hi");
        SignUtils.setUserSign("天天开心");
        BB_MyFragment mine = openMineTab();
        assertEquals("阿明", mine.myBinding.nick.getText().toString());
        assertEquals("天天开心", mine.myBinding.sign.getText().toString());
        // The sex icon is checked by the drawable resource it was created from; sex 1 must show
        // the boy icon.
        assertEquals(R.drawable.sex_boy, shadowOf(mine.myBinding.sexIcon.getDrawable()).getCreatedFromResId());
        assertEquals("1.0", mine.myBinding.versionText.getText().toString());
        assertEquals("未开通", mine.myBinding.vipTime.getText().toString());

        click(mine, R.id.headPhoto);
        waitForStarted(BB_EditUserActivity.class);
        click(mine, R.id.agreement);
        assertEquals("用户协议", waitForStarted(AgreementTextActivity.class).getStringExtra("title"));
        click(mine, R.id.privacy);
        assertEquals("隐私政策", waitForStarted(AgreementTextActivity.class).getStringExtra("title"));
        click(mine, R.id.setting);
        waitForStarted(BB_SettingActivity.class);
        click(mine, R.id.feedback);
        waitForStarted(PE_FeedBackActivity.class);
        click(mine, R.id.myMood);
        // The same release screen serves both entries and is told apart by the type extra: 0 for
        // moods, 1 for dynamics.
        assertEquals(0, waitForStarted(BB_MyReleaseActivity.class).getIntExtra("type", -1));
        click(mine, R.id.myDynamic);
        assertEquals(1, waitForStarted(BB_MyReleaseActivity.class).getIntExtra("type", -1));

        click(mine, R.id.rl_tousu);
        Dialog complaint = ShadowDialog.getLatestDialog();
        assertTrue(complaint instanceof ComplaintDlg && complaint.isShowing());
        // The complaint dialog's title and body must match the values the server provides.
        assertEquals(server.complaintTitle, text(complaint.getWindow().getDecorView(), R.id.complaintTitle));
        assertEquals(server.complaintContent, text(complaint.getWindow().getDecorView(), R.id.complaintContent));
    }

    @Test
    public void exitLogsOutLocallyAndCancelAccountAsksThenAlsoRemovesTheUserOnTheServer() throws Exception {
        long userId = signUp("阿明", 1, "hi").getUserVo().getUserId();
        SignUtils.setUserSign("hi");
        // Logging into IM before each logout gives the isLoggedIn check a login to undo.
        ImManager.getInstance().login("im", "sig");
        File cached = cachedFile();
        click(openMineTab(), R.id.exit);
        assertLoggedOut(cached);
        // Exit logs out only locally: the user stays on the server and no cancellation is
        // recorded.
        assertTrue(server.users().containsKey(userId));
        assertFalse(server.cancellations().contains(userId));

        userId = signUp("小红", 2, "hello").getUserVo().getUserId();
        SignUtils.setUserSign("hello");
        ImManager.getInstance().login("im", "sig");
        cached = cachedFile();
        BB_MyFragment mine = openMineTab();
        click(mine, R.id.logout);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof CancellationDlg);
        // Cancel only dismisses the dialog; the second logout tap opens a new one, whose confirm
        // does the work.
        ask.findViewById(R.id.cancel).performClick();
        assertFalse(ask.isShowing());
        click(mine, R.id.logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitForToast("注销成功");
        // The newest cancellation on the server must be this user's id.
        assertEquals(userId, (long) server.cancellations().get(server.cancellations().size() - 1));
        assertFalse(server.users().containsKey(userId));
        assertLoggedOut(cached);
    }

    @Test
    public void editProfileShowsUserSavesSignThroughEditorAndCallsServer() {
        long userId = signUp("阿明", 1, "hi").getUserVo().getUserId();
        SignUtils.setUserSign("hi");
        BB_EditUserActivity edit = start(BB_EditUserActivity.class);
        assertEquals("阿明", edit.editBinding.nicknameText.getText().toString());
        assertEquals("男", edit.editBinding.genderText.getText().toString());
        // The birthday text view holds the user's sign on this screen.
        assertEquals("hi", edit.editBinding.birthdayText.getText().toString());

        // Counting requests first lets the check read the request made by this save at index
        // asked.
        int asked = server.requests().size();
        tap(edit, R.id.btn);
        waitForToast("保存成功");
        // Saving calls the login path and leaves the user on the server.
        assertEquals("/api/user/login", server.requests().get(asked));
        assertTrue(server.users().containsKey(userId));

        tap(edit, R.id.signRl);
        Intent editorIntent = waitForStarted(BB_FloatEditorActivity.class);
        BB_FloatEditorActivity editor = start(BB_FloatEditorActivity.class, editorIntent);
        // The surrounding spaces must be trimmed both in the stored sign and on screen.
        editor.editText.setText(" 新的签名 ");
        tap(editor, R.id.submit);
        assertEquals("新的签名", SignUtils.getUserSign());
        assertEquals("新的签名", edit.editBinding.birthdayText.getText().toString());
        waitForToast("保存成功");

        tap(edit, R.id.back);
        assertTrue(edit.isFinishing());
    }
}
