/*
 * A frame view that inflates the dialog_text layout into itself and lets callers set the title and
 * content text of its text views.
 */
package com.miriria.module_login_register.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miriria.module_login_register.R;

public class TextDialog extends FrameLayout {
    @BindView(901)
    public TextView agreeTv;
    @BindView(1112)
    public TextView titleTv;
    @BindView(937)
    public TextView contentTv;

    public TextDialog(@NonNull Context context) {
        super(context);
        // Passing this as root attaches the inflated views to the frame, so ButterKnife.bind fills
        // the three fields from them before any setter can run.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_text, this);
        ButterKnife.bind(this, view);
    }

    public void setContentStr(String content) {
        contentTv.setText(content);
    }

    public void setTitle(String content) {
        titleTv.setText(content);
    }
}
