/*
 * Drives the feedback screen through the shared test base. One test fills in the content and
 * contact boxes, submits, and checks the record the server keeps for the signed-up user. The other
 * submits with empty fields and confirms that the content check fires before the contact check,
 * that the screen stays open, and that nothing reaches the server. The contentEdit helper finds
 * the unlabelled content box by its position in the layout.
 */
package com.didi.bubble;

import android.view.ViewGroup;
import android.widget.EditText;

import com.didi.bubble.activity.PE_FeedBackActivity;
import com.xiaoviq.enwwdv.R;

import org.junit.Test;

import java.util.List;

import server.BubbleServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 19: feedback goes to the server after its two checks. */
public class FeedbackTest extends AppTestBase {

    @Test
    public void feedbackIsKeptByTheServerAndTheScreenCloses() {
        // The id comes from the sign-up response, so the stored feedback can be matched to the
        // user who sent it and not just to any user.
        long userId = signUp("小雨", 2, "hi").getUserVo().getUserId();
        PE_FeedBackActivity feedback = start(PE_FeedBackActivity.class);
        contentEdit(feedback).setText("页面太慢");
        ((EditText) feedback.findViewById(R.id.feedbackCall)).setText("13800000000");
        tap(feedback, R.id.confirm);
        // The toast is awaited before the finishing and server checks, so those checks run after
        // the submit's work has shown its result.
        waitForToast("反馈成功，我们将跟进处理");
        assertTrue(feedback.isFinishing());
        List<BubbleServer.Feedback> kept = server.feedback();
        // Only the newest record is checked, so any records already in the server's list do not
        // affect the result.
        BubbleServer.Feedback last = kept.get(kept.size() - 1);
        assertEquals("页面太慢", last.content);
        assertEquals("13800000000", last.mobile);
        assertEquals(userId, last.userId);
    }

    @Test
    public void contentIsCheckedBeforeContact() {
        // Counting first lets the last assert prove that neither rejected tap added a record.
        int before = server.feedback().size();
        PE_FeedBackActivity feedback = start(PE_FeedBackActivity.class);
        tap(feedback, R.id.confirm);
        assertEquals("请输入内容", latestToast());
        contentEdit(feedback).setText("页面太慢");
        tap(feedback, R.id.confirm);
        assertEquals("请输入联系方式", latestToast());
        assertFalse(feedback.isFinishing());
        assertEquals(before, server.feedback().size());
    }

    /** The content box has no id in the layout: it is the EditText above the contact box. */
    private static EditText contentEdit(PE_FeedBackActivity feedback) {
        // Takes the contact box's parent and then the child one index before the contact box; if
        // the layout order changes, this returns another view or fails the cast.
        ViewGroup form = (ViewGroup) feedback.findViewById(R.id.feedbackCall).getParent();
        return (EditText) form.getChildAt(form.indexOfChild(feedback.findViewById(R.id.feedbackCall)) - 1);
    }
}
