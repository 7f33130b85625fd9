/*
 * Shows one row per conversation, where each item is that conversation's list of BB_Chat records.
 * The first record supplies the peer's avatar and nick, and the last one supplies the preview text
 * and time.
 */
package com.didi.bubble.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.didi.bubble.BB_MyApplication;
import com.didi.bubble.db.BB_Chat;
import com.xiaoviq.enwwdv.R;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 消息列表Adapter
 */

public class BB_MessageAdapter extends BaseQuickAdapter<List<BB_Chat>, BaseViewHolder> {
    public BB_MessageAdapter(int layoutResId, @Nullable List<List<BB_Chat>> data) {
        super(layoutResId, data);
    }

    /**
     * Builds a new SimpleDateFormat on each call, using the default locale and time zone; with
     * "HH:mm", a message at 1:05 pm shows as "13:05".
     */
    public static String dateToString(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    public static String longToString(long dateLong, String pattern) {
        Date date = new Date(dateLong);
        return dateToString(date, pattern);
    }


    @Override
    public void convert(BaseViewHolder helper, List<BB_Chat> item) {
        // Each list must be non-empty, because both get(0) and get(size-1) are read.
        Glide.with(BB_MyApplication.getmContext()).load( item.get(0).getToUserHeadPhoto()).circleCrop().into((ImageView) helper.getView(R.id.head));
        helper.setText(R.id.nick,item.get(0).getToUserNick());
        helper.setText(R.id.content,item.get(item.size()-1).getContent());
        helper.setText(R.id.time,longToString(item.get(item.size()-1).getTime(), "HH:mm"));

    }
}
