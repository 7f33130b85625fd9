/*
 * Abstract base for the video layout's binding. It passes the component, root and local field
 * count to ViewDataBinding and keeps the RecyclerView supplied by the subclass as videoList.
 */
package com.didi.bubble.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BbFragmentVideoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView videoList;

  public BbFragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerLayout, RecyclerView videoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoList = videoList;
  }
}
