/*
 * Concrete binding for the chat screen, whose only variable is the handler. setHandler stores it,
 * sets dirty bit 0x1 and asks for a rebind. executeBindings snapshots and clears the flags, then
 * wraps the handler in two reused adapters. One is a click listener shared by the back button,
 * send icon and send text; the other is an after-text-changed callback attached to the input
 * field. A null handler clears all of these.
 */
package com.didi.bubble.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.bubble.activity.BB_ChatActivity;
import com.xiaoviq.enwwdv.R;

public class BbActivityChatBindingImpl extends BbActivityChatBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids 5 to 7 cover the nick, list and input row. Slots 1 to 4 (back, send icon, input, send
   * text) are found by their binding tags, which the constructor clears. Slot 0 is the root, which
   * gives eight slots.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.nick, 5);
    sViewsWithIds.put(R.id.chatRCV, 6);
    sViewsWithIds.put(R.id.editLl, 7);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;
  // listeners
  public AfterTextChangedImpl textWatcher;
  /**
   * Both adapter fields are created on the first bind and then reused, so rebinding only swaps the
   * handler they forward to.
   */
  public ChatClickListener clickListener;

  public BbActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public BbActivityChatBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: slot 6 (the list) comes
    // second and slot 4 (the send text) comes last.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (RecyclerView) bindings[6]
        , (EditText) bindings[3]
        , (LinearLayout) bindings[7]
        , (ImageView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    this.backButton.setTag(null);
    this.inputEdit.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.sendButton.setTag(null);
    this.sendTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 stands for invalidate-all and 0x1 for the handler. Either one makes
        // executeBindings rebuild the listeners.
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
    // 5 is the handler id that is also passed to notifyPropertyChanged; other ids return false.
    if (5 == variableId) {
      setHandler((BB_ChatActivity.ChatHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable BB_ChatActivity.ChatHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Set under the lock that executeBindings uses to read and clear the flags, so a handler
      // change during a pass survives into the next pass.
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
    AfterTextChangedImpl handlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
    View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;
    BB_ChatActivity.ChatHandler handler = mHandler;

    // Example: with handler h and flags 0x1, both adapters are bound to h. With a null handler
    // both locals stay null, so the three views lose their click listener and the watcher is
    // removed.
    if ((dirtyFlags & 0x3L) != 0) {
        if (handler != null) {
            // read handler::onAfterTextChanged
            handlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((textWatcher == null) ? (textWatcher = new AfterTextChangedImpl()) : textWatcher).bindHandler(handler));
            // read handler::onClick
            handlerOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new ChatClickListener()) : clickListener).bindHandler(handler));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.backButton.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        this.sendButton.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        this.sendTextView.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        // Only the after-text-changed callback is filled. The before-text-changed and
        // on-text-changed callbacks and the inverse-binding listener are passed as null.
        TextViewBindingAdapter.setTextWatcher(this.inputEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, handlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, null);
    }
  }
  public static class ChatClickListener implements View.OnClickListener{
    public BB_ChatActivity.ChatHandler value;
    public ChatClickListener bindHandler(BB_ChatActivity.ChatHandler value) {
      this.value = value;
      // Returning null for a null handler is what makes executeBindings unset the listener rather
      // than install one that forwards to null.
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onClick(arg0);
    }
  }
  public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged{
    public BB_ChatActivity.ChatHandler value;
    public AfterTextChangedImpl bindHandler(BB_ChatActivity.ChatHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void afterTextChanged(Editable arg0) {
      // Called after each edit of the input field and passes its current Editable straight to the
      // handler.
      this.value.onAfterTextChanged(arg0);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handler
      flag 1 (0x2L): null
    flag mapping end*/
}
