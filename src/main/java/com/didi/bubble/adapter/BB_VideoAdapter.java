/*
 * Binds one VideoListResponse per row, showing the video's title and a center-cropped cover image
 * loaded from getImageUrl.
 */
package com.didi.bubble.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaoviq.enwwdv.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miriria.base_self_innovate.base_.BaseApplication;
import com.didi.bubble.entity.video.VideoListResponse;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 气泡-视频列表Adapter
 */

public class BB_VideoAdapter extends BaseQuickAdapter<VideoListResponse, BaseViewHolder> {
    public BB_VideoAdapter(int layoutResId, @Nullable List<VideoListResponse> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VideoListResponse item) {

        // Both ids must exist in the inflated layout.
        helper.setText(R.id.title,item.getVideoVo().getTitle());

        // Glide is given BaseApplication's context, so the request follows the application
        // lifecycle rather than the row's screen.
        Glide.with(BaseApplication.getContext()).load(item.getVideoVo().getImageUrl()).centerCrop().into((ImageView) helper.getView(R.id.videoImg));

    }
}
