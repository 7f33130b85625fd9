package com.didi.bubble;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.bubble.activity.BB_MainActivity;
import com.didi.bubble.activity.BB_ReleaseMoodActivity;
import com.didi.bubble.activity.BB_UserInfoActivity;
import com.didi.bubble.base.BB_DataBaseManager;
import com.didi.bubble.db.BB_Label;
import com.didi.bubble.db.BB_Mood;
import com.didi.bubble.db.BB_User;
import com.didi.bubble.entity.BB_TotalCircleEntity;
import com.didi.bubble.fragment.BB_MoodFragment;
import com.xiaoviq.enwwdv.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 9 and 10: the mood feed and releasing a mood. */
public class MoodFeedTest extends AppTestBase {

    /**
     * The eleven labels in the exact order the label table must hold them; index 2 is the one the
     * release test selects.
     */
    private static final List<String> LABELS = Arrays.asList("#开心", "#高兴", "#欢乐", "#丧",
            "#生无可恋", "#乐观", "#易怒", "#喜悦", "#低落", "#悲观", "#抑郁");

    /** Opens the main screen's mood tab and waits for the feed. */
    private static BB_MoodFragment openMoodTab() {
        BB_MainActivity main = start(BB_MainActivity.class);
        main.mainBinding.easyNavigationBar.getTabView(1).performClick();
        BB_MoodFragment mood = (BB_MoodFragment) main.fragments.get(1);
        // Waits until the feed has rows, so callers can read list children right away.
        waitUntil(() -> mood.moodBinding.moodList.getChildCount() > 0);
        return mood;
    }

    private static BB_ReleaseMoodActivity openReleaseMood() {
        openMoodTab().moodBinding.getRoot().findViewById(R.id.release_mood).performClick();
        return start(BB_ReleaseMoodActivity.class, waitForStarted(BB_ReleaseMoodActivity.class));
    }

    private static List<BB_Label> labels() {
        return BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_LabelDao().loadAll();
    }

    private static List<BB_Mood> moods() {
        return BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_MoodDao().loadAll();
    }

    @Test
    public void feedShowsTextPostsWithRandomDressAndHeadOpensTheAuthor() {
        BB_MoodFragment mood = openMoodTab();
        assertEquals(LABELS, labels().stream().map(BB_Label::getLabel).collect(Collectors.toList()));
        RecyclerView list = mood.moodBinding.moodList;
        // At most 20 rows are shown, and each bound row matches the mood.list entry at the same
        // index.
        assertTrue(list.getChildCount() <= 20);
        assertEquals(mood.list.size(), list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            BB_TotalCircleEntity post = mood.list.get(i);
            // Each shown post must be a server post with resourceType 0.
            assertTrue(server.posts().stream().anyMatch(p -> p.id == post.getCircleVo().getId() && p.resourceType == 0));
            // The background colour travels in commentsStr and must be one of the fragment's bg
            // values; circleLevel must be one of its icons.
            assertTrue(Arrays.asList(mood.bg).contains(post.getCircleVo().getCommentsStr()));
            assertTrue(Arrays.stream(mood.icons).anyMatch(icon -> icon == post.getCircleVo().getCircleLevel()));
            assertTrue(LABELS.contains(text(list.getChildAt(i), R.id.label)));
            assertEquals(post.getCircleVo().getContent(), text(list.getChildAt(i), R.id.content));
        }
        BB_TotalCircleEntity first = mood.list.get(0);
        list.getChildAt(0).findViewById(R.id.headLl).performClick();
        Intent profile = waitForStarted(BB_UserInfoActivity.class);
        assertEquals(first.getUserVo().getUserId(), profile.getLongExtra("userId", 0));
        List<BB_User> users = BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_UserDao().loadAll();
        assertEquals(1, users.size());
        assertEquals(first.getUserVo().getNick(), users.get(0).getNick());
        // The head tap stores the author and exactly one unliked mood row for the first post.
        assertEquals(1, moods().size());
        assertEquals(first.getCircleVo().getId(), moods().get(0).getMoodId());
        assertFalse(moods().get(0).getIsLike());

        mood.moodBinding.getRoot().findViewById(R.id.release_mood).performClick();
        waitForStarted(BB_ReleaseMoodActivity.class);
        openMoodTab();
        // Reopening the tab leaves 11 labels, so the labels are not added twice.
        assertEquals(11, labels().size());
    }

