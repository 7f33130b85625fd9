/*
 * Shows a fixed text screen whose title comes from the "title" intent extra. The same string also
 * decides which of the two text views, the agreement text or the privacy text, is visible. The
 * back bar only closes the screen.
 */
package com.didi.bubble.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.didi.bubble.base.BB_BaseActivity;
import com.xiaoviq.enwwdv.R;

public class AgreementTextActivity extends BB_BaseActivity {

    public TextView title, agreement, privacy;
    public LinearLayout back;
    public String titleS = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        fullScreen(this, true);
        title = findViewById(R.id.title);
        agreement = findViewById(R.id.agreement);
        privacy = findViewById(R.id.privacy);
        back = findViewById(R.id.back);
        init();
    }

    private void init() {
        titleS = getIntent().getStringExtra("title");
        title.setText(titleS);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These are exact matches on the title string. Any other title, or a missing extra, hides
        // both texts and leaves only the title bar. A missing extra also passes null to setText,
        // which shows an empty title.
        agreement.setVisibility("用户协议".equals(titleS) ? View.VISIBLE : View.GONE);
        privacy.setVisibility("隐私政策".equals(titleS) ? View.VISIBLE : View.GONE);
    }
}
