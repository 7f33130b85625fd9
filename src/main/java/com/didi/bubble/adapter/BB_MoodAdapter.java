/*
 * Binds a BB_TotalCircleEntity to a mood card. The card colour, emotion image, like state and
 * label come from the circle part, and the avatar and nick come from the user part. Taps on the
 * like icon and the header are registered as child clicks for the hosting screen.
 */
package com.didi.bubble.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.didi.bubble.BB_MyApplication;
import com.didi.bubble.entity.BB_TotalCircleEntity;
import com.xiaoviq.enwwdv.R;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 气泡-心情列表Adapter
 */

public class BB_MoodAdapter extends BaseQuickAdapter<BB_TotalCircleEntity, BaseViewHolder> {
    public BB_MoodAdapter(int layoutResId, @Nullable List<BB_TotalCircleEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BB_TotalCircleEntity item) {
        // getCommentsStr must be a colour string that Color.parseColor accepts, such as "#FFAA00";
        // any other value throws IllegalArgumentException.
        helper.setBackgroundColor(R.id.bgRl,Color.parseColor(item.getCircleVo().getCommentsStr()));
        Glide.with(BB_MyApplication.getmContext()).load( item.getUserVo().getFace()).circleCrop().into((ImageView) helper.getView(R.id.headPhoto));
        helper.setText(R.id.nick,item.getUserVo().getNick());
        helper.setText(R.id.content,item.getCircleVo().getContent());
        Glide.with(BB_MyApplication.getmContext()).load( item.getCircleVo().getCircleLevel()).centerCrop().into((ImageView) helper.getView(R.id.emotions));
        // The filled like icon appears only when getLikesStr is exactly "喜欢"; any other value
        // shows the empty icon.
        Glide.with(BB_MyApplication.getmContext()).load( item.getCircleVo().getLikesStr().equals("喜欢")? R.drawable.like_s:R.drawable.like_n).centerCrop().into((ImageView) helper.getView(R.id.like));
        helper.setText(R.id.label,item.getCircleVo().getCircleLevelDesc());
        helper.addOnClickListener(R.id.like);
        helper.addOnClickListener(R.id.headLl);
    }

}