    @Test
    public void firstLikeStoresThePostLaterLikesToggleIt() {
        BB_MoodFragment mood = openMoodTab();
        BB_TotalCircleEntity post = mood.list.get(1);
        View like = mood.moodBinding.moodList.getChildAt(1).findViewById(R.id.like);
        // The first like inserts a row copying the post's id, author, label, colour and icon;
        // later taps flip isLike on that same row.
        like.performClick();
        assertEquals(1, moods().size());
        BB_Mood stored = moods().get(0);
        assertEquals(post.getCircleVo().getId(), stored.getMoodId());
        assertEquals(post.getUserVo().getUserId(), stored.getUserId());
        assertEquals(post.getCircleVo().getCircleLevelDesc(), stored.getLabel());
        assertEquals(post.getCircleVo().getCommentsStr(), stored.getBgColor());
        assertEquals((int) post.getCircleVo().getCircleLevel(), stored.getMoodIcon());
        assertTrue(stored.getIsLike());
        like.performClick();
        assertEquals(1, moods().size());
        assertFalse(moods().get(0).getIsLike());
        like.performClick();
        assertEquals(1, moods().size());
        assertTrue(moods().get(0).getIsLike());
        // A post the server sent as liked has no stored row: unliking it stores nothing.
        mood.list.get(2).getCircleVo().setLikesStr("喜欢");
        mood.moodBinding.moodList.getChildAt(2).findViewById(R.id.like).performClick();
        // Unliking sets likesStr to "0" on the post while the mood table keeps its single row.
        assertEquals("0", mood.list.get(2).getCircleVo().getLikesStr());
        assertEquals(1, moods().size());
    }

    @Test
    public void releasedMoodIsStoredForTheCurrentUser() {
        long userId = signUp("心情用户", 2, "sign").getUserVo().getUserId();
        BB_ReleaseMoodActivity release = openReleaseMood();
        RecyclerView grid = release.releaseMoodBinding.photoList;
        // The grid holds one cell per label, 11 in all.
        assertEquals(11, grid.getChildCount());
        release.releaseMoodBinding.contentEdit.setText("下雨天也不错");
        grid.getChildAt(2).performClick();
        for (int i = 0; i < release.labels.size(); i++) {
            // Only the tapped cell, index 2, may be selected.
            assertEquals(i == 2, release.labels.get(i).getIsSelect());
        }
        tap(release, R.id.add_emotions);
        Dialog emotions = ShadowDialog.getLatestDialog();
        emotions.findViewById(R.id.emotion3).performClick();
        // Choosing an emotion closes the dialog; emotion3 must lead to the emotions3 drawable
        // stored below.
        assertFalse(emotions.isShowing());
        // The five button picks the colour that later shows up as the stored background.
        tap(release, R.id.five);
        tap(release, R.id.btn);
        waitForToast("发布成功，请等待审核");
        assertTrue(release.isFinishing());
        // The stored mood must carry the signed-up user's id and nick, the third label, the chosen
        // icon and colour, and start unliked.
        BB_Mood mood = moods().get(0);
        assertEquals(userId, mood.getUserId());
        assertEquals("心情用户", mood.getNick());
        assertEquals("下雨天也不错", mood.getContent());
        assertEquals(LABELS.get(2), mood.getLabel());
        assertEquals(R.drawable.emotions3, mood.getMoodIcon());
        assertEquals("#675BFF", mood.getBgColor());
        assertFalse(mood.getIsLike());
    }

    @Test
    public void releaseMoodChecksTextThenLabelThenEmotion() {
        signUp("心情用户", 1, "sign");
        BB_ReleaseMoodActivity release = openReleaseMood();
        tap(release, R.id.btn);
        // The checks come in the order text, then label, then emotion; each tap fixes one field
        // and meets the next message.
        waitForToast("请输入心情");
        release.releaseMoodBinding.contentEdit.setText("晴");
        tap(release, R.id.btn);
        waitForToast("请选择标签");
        release.releaseMoodBinding.photoList.getChildAt(0).performClick();
        tap(release, R.id.btn);
        waitForToast("请选择表情");
        // After three rejections no mood was stored and the screen stays open.
        assertEquals(0, moods().size());
        assertFalse(release.isFinishing());
    }
}
