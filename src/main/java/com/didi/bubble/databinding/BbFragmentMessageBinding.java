/*
 * Declares the message fragment's binding. It holds the message list and the message text, and
 * declares no bindable variable, only the two view references set by the constructor.
 */
package com.didi.bubble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BbFragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView messageText;

  /**
   * Stores both views as given. The fields are final and marked non-null, so callers must pass
   * inflated views.
   */
  public BbFragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView messageList, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageList = messageList;
    this.messageText = messageText;
  }
}
