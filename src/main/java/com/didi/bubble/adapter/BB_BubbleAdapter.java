package com.didi.bubble.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miriria.base_self_innovate.base_.BaseApplication;
import com.didi.bubble.entity.BB_TotalCircleEntity;
import com.didi.bubble.utils.BB_RoundIMGTool;
import com.xiaoviq.enwwdv.R;

import e.d.a.b;
import e.d.a.i_2;
import e.d.a.r.f_2;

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
        // Only the first resource's URL is shown, so getCircleResourceVos() must hold at least one
        // entry or get(0) throws. The value 10 is passed to BB_RoundIMGTool for the rounded
        // corners.
        b.d(BaseApplication.getContext()).a(item.getCircleResourceVos().get(0).getUrl()).a(f_2.b(new BB_RoundIMGTool(BaseApplication.getContext(),10))).a((ImageView) helper.getView(R.id.photo));
        helper.setText(R.id.content,item.getCircleVo().getContent());
        helper.setText(R.id.nick,item.getUserVo().getNick());
        ((i_2) b.d(BaseApplication.getContext()).a( item.getUserVo().getFace()).c()).a((ImageView) helper.getView(R.id.headPhoto));
        // 描述为"0"时显示未点赞图标
        ((i_2) b.d(BaseApplication.getContext()).a( item.getCircleVo().getCircleLevelDesc().equals("0")? R.drawable.zan_n:R.drawable.zan_s).b()).a((ImageView) helper.getView(R.id.zan));
        // Appending "" turns the count into a String, so setText shows it as text.
        helper.setText(R.id.zanNum,item.getCircleVo().getComments()+"");
        // The icon and the count both register clicks, so tapping either reaches the list's
        // child-click listener.
        helper.addOnClickListener(R.id.zan);
        helper.addOnClickListener(R.id.zanNum);

    }
}
