/*
 * Draws one BB_Label as a selectable chip whose look depends on getIsSelect.
 */
package com.didi.bubble.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaoviq.enwwdv.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.didi.bubble.db.BB_Label;

import java.util.List;

/**
 * 标签Adapter
 */

public class BB_LabelAdapter extends BaseQuickAdapter<BB_Label, BaseViewHolder> {
    public BB_LabelAdapter(int layoutResId, @Nullable List<BB_Label> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BB_Label item) {
        helper.setText(R.id.text,item.getLabel());
        // Selected labels get white text on label_select, and unselected ones get #666666 text on
        // label_normal, so toggling isSelect and refreshing the row swaps both.
        helper.setTextColor(R.id.text,item.getIsSelect() ? Color.parseColor("#FFFFFF"):Color.parseColor("#666666"));
        helper.setBackgroundRes(R.id.textRl,item.getIsSelect() ?R.drawable.label_select:R.drawable.label_normal);

    }
}
