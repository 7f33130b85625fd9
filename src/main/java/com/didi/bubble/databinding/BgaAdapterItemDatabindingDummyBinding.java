/*
 * Abstract binding base with no views of its own. It only forwards the component, root and local
 * field count to ViewDataBinding.
 */
package com.didi.bubble.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BgaAdapterItemDatabindingDummyBinding extends ViewDataBinding {
  public BgaAdapterItemDatabindingDummyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
