package com.didi.bubble.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.didi.bubble.base.BB_BaseActivity;
import com.xiaoviq.enwwdv.R;

/**
 * The system message list opened from the header of the message tab. Nothing supplies such
 * messages, so it shows its empty hint.
 */
public class LW_MsgActivity extends BB_BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lw_activity_msg);
        fullScreen(this, true);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
