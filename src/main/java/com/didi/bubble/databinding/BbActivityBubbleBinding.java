/*
 * Abstract binding for the bubble-list screen. It stores the action and back buttons, the list,
 * the title text and the title bar. It also holds the bindable handler, whose onClick the subclass
 * wires to the two buttons.
 */
package com.didi.bubble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.bubble.activity.BB_BubbleActivity;

public abstract class BbActivityBubbleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final ImageView backButton;

  /**
   * Holds the handler last given to setHandler. It may be null, and then the buttons have no click
   * listener.
   */
  @Bindable
  public BB_BubbleActivity.BubbleActivityHandler mHandler;

  @NonNull
  public final RecyclerView bubbleList;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Arguments arrive as action, list, back, title, title bar. Some are stored under other names, for
   * example bubbleRCV as bubbleList and titleBg as titleBar.
   */
  public BbActivityBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionButton, RecyclerView bubbleRCV, ImageView backButton, TextView title,
      RelativeLayout titleBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.bubbleList = bubbleRCV;
    this.titleView = title;
    this.titleBar = titleBg;
  }

  /**
   * The subclass implements this to store the handler and schedule a rebind.
   */
  public abstract void setHandler(@Nullable BB_BubbleActivity.BubbleActivityHandler handler);
}
