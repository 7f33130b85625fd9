/*
 * Concrete binding for the bubble-list screen, whose single variable is the handler. setHandler
 * stores it, marks dirty bit 0x1 and requests a rebind. executeBindings then snapshots and clears
 * the flags under the lock and wraps the handler in a reused BubbleClickListener. It installs that
 * listener on both the action and back buttons, or clears them when the handler is null.
 */
package com.didi.bubble.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.bubble.activity.BB_BubbleActivity;
import com.xiaoviq.enwwdv.R;

public class BbActivityBubbleBindingImpl extends BbActivityBubbleBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Only ids 3 to 5 are listed. The action and back buttons in slots 1 and 2 are located by their
   * binding tags, which the constructor then clears.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleBg, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.bubbleRCV, 5);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;
  // listeners
  public BubbleClickListener clickListener;

  public BbActivityBubbleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public BbActivityBubbleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (RecyclerView) bindings[5]
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (RelativeLayout) bindings[3]
        );
    this.actionButton.setTag(null);
    this.backButton.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit. Together with the handler bit 0x1, it forms the 0x3 mask
        // checked in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 5, the handler, is accepted. For any other id nothing changes and false is returned.
    if (5 == variableId) {
      setHandler((BB_BubbleActivity.BubbleActivityHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable BB_BubbleActivity.BubbleActivityHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // The flag is set under the same lock that executeBindings uses to read and clear it, so a
      // change made during a pass is kept for the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;
    BB_BubbleActivity.BubbleActivityHandler handler = mHandler;

    // Either bit triggers the update. Example: after setHandler(h) the flags are 0x1, so the
    // listener is bound to h. After setHandler(null) the local stays null, and both buttons lose
    // their click listener.
    if ((dirtyFlags & 0x3L) != 0) {
        if (handler != null) {
            // read handler::onClick
            handlerOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new BubbleClickListener()) : clickListener).bindHandler(handler));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.actionButton.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        this.backButton.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
    }
  }
  public static class BubbleClickListener implements View.OnClickListener{
    public BB_BubbleActivity.BubbleActivityHandler value;
    /**
     * Rebinding updates the same instance in place. Returning null for a null handler is what lets
     * executeBindings clear the listeners.
     */
    public BubbleClickListener bindHandler(BB_BubbleActivity.BubbleActivityHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // Both buttons call this one handler method, so it must tell them apart by the view passed
      // in.
      this.value.onClick(arg0);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handler
      flag 1 (0x2L): null
    flag mapping end*/
}
