/*
 * Abstract binding for the video-playback screen. Its constructor receives the layout's views and
 * keeps the back container, like icon, title text and JZVD player as public fields. The top
 * RelativeLayout it is given is not stored.
 */
package com.didi.bubble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

public abstract class ActivityPlayVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final ImageView likeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final JzvdStd videoPlayer;

  /**
   * The Impl subclass supplies these views by casting them out of its mapped bindings array.
   */
  public ActivityPlayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backLayout, ImageView likeView, TextView titleView, RelativeLayout top,
      JzvdStd videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.likeView = likeView;
    this.titleView = titleView;
    this.videoPlayer = videoPlayer;
  }
}
