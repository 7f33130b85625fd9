package com.didi.bubble.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miriria.base_self_innovate.base_.BaseApplication;
import com.didi.bubble.db.BB_Chat;
import com.xiaoviq.enwwdv.R;

import e.d.a.b;
import e.d.a.i_2;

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

        // Exactly one side is shown per row. Sent messages hide to_rl and received ones hide
        // my_rl.
        helper.setGone(R.id.to_rl,!item.getIsSend());
        helper.setGone(R.id.my_rl,item.getIsSend());

        // 自己的头像，缺省时使用默认头像
        ((i_2) ((i_2) ((i_2) ((i_2) b.d(BaseApplication.getContext()).a( item.getUserHeadPhoto()).d(R.drawable.head))
                .b(R.drawable.head)).a(R.drawable.head)).c()).a((ImageView) helper.getView(R.id.myHead));
        ((i_2) b.d(BaseApplication.getContext()).a( item.getToUserHeadPhoto()).c()).a((ImageView) helper.getView(R.id.toHead));

        // Text goes only into the visible side's view. The hidden side's text view is not cleared.
        helper.setText(item.getIsSend() ?R.id.myContent:R.id.toContent,item.getContent());

    }
}
