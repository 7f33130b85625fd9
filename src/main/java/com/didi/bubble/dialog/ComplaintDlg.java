/*
 * Title-less dialog that puts the given title and content into its two text views once the layout
 * exists. The copy button places the content on the system clipboard, passes the same text to the
 * listener and closes the dialog. No other click handler is set here.
 */
package com.didi.bubble.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.xiaoviq.enwwdv.R;

/**
 * Shows the complaint title and content; copy puts the content on the clipboard and calls back.
 */
public class ComplaintDlg extends Dialog {
    public String title;
    public String content;
    /**
     * The listener is called without a null check, so the constructor needs one.
     */
    public OnClickListener onClickListener;

    public ComplaintDlg(Context context, String title, String content, OnClickListener onClickListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_complaint);
        ((TextView) findViewById(R.id.complaintTitle)).setText(title);
        ((TextView) findViewById(R.id.complaintContent)).setText(content);
        findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip's label is "complaint". The copied text is the content field, not the
                // title.
                clipboard.setPrimaryClip(ClipData.newPlainText("complaint", content));
                onClickListener.copy(content);
                dismiss();
            }
        });
    }

    public interface OnClickListener {
        void copy(String content);
    }
}
