/*
 * Checks the storage helpers. The unzip helper must refuse an archive with an entry pointing
 * outside the target folder, and the asynchronous unzip must report a wrong password once and
 * never complete. It also checks the recursive folder delete and greenDAO round trips of the four
 * tables. Archives are built in the cache folder with zip4j from small in-memory streams. Tables
 * are read back after detachAll, so values come from the rows rather than from cached objects.
 */
package com.didi.bubble;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.bubble.base.BB_DataBaseManager;
import com.didi.bubble.db.BB_Chat;
import com.didi.bubble.db.BB_Label;
import com.didi.bubble.db.BB_Mood;
import com.didi.bubble.db.BB_User;
import com.didi.bubble.db.BB_UserManager;
import com.didi.bubble.db.DaoSession;
import com.didi.bubble.utils.CompressStatus;
import com.didi.bubble.utils.CompressUtil;
import com.didi.bubble.utils.DeleteDir;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The ad archive's unzip guard, the cache folder's removal, and the local tables. */
public class StorageTest extends AppTestBase {

    @Test
    public void unzipRefusesAnEntryLeavingTheTargetFolder() throws Exception {
        File root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "zipslip");
        File dest = new File(root, "out");
        assertTrue(dest.mkdirs());
        File zip = new File(root, "evil.zip");
        // A harmless entry first: the whole archive must be refused before anything is written.
        for (String name : new String[]{"ad.png", "../evil.txt"}) {
            ZipParameters parameters = new ZipParameters();
            // ../evil.txt resolves from root/out to root/evil.txt, which is the file checked for
            // after the refusal.
            parameters.setFileNameInZip(name);
            // zip4j needs this flag when an entry comes from a stream instead of a file; each pass
            // appends one entry to the same archive.
            parameters.setSourceExternalStream(true);
            new ZipFile(zip).addStream(new ByteArrayInputStream("x".getBytes(StandardCharsets.UTF_8)), parameters);
        }
        try {
            // The three-argument overload takes no handler, and the password is null because the
            // archive is not encrypted.
            CompressUtil.unzip(zip, dest.getPath(), null);
            fail("entry outside the target folder was accepted");
        } catch (ZipException expected) {
            // refused
        }
        assertFalse(new File(root, "evil.txt").exists());
        // The target folder must stay empty.
        assertEquals(0, dest.list().length);
    }

    @Test
    public void asyncUnzipWithAWrongPasswordReportsAnErrorAndStops() throws Exception {
        File root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "locked");
        File zip = new File(root, "ad.zip");
        assertTrue(root.mkdirs());
        ZipParameters parameters = new ZipParameters();
        parameters.setFileNameInZip("ad.png");
        parameters.setSourceExternalStream(true);
        parameters.setEncryptFiles(true);
        // Standard zip encryption with the password right, so the wrong one given below cannot
        // open it.
        parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
        parameters.setPassword("right");
        new ZipFile(zip).addStream(new ByteArrayInputStream("x".getBytes(StandardCharsets.UTF_8)), parameters);
        // A thread-safe list, because the handler adds to it while the polling conditions read it.
        List<Integer> seen = new CopyOnWriteArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                seen.add(msg.what);
            }
        };
        try {
            // The overload with a handler is expected both to throw to the caller and to post its
            // status codes to the handler.
            CompressUtil.unzip(zip, new File(root, "out").getPath(), "wrong", handler);
            fail("a wrong password was accepted");
        } catch (ZipException expected) {
            // the caller hears of it too
        }
        waitUntil(() -> seen.contains(CompressStatus.ERROR));
        // The count is taken once ERROR has arrived. After the pause and a trivially true
        // waitUntil, which give later messages their chance to be handled, the count must not have
        // grown.
        int count = seen.size();
        Thread.sleep(200);
        waitUntil(() -> true);
        assertEquals(count, seen.size());
        assertFalse(seen.contains(CompressStatus.COMPLETED));
    }

    @Test
    public void deleteDirectoryRemovesANestedTree() throws Exception {
        File top = new File(RuntimeEnvironment.getApplication().getCacheDir(), "myCache");
        File deep = new File(top, "a/b/c");
        assertTrue(deep.mkdirs());
        // The tree mixes files at two depths with an empty folder, and each folder must be emptied
        // before it can be removed.
        assertTrue(new File(top, "a/empty").mkdirs());
        Files.write(new File(deep, "d.txt").toPath(), new byte[]{1});
        Files.write(new File(top, "a/e.txt").toPath(), new byte[]{2});
        assertTrue(new DeleteDir().deleteDirectory(top.getPath()));
        assertFalse(top.exists());
    }

    @Test
    public void everyColumnSurvivesARoundTrip() throws Exception {
        DaoSession session = BB_DataBaseManager.getINSTANCE().getDaoSession();
        // Every value differs from its type's default, and 1700000000123 lies beyond the int
        // range, so a column stored too narrowly or not at all would not read back equal.
        BB_Chat chat = new BB_Chat(null, 1, 11L, "h1.png", 22L, "h2.png", "阿花", "你好", 2, true, 1700000000123L);
        BB_Label label = new BB_Label(null, 7L, "开心", true);
        BB_Mood mood = new BB_Mood(null, 33L, 11L, "阿明", "h3.png", "今天不错", "开心", true, "#FF8800", 4);
        // BB_User's key is the user id itself, 44, given here. The other three entities take null
        // and get their id on insert.
        BB_User user = new BB_User(44L, "阿明", "h4.png", (byte) 2, "签名");
        session.getBB_ChatDao().insert(chat);
        session.getBB_LabelDao().insert(label);
        session.getBB_MoodDao().insert(mood);
        session.getBB_UserDao().insert(user);
        // Without detachAll, the loads below would return the very objects inserted, which
        // assertNotSame rejects.
        session.getBB_ChatDao().detachAll();
        session.getBB_LabelDao().detachAll();
        session.getBB_MoodDao().detachAll();
        session.getBB_UserDao().detachAll();
        assertSameColumns(chat, session.getBB_ChatDao().load(chat.getId()));
        assertSameColumns(label, session.getBB_LabelDao().load(label.getId()));
        assertSameColumns(mood, session.getBB_MoodDao().load(mood.getId()));
        assertSameColumns(user, session.getBB_UserDao().load(44L));
    }

    @Test
    public void storingTheSameUserTwiceKeepsOneRow() {
        // The same key 55 is stored twice, and the second insert must replace the first, leaving
        // one row with the new nick.
        BB_UserManager.getINSTANCE().insert(new BB_User(55L, "旧名", "a.png", (byte) 1, "旧"));
        BB_UserManager.getINSTANCE().insert(new BB_User(55L, "新名", "b.png", (byte) 1, "新"));
        DaoSession session = BB_DataBaseManager.getINSTANCE().getDaoSession();
        session.getBB_UserDao().detachAll();
        assertEquals(1, session.getBB_UserDao().count());
        assertEquals("新名", session.getBB_UserDao().load(55L).getNick());
    }

    /**
     * Compares every non-static declared field by reflection, so a column added to an entity is
     * checked without changing this helper. The field name is used as the failure message.
     */
    private static void assertSameColumns(Object stored, Object read) throws IllegalAccessException {
        assertNotSame(stored, read);
        for (Field field : stored.getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                assertEquals(field.getName(), field.get(stored), field.get(read));
            }
        }
    }
}
