/*
 * Checks teenager mode's three screens: setting a password by typing it twice, turning the mode
 * off with the right password, and the quit check returning a result. The password lives in
 * AppDataHolder, where an empty string means none is set. The first three tests reach each screen
 * through its ARouter route. The last test builds the screens directly and checks that wrong
 * entries change nothing.
 */
package com.didi.bubble;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lj.module_teenager.activity.CloseTeenagerActivity;
import com.lj.module_teenager.activity.QuitTeenagerActivity;
import com.lj.module_teenager.activity.TeenagerActivity;
import com.xiaoviq.enwwdv.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.common.core.utils.AppDataHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 20: teenager mode's password is set, closed with, and checked. */
public class TeenagerTest extends AppTestBase {

    @Test
    public void twoMatchingEntriesTurnTeenagerModeOn() {
        TeenagerActivity teenager = open("/teenager/teenager", TeenagerActivity.class);
        // Confirm leads to the first entry, next leads to the second, and done stores the password
        // only when both match.
        tap(teenager, R.id.tv_confirm);
        type(teenager, R.id.edt_pass1, "1234");
        tap(teenager, R.id.tv_next);
        type(teenager, R.id.edt_pass2, "1234");
        tap(teenager, R.id.tv_done);
        waitForToast("青少年模式已开启");
        assertEquals("1234", AppDataHolder.getPassword());
        assertTrue(teenager.isFinishing());
    }

    @Test
    public void rightPasswordTurnsTeenagerModeOff() {
        AppDataHolder.setPassword("1234");
        CloseTeenagerActivity close = open("/teenager/closeteenager", CloseTeenagerActivity.class);
        type(close, R.id.edt_pass, "1234");
        tap(close, R.id.tv_done);
        waitForToast("青少年模式已关闭");
        // Turning the mode off leaves an empty password rather than null.
        assertEquals("", AppDataHolder.getPassword());
        assertTrue(close.isFinishing());
    }

    @Test
    public void quitCheckReturnsOkOnTheRightDigits() {
        AppDataHolder.setPassword("1234");
        QuitTeenagerActivity quit = open("/teenager/quitteenager", QuitTeenagerActivity.class);
        type(quit, R.id.edt_pass, "1234");
        tap(quit, R.id.tv_done);
        assertTrue(quit.isFinishing());
        // The quit check gives RESULT_OK and leaves the password as it was.
        assertEquals(Activity.RESULT_OK, shadowOf(quit).getResultCode());
        assertEquals("1234", AppDataHolder.getPassword());
    }

    @Test
    public void mismatchedEntriesAndWrongPasswordsAreRefused() {
        TeenagerActivity teenager = start(TeenagerActivity.class);
        tap(teenager, R.id.tv_confirm);
        // The quit screen takes four digits only, so a longer password is not taken here either.
        type(teenager, R.id.edt_pass1, "12345");
        tap(teenager, R.id.tv_next);
        // The five-digit entry is refused, so the first entry box is still shown.
        assertEquals(View.VISIBLE, teenager.findViewById(R.id.ll_pass1).getVisibility());
        type(teenager, R.id.edt_pass1, "1234");
        tap(teenager, R.id.tv_next);
        type(teenager, R.id.edt_pass2, "4321");
        tap(teenager, R.id.tv_done);
        // 4321 does not match 1234, so nothing is stored and the second entry stays shown.
        assertEquals("两次密码不一致,请重新输入密码", latestToast());
        assertEquals("", AppDataHolder.getPassword());
        assertEquals(View.VISIBLE, teenager.findViewById(R.id.ll_pass2).getVisibility());
        assertFalse(teenager.isFinishing());

        AppDataHolder.setPassword("1234");
        CloseTeenagerActivity close = start(CloseTeenagerActivity.class);
        type(close, R.id.edt_pass, "9999");
        tap(close, R.id.tv_done);
        assertEquals("输入密码错误", latestToast());
        assertEquals("1234", AppDataHolder.getPassword());
        // A wrong password also clears the input for another try.
        assertEquals("", ((EditText) close.findViewById(R.id.edt_pass)).getText().toString());
        assertFalse(close.isFinishing());

        QuitTeenagerActivity quit = start(QuitTeenagerActivity.class);
        type(quit, R.id.edt_pass, "9999");
        tap(quit, R.id.tv_done);
        // The quit screen's wording differs from the close screen's, and each text is checked
        // exactly.
        assertEquals("密码输入错误", latestToast());
        assertFalse(quit.isFinishing());
        // RESULT_CANCELED is an activity's default result, so this shows only that OK was never
        // set.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(quit).getResultCode());
    }

    /** Opens the screen through its route, as a caller would, and builds it from the intent sent. */
    private static <T extends Activity> T open(String route, Class<T> cls) {
        ARouter.getInstance().build(route).navigation(RuntimeEnvironment.getApplication());
        return start(cls, waitForStarted(cls));
    }

    /** The user types into the hidden input behind the four digit boxes. */
    private static void type(Activity activity, int id, String digits) {
        ((EditText) activity.findViewById(id)).setText(digits);
    }
}
