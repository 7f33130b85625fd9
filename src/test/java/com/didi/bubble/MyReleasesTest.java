/*
 * Checks the screen that lists the signed-up user's own releases, which is opened from the main
 * screen's fourth tab. One test stores moods under two user ids straight into the database. It
 * expects only the user's own mood to be listed. It then opens the same activity through the
 * dynamics entry and expects a different title and the empty hint. The other test publishes a mood
 * through the release screen, toggles the like on its row, and reads the stored flag back after
 * each click.
 */
package com.didi.bubble;

import android.view.View;

import com.didi.bubble.activity.BB_MainActivity;
import com.didi.bubble.activity.BB_MyReleaseActivity;
import com.didi.bubble.activity.BB_ReleaseMoodActivity;
import com.didi.bubble.base.BB_DataBaseManager;
import com.didi.bubble.db.BB_Mood;
import com.didi.bubble.db.BB_MoodDao;
import com.didi.bubble.db.BB_MoodManager;
import com.xiaoviq.enwwdv.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 16: my moods and my dynamics. */
public class MyReleasesTest extends AppTestBase {

    /**
     * Writes a mood straight through the mood manager. Only the user id and content vary between
     * calls, and the mood id is taken from the nanosecond clock.
     */
    private static void storeMood(long userId, String content) {
        BB_Mood mood = new BB_Mood();
        mood.setMoodId(System.nanoTime());
        mood.setUserId(userId);
        mood.setNick("n");
        mood.setHeadPhoto("");
        mood.setContent(content);
        mood.setLabel("#开心");
        mood.setBgColor("#50A4FF");
        mood.setMoodIcon(R.drawable.emotions1);
        BB_MoodManager.getINSTANCE().insert(mood);
    }

    @Test
    public void myMoodsShowTheUsersMoodsAndEmptyDynamicsShowTheHint() {
        long userId = signUp("我", 1, "sign").getUserVo().getUserId();
        storeMood(userId, "我的心情");
        // A mood stored under the next user id, which must not show up in the list below.
        storeMood(userId + 1, "别人的心情");
        BB_MainActivity main = start(BB_MainActivity.class);
        // Tab index 3 is the fourth tab, which holds the myMood and myDynamic entries tapped
        // below.
        main.mainBinding.easyNavigationBar.getTabView(3).performClick();

        tap(main, R.id.myMood);
        // Both entries open this same activity class; the intent each tap produced is what gives
        // it a different title here and below.
        BB_MyReleaseActivity moods = start(BB_MyReleaseActivity.class, waitForStarted(BB_MyReleaseActivity.class));
        assertEquals("我的心情", moods.myReleaseBinding.titleText.getText().toString());
        // One row only, because the mood stored for userId + 1 is filtered out.
        assertEquals(1, moods.myReleaseBinding.releaseList.getChildCount());
        assertEquals("我的心情", text(moods.myReleaseBinding.releaseList.getChildAt(0), R.id.content));
        assertEquals(View.GONE, moods.myReleaseBinding.emptyHint.getVisibility());
        tap(moods, R.id.back);
        assertTrue(moods.isFinishing());

        tap(main, R.id.myDynamic);
        BB_MyReleaseActivity posts = start(BB_MyReleaseActivity.class, waitForStarted(BB_MyReleaseActivity.class));
        assertEquals("我的动态", posts.myReleaseBinding.titleText.getText().toString());
        // The hint is polled for instead of read once, and the list's visibility is checked only
        // after the hint has appeared.
        waitUntil(() -> posts.myReleaseBinding.emptyHint.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, posts.myReleaseBinding.releaseList.getVisibility());
    }

    @Test
    public void likeOnMyMoodIsStoredAndTogglesBack() {
        signUp("我", 1, "sign");
        BB_MainActivity main = start(BB_MainActivity.class);
        main.mainBinding.easyNavigationBar.getTabView(1).performClick();
        tap(main, R.id.release_mood);
        BB_ReleaseMoodActivity release = start(BB_ReleaseMoodActivity.class, waitForStarted(BB_ReleaseMoodActivity.class));
        release.releaseMoodBinding.contentEdit.setText("下雨天也不错");
        release.releaseMoodBinding.photoList.getChildAt(0).performClick();
        tap(release, R.id.add_emotions);
        ShadowDialog.getLatestDialog().findViewById(R.id.emotion1).performClick();
        tap(release, R.id.btn);
        waitForToast("发布成功，请等待审核");

        main.mainBinding.easyNavigationBar.getTabView(3).performClick();
        tap(main, R.id.myMood);
        BB_MyReleaseActivity moods = start(BB_MyReleaseActivity.class, waitForStarted(BB_MyReleaseActivity.class));
        View like = moods.myReleaseBinding.releaseList.getChildAt(0).findViewById(R.id.like);
        BB_MoodDao dao = BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_MoodDao();
        like.performClick();
        // detachAll empties greenDAO's identity scope, so loadAll builds entities from the stored
        // rows instead of handing back objects that the click may have changed only in memory.
        dao.detachAll();
        // get(0) is the mood just published, which is the only one stored in this test.
        assertTrue(dao.loadAll().get(0).getIsLike());
        like.performClick();
        dao.detachAll();
        assertFalse(dao.loadAll().get(0).getIsLike());
    }
}
