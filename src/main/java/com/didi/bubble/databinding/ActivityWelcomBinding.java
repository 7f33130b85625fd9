/*
 * Abstract binding for the welcome layout. Its constructor accepts the container, icon, skip text,
 * ad image and ad skip views but stores none of them, keeping only what ViewDataBinding holds.
 */
package com.didi.bubble.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWelcomBinding extends ViewDataBinding {
  public ActivityWelcomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView icon, TextView skipView, ImageView startAdIv,
      TextView startAdSkip) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
