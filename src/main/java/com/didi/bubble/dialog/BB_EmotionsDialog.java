/*
 * Builds its layout in onCreate, then walks itemIds so that array index i becomes the position
 * reported for that view. Reordering itemIds changes which position each icon reports.
 */
package com.didi.bubble.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.xiaoviq.enwwdv.R;

/**
 * Offers the six emotion icons; the chosen position (0-5) goes to the listener.
 */
public class BB_EmotionsDialog extends Dialog {
    public int[] itemIds = new int[]{R.id.emotion1, R.id.emotion2, R.id.emotion3, R.id.emotion4, R.id.emotion5, R.id.emotion6};
    /**
     * A value outside 0 to 5, such as -1, outlines no item.
     */
    public int selectedPos;
    public OnItemClickListener onItemClickListener;

    public BB_EmotionsDialog(Context context, int selectedPos) {
        super(context);
        this.selectedPos = selectedPos;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bb_dialog_emotions);
        for (int i = 0; i < itemIds.length; i++) {
            // Copied into a final local so that each click handler keeps its own index rather than
            // the loop variable.
            final int position = i;
            View item = findViewById(itemIds[i]);
            // The current choice is outlined.
            item.setBackgroundResource(i == selectedPos ? R.drawable.color_border : 0);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If no listener is set, the call is skipped and the dialog still closes.
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(position);
                    }
                    dismiss();
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
