/*
 * Feedback form in which two text inputs fill feedbackContent and contact, and the confirm button
 * sends both through FeedbackPresenter once each is non-empty. The presenter reports back through
 * onFeedback, which closes the screen with a success toast.
 */
package com.didi.bubble.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.didi.bubble.base.BB_BaseActivity;
import com.didi.bubble.databinding.PeActivityFeedbackBinding;
import com.didi.bubble.mvp.feedback.FeedbackPresenter;
import com.didi.bubble.mvp.feedback.FeedbackView;
import com.xiaoviq.enwwdv.R;

public class PE_FeedBackActivity extends BB_BaseActivity implements FeedbackView {


    /**
     * Both start empty, so confirm is refused until text arrives.
     */
    public String feedbackContent = "";
    public String contact = "";
    public FeedbackPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PeActivityFeedbackBinding binding = DataBindingUtil.setContentView(this, R.layout.pe_activity_feedback);
        fullScreen(this, true);
        binding.setFeedBackHandler(new FeedBackHandler());
        binding.feedbackEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // contact is taken from feedbackEdit and trimmed, so spaces alone count as empty.
                contact = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        presenter = new FeedbackPresenter(this);
    }

    /**
     * Click and text handler bound to the layout; it writes the same fields that the confirm check
     * reads.
     */
    public class FeedBackHandler {
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.back) {
                finish();
            } else if (id == R.id.confirm) {
                // Content is checked first, so when both are empty only the content prompt shows.
                if (feedbackContent.equals("")) {
                    Toast toast = Toast.makeText(getBaseContext(), "请输入内容", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                if (contact.equals("")) {
                    Toast toast = Toast.makeText(getBaseContext(), "请输入联系方式", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }

                presenter.feedBack(feedbackContent, contact);
            }
        }

        /**
         * feedbackContent is not trimmed, so text made only of whitespace passes the empty check.
         */
        public void onAfterTextChanged(Editable s) {
            feedbackContent = s.toString();
        }


    }


    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMessageShow(String msg) {

    }

    @Override
    public void onFeedback() {
        finish();
        showCustomToast("反馈成功，我们将跟进处理");
    }

}
