/*
 * Renders one BB_Chat per row of a conversation, where each row holds both a sent side and a
 * received side and convert keeps only the side that matches getIsSend.
 */
package com.didi.bubble.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.didi.bubble.BB_MyApplication;
import com.didi.bubble.db.BB_Chat;
import com.xiaoviq.enwwdv.R;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 个人聊天Adapter
 */

public class BB_ChatAdapter extends BaseQuickAdapter<BB_Chat, BaseViewHolder> {
    public BB_ChatAdapter(int layoutResId, @Nullable List<BB_Chat> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BB_Chat item) {

        // setGone shows a view when its flag is true, so a sent message shows my_rl and hides
        // to_rl, and a received one does the reverse.
        helper.setGone(R.id.to_rl,!item.getIsSend());
        helper.setGone(R.id.my_rl,item.getIsSend());

        // 自己的头像，缺省时使用默认头像
        Glide.with(BB_MyApplication.getmContext()).load( item.getUserHeadPhoto()).placeholder(R.drawable.head)
                .error(R.drawable.head).fallback(R.drawable.head).circleCrop().into((ImageView) helper.getView(R.id.myHead));
        // Both avatars are loaded on every row, even for the hidden side.
        Glide.with(BB_MyApplication.getmContext()).load( item.getToUserHeadPhoto()).circleCrop().into((ImageView) helper.getView(R.id.toHead));

        helper.setText(item.getIsSend() ?R.id.myContent:R.id.toContent,item.getContent());

    }
}
