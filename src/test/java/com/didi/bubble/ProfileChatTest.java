/*
 * Checks the profile screen of another user and the chat with that user. The peer signs up first
 * and is written to the local user table, and a second sign-up gives the account that acts on the
 * peer. The profile tests cover the shown nick, sign, sex icon and moods, the like flag being
 * stored and cleared, and the call button opening the chat. They also cover a user known only
 * locally, which gives a toast and no new screen. The chat test covers the loaded conversation,
 * blank input, a sent message that is stored, shown and cleared, the report dialog, and the
 * broadcast sent on destroy.
 */
package com.didi.bubble;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.didi.bubble.activity.BB_ChatActivity;
import com.didi.bubble.activity.BB_UserInfoActivity;
import com.didi.bubble.base.BB_DataBaseManager;
import com.didi.bubble.db.BB_Chat;
import com.didi.bubble.db.BB_ChatDao;
import com.didi.bubble.db.BB_Mood;
import com.didi.bubble.db.BB_User;
import com.didi.bubble.db.BB_UserManager;
import com.didi.bubble.db.DaoSession;
import com.didi.bubble.dialog.BB_ReportDialog;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.xiaoviq.enwwdv.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11 and 12: a user's profile and the chat with that user. */
public class ProfileChatTest extends AppTestBase {

    /** Stores the user locally the way the feeds do before they open the profile. */
    private static long storePeer(UserVo vo, String sign) {
        // The sign is passed in separately and stored as the fifth argument, and the profile shows
        // it back as signText.
        BB_UserManager.getINSTANCE().insert(new BB_User(vo.getUserId(), vo.getNick(), vo.getFace(), vo.getSex(), sign));
        return vo.getUserId();
    }

    /** A fresh session, so rows are read from the database and not from the app session's cache. */
    private static DaoSession stored() {
        return new BB_DataBaseManager().getDaoSession();
    }

    private static Intent profileOf(long userId) {
        // The user id goes in as a long extra under the key userId.
        return new Intent(RuntimeEnvironment.getApplication(), BB_UserInfoActivity.class).putExtra("userId", userId);
    }

    @Test
    public void profileShowsUserAndMoodsStoresLikeAndCallOpensChat() {
        long peer = storePeer(signUp("小红", 2, "今天很开心").getUserVo(), "今天很开心");
        // 阿明 signs up second, and in the chat test it is 阿明's id that the sent row must carry.
        signUp("阿明", 1, "hi");
        // A null id lets greenDAO assign one on insert and write it back into mood, so
        // mood.getId() works below. The like flag starts false, so the first click must set it.
        BB_Mood mood = new BB_Mood(null, 7, peer, "小红", "", "晴天", "快乐", false, "#FF8800", R.drawable.head);
        BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_MoodDao().insert(mood);

        BB_UserInfoActivity profile = start(BB_UserInfoActivity.class, profileOf(peer));
        assertEquals("小红", profile.userInfoBinding.nickText.getText().toString());
        assertEquals("今天很开心", profile.userInfoBinding.signText.getText().toString());
        // Sex 2 was given at sign-up, so the icon must have been loaded from sex_girl. The
        // Robolectric shadow reports the resource id a drawable was created from.
        assertEquals(R.drawable.sex_girl, shadowOf(profile.userInfoBinding.sexIcon.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, profile.userInfoBinding.emptyView.getVisibility());
        View row = profile.userInfoBinding.moodRecyclerView.getChildAt(0);
        assertEquals("晴天", text(row, R.id.content));

        row.findViewById(R.id.like).performClick();
        // stored() opens a new session, so the flag is read from the row and not from the app
        // session's cached entity.
        assertTrue(stored().getBB_MoodDao().load(mood.getId()).getIsLike());
        row.findViewById(R.id.like).performClick();
        assertFalse(stored().getBB_MoodDao().load(mood.getId()).getIsLike());

        tap(profile, R.id.call);
        Intent chat = waitForStarted(BB_ChatActivity.class);
        assertEquals(peer, chat.getLongExtra("toUserId", 0));
    }

    @Test
    public void profileWithoutMoodsShowsEmptyViewAndCallFailureShowsMessage() {
        signUp("阿明", 1, "hi");
        // This id is written only to the local table and is not signed up. The call tap below must
        // end in the 用户不存在 toast.
        long gone = 987654321L;
        BB_UserManager.getINSTANCE().insert(new BB_User(gone, "小蓝", "", (byte) 1, "再见"));
        BB_UserInfoActivity profile = start(BB_UserInfoActivity.class, profileOf(gone));
        assertEquals(View.VISIBLE, profile.userInfoBinding.emptyView.getVisibility());
        assertEquals(View.GONE, profile.userInfoBinding.moodRecyclerView.getVisibility());
        tap(profile, R.id.call);
        waitForToast("用户不存在");
        // The failed call must not have started any screen.
        assertTrue(nextStarted() == null);
    }

    @Test
    public void chatShowsConversationSendsStoresReportsAndRefreshesOnClose() {
        long peer = storePeer(signUp("小红", 2, "今天很开心").getUserVo(), "今天很开心");
        long me = signUp("阿明", 1, "hi").getUserVo().getUserId();
        BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_ChatDao().insert(
                new BB_Chat(null, 1, me, "", peer, "", "小红", "你好", 0, true, 1000L));

        // Built with a kept controller rather than start, so the lifecycle can be driven to
        // destroy at the end.
        ActivityController<BB_ChatActivity> controller = Robolectric.buildActivity(BB_ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BB_ChatActivity.class).putExtra("toUserId", peer)).setup();
        BB_ChatActivity chat = controller.get();
        assertEquals("小红", text(chat.getWindow().getDecorView(), R.id.nick));
        assertEquals(1, chat.chatAdapter.getItemCount());

        // Input of spaces only counts as empty. The prompt toast shows, and the row count of 2
        // below proves nothing was stored for it.
        chat.chatBinding.inputEdit.setText("   ");
        tap(chat, R.id.send);
        waitForToast("请输入内容");

        chat.chatBinding.inputEdit.setText("在吗");
        tap(chat, R.id.send);
        // The seeded row and the sent one both go to the peer, and get(1) expects the sent row to
        // come after the seeded one.
        List<BB_Chat> rows = stored().getBB_ChatDao().queryBuilder().where(BB_ChatDao.Properties.ToUserId.eq(peer)).list();
        assertEquals(2, rows.size());
        assertEquals("在吗", rows.get(1).getContent());
        assertEquals(me, rows.get(1).getUserId());
        // The second row of the list is the sent message, shown in the myContent view.
        View shown = ((ViewGroup) chat.findViewById(R.id.chatRCV)).getChildAt(1);
        assertEquals("在吗", text(shown, R.id.myContent));
        assertEquals("", chat.chatBinding.inputEdit.getText().toString());

        tap(chat, R.id.more);
        assertTrue(ShadowDialog.getLatestDialog() instanceof BB_ReportDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        tap(chat, R.id.back);
        assertTrue(chat.isFinishing());
        // Finishing alone does not destroy the activity here. The controller runs pause, stop and
        // destroy, after which a refresh_message broadcast must be among those sent.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "refresh_message".equals(i.getAction())));
    }
}
