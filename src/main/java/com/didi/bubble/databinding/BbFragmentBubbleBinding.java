/*
 * Declares the bubble fragment's binding: four text views and the bindable BubbleHandler that a
 * subclass attaches to them as their click target.
 */
package com.didi.bubble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.didi.bubble.fragment.BB_BubbleFragment;

public abstract class BbFragmentBubbleBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Null until setHandler runs in the subclass, which reads it again in executeBindings.
   */
  @Bindable
  public BB_BubbleFragment.BubbleHandler mHandler;

  /**
   * The four texts are stored as given; the subclass decides which bindings slot supplies each
   * one.
   */
  public BbFragmentBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, TextView subtitleText, TextView timeText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  /**
   * The implementation stores the handler and requests a rebind; null removes the listeners on the
   * next pass.
   */
  public abstract void setHandler(@Nullable BB_BubbleFragment.BubbleHandler handler);
}
