/*
 * Exercises the messages tab by writing chat rows straight into the local database and reading the
 * tab's list. Row 0 of the list is a header, and each row from 1 on holds one conversation. One
 * test follows the empty hint, a refresh broadcast and the two click targets. The other checks how
 * chats collapse per peer and how the rows are ordered.
 */
package com.didi.bubble;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.didi.bubble.activity.BB_ChatActivity;
import com.didi.bubble.activity.BB_MainActivity;
import com.didi.bubble.activity.LW_MsgActivity;
import com.didi.bubble.base.BB_DataBaseManager;
import com.didi.bubble.db.BB_Chat;
import com.didi.bubble.fragment.BB_MessageFragment;
import com.xiaoviq.enwwdv.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/** Job 13: the messages tab and its order of conversations. */
public class MessagesTest extends AppTestBase {

    /** Opens the main screen and taps the messages tab. */
    private static BB_MessageFragment openMessagesTab() {
        BB_MainActivity main = start(BB_MainActivity.class);
        ArrayList<View> found = new ArrayList<>();
        // The tab is found by its title text, and the click goes to the label's parent, the tab
        // view.
        main.mainBinding.easyNavigationBar.findViewsWithText(found, "消息", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        // The fragment may be added after the click returns, so the wait is on isAdded before it
        // is cast.
        waitUntil(() -> main.fragments.get(2).isAdded());
        return (BB_MessageFragment) main.fragments.get(2);
    }

    private static void storeChat(long peer, String nick, String content) {
        BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_ChatDao().insert(
                new BB_Chat(null, 1, 1L, "", peer, "", nick, content, 0, true, System.currentTimeMillis()));
    }

    /** Row i of the list (0 is the header). */
    private static View row(BB_MessageFragment messages, int i) {
        return ((ViewGroup) messages.messageBinding.messageList).getChildAt(i);
    }

    @Test
    public void messagesShowEmptyHintReloadOnRefreshAndOpenSystemMessagesAndChat() {
        BB_MessageFragment messages = openMessagesTab();
        assertEquals(View.VISIBLE, messages.messageBinding.messageText.getVisibility());

        storeChat(20002L, "小红", "你好");
        // The broadcast makes the fragment reload, and the wait then polls until the empty hint
        // hides.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("refresh_message"));
        waitUntil(() -> messages.messageBinding.messageText.getVisibility() == View.GONE);
        assertEquals("小红", text(row(messages, 1), R.id.nick));
        assertEquals("你好", text(row(messages, 1), R.id.content));

        ((ViewGroup) row(messages, 0)).getChildAt(0).performClick();
        waitForStarted(LW_MsgActivity.class);

        row(messages, 1).performClick();
        // The chat screen is opened with the row's peer id as toUserId.
        assertEquals(20002L, waitForStarted(BB_ChatActivity.class).getLongExtra("toUserId", 0));
    }

    @Test
    public void chatsAreGroupedByPeerWithTheNewestGroupFirst() {
        storeChat(1L, "甲", "一");
        storeChat(2L, "乙", "二");
        storeChat(1L, "甲", "三");
        storeChat(3L, "丙", "四");
        BB_MessageFragment messages = openMessagesTab();
        // Four items means the header plus three peers, although four chats were stored; peer 1's
        // two chats share one row.
        assertEquals(4, messages.messageAdapter.getItemCount());
        // Peer 2 comes before peer 1 even though peer 1's latest chat was stored after peer 2's,
        // so rows follow the reverse order of each peer's first chat while each row shows that
        // peer's latest content.
        String[][] expected = {{"丙", "四"}, {"乙", "二"}, {"甲", "三"}};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], text(row(messages, i + 1), R.id.nick));
            assertEquals(expected[i][1], text(row(messages, i + 1), R.id.content));
        }
    }
}
