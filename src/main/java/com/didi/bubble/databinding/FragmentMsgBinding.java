/*
 * Abstract binding base for the message layout. It passes the component, root and local field
 * count to ViewDataBinding and keeps the RecyclerView supplied by the subclass as msgRecycler.
 */
package com.didi.bubble.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMsgBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView msgRecycler;

  public FragmentMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView msgRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgRecycler = msgRecycler;
  }
}
