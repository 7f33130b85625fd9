/*
 * Fills the list with one text row per reason at run time instead of from the layout. Every row
 * gets the same click handler: it shows the same success toast and closes the dialog. The chosen
 * reason is not passed anywhere.
 */
package com.didi.bubble.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.xiaoviq.enwwdv.R;

/**
 * Lists report reasons; choosing one confirms the report and closes.
 */
public class BB_ReportDialog extends Dialog {
    public String[] reasons = new String[]{"色情低俗", "广告骚扰", "政治敏感", "诈骗信息", "其他"};

    public BB_ReportDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bb_dialog_report);
        LinearLayout reasonList = findViewById(R.id.reasonList);
        for (String reason : reasons) {
            TextView item = new TextView(getContext());
            item.setText(reason);
            item.setTextSize(15);
            item.setTextColor(0xFF666666);
            // Padding values are in pixels while setTextSize(15) is in sp, so on denser screens
            // the text grows but the padding does not.
            item.setPadding(0, 24, 0, 24);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getContext(), "举报成功，我们会尽快处理", Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            });
            // Rows appear in the order of the reasons array.
            reasonList.addView(item);
        }
    }
}
