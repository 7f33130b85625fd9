/*
 * Declares what the mood layout's binding exposes: a RecyclerView, an ImageView and a MoodHandler
 * variable. The constructor only stores the views it is given. Subclasses decide, through
 * setMoodHandler, how a new handler reaches the views.
 */
package com.didi.bubble.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.bubble.fragment.BB_MoodFragment;

public abstract class BbFragmentMoodBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView moodList;

  @NonNull
  public final ImageView moodImage;

  @Bindable
  public BB_MoodFragment.MoodHandler mMoodHandler;

  public BbFragmentMoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView moodList, ImageView moodImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moodList = moodList;
    this.moodImage = moodImage;
  }

  public abstract void setMoodHandler(@Nullable BB_MoodFragment.MoodHandler moodHandler);
}
