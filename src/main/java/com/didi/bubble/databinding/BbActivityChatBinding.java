/*
 * Abstract binding for the chat screen. It keeps the back button, input field, send icon and send
 * text as fields, plus the bindable handler. The list, input row and nick views it is given are
 * not stored.
 */
package com.didi.bubble.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.bubble.activity.BB_ChatActivity;

public abstract class BbActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText inputEdit;

  /**
   * Set through setHandler. When it is null, the subclass removes the click listeners and the text
   * watcher.
   */
  @Bindable
  public BB_ChatActivity.ChatHandler mHandler;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final TextView sendTextView;

  public BbActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, RecyclerView chatRCV, EditText inputEdit, LinearLayout editLl,
      ImageView sendButton, TextView nick, TextView sendTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.inputEdit = inputEdit;
    this.sendButton = sendButton;
    this.sendTextView = sendTextView;
  }

  /**
   * The subclass implements this to store the handler and request a rebind.
   */
  public abstract void setHandler(@Nullable BB_ChatActivity.ChatHandler handler);
}
