/*
 * Title-less dialog with two buttons: cancel only closes it, while confirm closes it and then
 * calls the listener's confirm.
 */
package com.didi.bubble.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.xiaoviq.enwwdv.R;

/**
 * Asks before the account is cancelled; confirm calls back.
 */
public class CancellationDlg extends Dialog {
    /**
     * The listener is called with no null check, so the constructor must receive one.
     */
    public OnClickListener onClickListener;

    public CancellationDlg(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cancellation);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so it is already closing when the callback runs.
                dismiss();
                onClickListener.confirm();
            }
        });
    }

    public interface OnClickListener {
        void confirm();
    }
}
