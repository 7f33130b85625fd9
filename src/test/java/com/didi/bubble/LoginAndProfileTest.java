/*
 * Covers sign-in and first-time profile setup. The login screen refuses to go on until the
 * agreement box is ticked, and its two links open the agreement screen with different titles.
 * Profile setup is then filled in through the avatar picker and the floating editor. The tests
 * check the user created on the server, the local database row, the saved login flag and the mine
 * tab. A third test steps through each validation toast in order and through the two-stage back
 * button. The helpers pickAvatar and edit wrap the intent round trips that setup needs.
 */
package com.didi.bubble;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import com.didi.bubble.activity.AgreementTextActivity;
import com.didi.bubble.activity.BB_LoginActivity;
import com.didi.bubble.activity.BB_MainActivity;
import com.didi.bubble.activity.BB_SetUserInfoActivity;
import com.didi.bubble.base.BB_DataBaseManager;
import com.didi.bubble.db.BB_User;
import com.didi.bubble.edit_box.BB_FloatEditorActivity;
import com.didi.bubble.fragment.BB_MyFragment;
import com.xiaoviq.enwwdv.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.common.core.utils.AppDataHolder;
import server.BubbleServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4 and 5: the login screen and profile setup. */
public class LoginAndProfileTest extends AppTestBase {

    @Test
    public void loginNeedsTheAgreementTickedAndOpensProfileSetup() {
        BB_LoginActivity login = start(BB_LoginActivity.class);
        // With the box unticked, the tap must only show the toast and start no activity.
        tap(login, R.id.login);
        assertEquals("请先阅读并同意用户协议和隐私政策", latestToast());
        assertNull(nextStarted());
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tap(login, R.id.login);
        waitForStarted(BB_SetUserInfoActivity.class);
        tap(login, R.id.agreement);
        assertEquals("用户协议", waitForStarted(AgreementTextActivity.class).getStringExtra("title"));
        tap(login, R.id.privacy);
        assertEquals("隐私政策", waitForStarted(AgreementTextActivity.class).getStringExtra("title"));
    }

    @Test
    public void profileSetupSignsUpAndMainShowsTheUser() throws Exception {
        loadConfig();
        BB_SetUserInfoActivity setup = start(BB_SetUserInfoActivity.class);
        tap(setup, R.id.girl);
        pickAvatar(setup);
        // Leading and trailing spaces are typed on purpose; the nick label checked next must show
        // them trimmed.
        edit(setup, R.id.nickRl, "  小雨  ");
        edit(setup, R.id.signRl, "今天也要开心");
        assertEquals("小雨", text(setup.getWindow().getDecorView(), R.id.nick));
        tap(setup, R.id.btn);

        // The main screen is built from the intent the setup screen fired, so it gets whatever
        // extras setup passed.
        BB_MainActivity main = start(BB_MainActivity.class, waitForStarted(BB_MainActivity.class));
        // The login response's user id is the key into the server's user map for the account this
        // sign-up created.
        BubbleServer.User created = server.users().get(AppDataHolder.getLoginResponse().getUserVo().getUserId());
        assertEquals("小雨", created.nick);
        assertEquals(2, created.sex);
        assertEquals("今天也要开心", created.sign);
        // The face path must end with the file name pickAvatar wrote, which ties the uploaded
        // avatar to that image.
        assertTrue(created.face.endsWith("avatar.png"));
        List<BB_User> stored = BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_UserDao().loadAll();
        assertEquals("小雨", stored.get(0).getNick());
        // Polled rather than read once, since the login flag may be written after the main screen
        // has started.
        waitUntil(() -> RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).getBoolean("isLogin", false));

        // Tab index 3 is the mine tab, and its fragment is read from the same index in
        // main.fragments.
        main.mainBinding.easyNavigationBar.getTabView(3).performClick();
        BB_MyFragment mine = (BB_MyFragment) main.fragments.get(3);
        assertEquals("小雨", mine.myBinding.nick.getText().toString());
        assertEquals("今天也要开心", mine.myBinding.sign.getText().toString());
    }

    @Test
    public void profileSetupChecksAvatarNickSignInOrderAndStepsBack() throws Exception {
        // Storage permission is denied first, so the avatar tap must show the permission toast and
        // start no picker.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        int users = server.users().size();
        BB_SetUserInfoActivity setup = start(BB_SetUserInfoActivity.class);
        tap(setup, R.id.boy);
        // Picking a sex shows the info layout that the later checks and the first back tap work
        // on.
        assertEquals(View.VISIBLE, setup.setUserInfoBinding.infoLayout.getVisibility());
        tap(setup, R.id.headPhotoRl);
        assertEquals("请先授予权限", latestToast());
        assertNull(shadowOf(setup).getNextStartedActivityForResult());
        tap(setup, R.id.btn);
        assertEquals("请选择头像", latestToast());
        pickAvatar(setup);
        tap(setup, R.id.btn);
        assertEquals("请输入昵称", latestToast());
        edit(setup, R.id.nickRl, "阿明");
        tap(setup, R.id.btn);
        assertEquals("请输入个性签名", latestToast());
        // No account reached the server while any of the three checks failed.
        assertEquals(users, server.users().size());

        // The first back tap returns from the info layout to the container without finishing; only
        // the second tap closes the screen.
        tap(setup, R.id.back);
        assertEquals(View.VISIBLE, setup.setUserInfoBinding.infoContainer.getVisibility());
        assertEquals(View.GONE, setup.setUserInfoBinding.infoLayout.getVisibility());
        assertTrue(!setup.isFinishing());
        tap(setup, R.id.back);
        assertTrue(setup.isFinishing());
    }

    /** Grants the storage permission, taps the avatar and answers the picker with a real image file. */
    private static void pickAvatar(BB_SetUserInfoActivity setup) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(setup, R.id.headPhotoRl);
        // The picker is taken from the for-result queue, because its reply must be sent back with
        // receiveResult.
        Intent picker = shadowOf(setup).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals(picker, nextStarted()); // the base's waitForStarted needs intents with a component
        File image = new File(setup.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 4x4 PNG is enough to give the screen a decodable image file.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning RESULT_OK with a file URI acts as if the user had chosen that image.
        shadowOf(setup).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    /** Taps a row that opens the floating editor, types the text and submits it. */
    private static void edit(BB_SetUserInfoActivity setup, int row, String value) {
        tap(setup, row);
        // The editor is started from the intent the row fired, so it receives the row's extras and
        // its result reaches the setup screen.
        BB_FloatEditorActivity editor = start(BB_FloatEditorActivity.class, waitForStarted(BB_FloatEditorActivity.class));
        editor.editText.setText(value);
        tap(editor, R.id.submit);
    }
}
