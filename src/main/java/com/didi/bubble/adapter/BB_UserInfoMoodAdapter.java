/*
 * Fills a mood card from a BB_Mood using the same view ids as BB_MyMoodAdapter. It leaves isMy as
 * the layout defines it and registers only the like icon as clickable, so header taps are not
 * reported.
 */
package com.didi.bubble.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.didi.bubble.BB_MyApplication;
import com.didi.bubble.db.BB_Mood;
import com.xiaoviq.enwwdv.R;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 个人信息心情Adapter
 */

public class BB_UserInfoMoodAdapter extends BaseQuickAdapter<BB_Mood, BaseViewHolder> {
    public BB_UserInfoMoodAdapter(int layoutResId, @Nullable List<BB_Mood> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BB_Mood item) {
        // Color.parseColor throws IllegalArgumentException unless getBgColor is a valid colour
        // string like "#RRGGBB".
        helper.setBackgroundColor(R.id.bgRl,Color.parseColor(item.getBgColor()));
        Glide.with(BB_MyApplication.getmContext()).load( item.getHeadPhoto()).circleCrop().into((ImageView) helper.getView(R.id.headPhoto));
        helper.setText(R.id.nick,item.getNick());
        helper.setText(R.id.content,item.getContent());
        Glide.with(BB_MyApplication.getmContext()).load( item.getMoodIcon()).centerCrop().into((ImageView) helper.getView(R.id.emotions));
        // getIsLike picks like_s when true and like_n when false.
        Glide.with(BB_MyApplication.getmContext()).load( item.getIsLike()? R.drawable.like_s:R.drawable.like_n).centerCrop().into((ImageView) helper.getView(R.id.like));
        helper.setText(R.id.label,item.getLabel());
        helper.addOnClickListener(R.id.like);
    }

}
