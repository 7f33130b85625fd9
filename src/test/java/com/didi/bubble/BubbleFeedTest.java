package com.didi.bubble;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.bubble.activity.BB_BubbleActivity;
import com.didi.bubble.activity.BB_MainActivity;
import com.didi.bubble.activity.BB_MyReleaseActivity;
import com.didi.bubble.activity.BB_ReleaseActivity;
import com.didi.bubble.activity.BB_UserInfoActivity;
import com.didi.bubble.base.BB_DataBaseManager;
import com.didi.bubble.db.BB_User;
import com.xiaoviq.enwwdv.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import server.BubbleServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7 and 8: the bubble groups, their photo feeds and releasing a post. */
public class BubbleFeedTest extends AppTestBase {

    /** Opens the feed of one group from the main screen's bubble tab and waits for its posts. */
    private static BB_BubbleActivity openFeed(BB_MainActivity main, int entryId) {
        tap(main, entryId);
        BB_BubbleActivity feed = start(BB_BubbleActivity.class, waitForStarted(BB_BubbleActivity.class));
        waitUntil(() -> feed.bubbleBinding.bubbleList.getChildCount() > 0);
        return feed;
    }

    @Test
    public void entriesOpenTheirGroupsFeedAndAPostOpensItsAuthor() {
        BB_MainActivity main = start(BB_MainActivity.class);
        int[] entries = {R.id.shaonan, R.id.shengnan, R.id.shaonv, R.id.shengnv};
        int[] types = {1, 0, 2, 3};
        String[] titles = {"少男", "剩男", "少女", "剩女"};
        String[] colours = {"#1BB5FF", "#12D587", "#FF4963", "#D65EFB"};
        BB_BubbleActivity feed = null;
        for (int i = 0; i < entries.length; i++) {
            feed = openFeed(main, entries[i]);
            assertEquals(types[i], feed.type);
            assertEquals(titles[i], feed.bubbleBinding.titleView.getText().toString());
            assertEquals(android.graphics.Color.parseColor(colours[i]), ((ColorDrawable) feed.bubbleBinding.titleBar.getBackground()).getColor());
            int sex = types[i] > 1 ? 2 : 1;
            RecyclerView list = feed.bubbleBinding.bubbleList;
            assertTrue(list.getChildCount() <= 20);
            for (int j = 0; j < list.getChildCount(); j++) {
                String nick = text(list.getChildAt(j), R.id.nick);
                assertTrue(nick, server.users().values().stream().anyMatch(u -> u.nick.equals(nick) && u.sex == sex));
            }
        }
        String nick = text(feed.bubbleBinding.bubbleList.getChildAt(0), R.id.nick);
        feed.bubbleBinding.bubbleList.getChildAt(0).performClick();
        Intent profile = waitForStarted(BB_UserInfoActivity.class);
        List<BB_User> stored = BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_UserDao().loadAll();
        assertEquals(1, stored.size());
        assertEquals(nick, stored.get(0).getNick());
        assertEquals(nick, server.users().get(stored.get(0).getUserId()).nick);
        assertEquals(2, stored.get(0).getSex());
        assertEquals(stored.get(0).getUserId(), profile.getLongExtra("userId", 0));
        tap(feed, R.id.release);
        waitForStarted(BB_ReleaseActivity.class);
        tap(feed, R.id.back);
        assertTrue(feed.isFinishing());
    }

    @Test
    public void feedErrorShowsItsMessageAndLeavesTheListEmpty() throws Exception {
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        app.common.core.config.AppConfig.url = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        closed.close();
        BB_BubbleActivity feed = start(BB_BubbleActivity.class, new Intent().putExtra("type", 1));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        assertEquals(0, feed.bubbleBinding.bubbleList.getChildCount());
    }

    @Test
    public void likeMovesTheCountUpThenBackDown() {
        BB_MainActivity main = start(BB_MainActivity.class);
        BB_BubbleActivity feed = openFeed(main, R.id.shaonan);
        View row = feed.bubbleBinding.bubbleList.getChildAt(1);
        int count = Integer.parseInt(text(row, R.id.zanNum));
        row.findViewById(R.id.zan).performClick();
        assertEquals(count + 1 + "", text(row, R.id.zanNum));
        row.findViewById(R.id.zanNum).performClick();
        assertEquals(count + "", text(row, R.id.zanNum));
    }

    /** Taps "add picture" and answers the image picker with a PNG file, as a user picking one does. */
    private static String pickPhoto(BB_ReleaseActivity release) throws Exception {
        File photo = new File(release.getCacheDir(), "picked.png");
        try (InputStream in = BubbleServer.class.getResourceAsStream("/server/static/head1.png")) {
            Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        tap(release, R.id.picRl);
        ShadowActivity.IntentForResult picker = shadowOf(release).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(release).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return photo.getPath();
    }

    @Test
    public void releasedPostIsKeptByTheServerAndShownUnderMyDynamics() throws Exception {
        long userId = signUp("发帖人", 1, "sign").getUserVo().getUserId();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        BB_ReleaseActivity release = start(BB_ReleaseActivity.class);
        release.releaseBinding.contentEdit.setText("  今天的晚霞  ");
        String path = pickPhoto(release);
        tap(release, R.id.btn);
        waitForToast("发布成功，请等待审核");
        assertTrue(release.isFinishing());
        List<BubbleServer.Post> posts = server.posts();
        posts.removeIf(p -> p.userId != userId);
        assertEquals(1, posts.size());
        BubbleServer.Post post = posts.get(0);
        assertEquals("今天的晚霞", post.content);
        assertEquals(1, post.resourceType);
        assertEquals(List.of(path), post.urls);

        BB_MainActivity main = start(BB_MainActivity.class);
        main.mainBinding.easyNavigationBar.getTabView(3).performClick();
        tap(main, R.id.myDynamic);
        BB_MyReleaseActivity mine = start(BB_MyReleaseActivity.class, waitForStarted(BB_MyReleaseActivity.class));
        waitUntil(() -> mine.myReleaseBinding.releaseList.getChildCount() == 1);
        assertEquals("今天的晚霞", text(mine.myReleaseBinding.releaseList.getChildAt(0), R.id.content));
        assertEquals(View.GONE, mine.myReleaseBinding.emptyHint.getVisibility());
    }

    @Test
    public void releaseNeedsTextThenAPhotoThatWasNotDeleted() throws Exception {
        signUp("发帖人", 2, "sign");
        BB_ReleaseActivity release = start(BB_ReleaseActivity.class);
        tap(release, R.id.picRl);
        waitForToast("请先授予权限");
        tap(release, R.id.btn);
        waitForToast("请输入内容");
        release.releaseBinding.contentEdit.setText("只有文字");
        tap(release, R.id.btn);
        waitForToast("请选择图片");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        pickPhoto(release);
        tap(release, R.id.delete);
        int shown = ShadowToast.shownToastCount();
        tap(release, R.id.btn);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("请选择图片", latestToast());
        assertFalse(release.isFinishing());
    }
}
