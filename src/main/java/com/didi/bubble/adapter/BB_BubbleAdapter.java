/*
 * Binds each BB_TotalCircleEntity to one bubble-list row through BaseQuickAdapter's convert
 * callback, which the library calls for each visible position. The photo, text, nick, avatar and
 * like state come from the entity's resource, circle and user parts, with images loaded by Glide
 * on the application context. Taps on the like icon and its count are registered as child clicks,
 * so the hosting screen handles them through the item-child-click listener.
 */
package com.didi.bubble.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.didi.bubble.BB_MyApplication;
import com.didi.bubble.entity.BB_TotalCircleEntity;
import com.didi.bubble.utils.BB_RoundIMGTool;
import com.xiaoviq.enwwdv.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 气泡-气泡列表Adapter
 */

public class BB_BubbleAdapter extends BaseQuickAdapter<BB_TotalCircleEntity, BaseViewHolder> {
    public BB_BubbleAdapter(int layoutResId, @Nullable List<BB_TotalCircleEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BB_TotalCircleEntity item) {
        // Expects at least one circle resource; only the first resource's URL is shown, passed
        // through BB_RoundIMGTool.
        Glide.with(BB_MyApplication.getmContext()).load(item.getCircleResourceVos().get(0).getUrl()).apply(RequestOptions.bitmapTransform(new BB_RoundIMGTool(BB_MyApplication.getmContext(),10))).into((ImageView) helper.getView(R.id.photo));
        helper.setText(R.id.content,item.getCircleVo().getContent());
        helper.setText(R.id.nick,item.getUserVo().getNick());
        Glide.with(BB_MyApplication.getmContext()).load( item.getUserVo().getFace()).circleCrop().into((ImageView) helper.getView(R.id.headPhoto));
        // 描述为"0"时显示未点赞图标
        Glide.with(BB_MyApplication.getmContext()).load( item.getCircleVo().getCircleLevelDesc().equals("0")? R.drawable.zan_n:R.drawable.zan_s).centerCrop().into((ImageView) helper.getView(R.id.zan));
        // Appending an empty string turns the count into text, so setText does not treat the
        // number as a string resource id.
        helper.setText(R.id.zanNum,item.getCircleVo().getComments()+"");
        helper.addOnClickListener(R.id.zan);
        helper.addOnClickListener(R.id.zanNum);

    }
}
