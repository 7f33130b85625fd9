/*
 * Sends taps on the bubble fragment's content, subtitle, time and title texts to a BubbleHandler's
 * onClick through one shared listener. setHandler or setVariable stores the handler, sets dirty
 * bit 0x1 and requests a rebind, and invalidateAll, called at the end of the constructor, sets bit
 * 0x2. executeBindings takes and zeroes the flags under the instance lock. When either bit is set,
 * it installs the listener bound to the current handler on all four texts, or null when there is
 * none.
 */
package com.didi.bubble.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.didi.bubble.fragment.BB_BubbleFragment;

public class BbFragmentBubbleBindingImpl extends BbFragmentBubbleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every child view is found by its binding tag, so no id lookup is needed.
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Created on the first rebind with a handler and reused, with only its handler swapped
     * afterward.
     */
    public BubbleClickListener clickListener;
    /**
     * 0x1 means a new handler and 0x2 a full rebind; any nonzero value means a rebind is pending.
     */
    public  long mDirtyFlags = -1L;
    public BbFragmentBubbleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four texts at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BbFragmentBubbleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: slot 1 becomes timeText, slot 2
        // contentText, slot 3 subtitleText and slot 4 titleText.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        // The root is kept in this class; its tag and the four texts' tags are cleared after
        // lookup.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the listeners are applied on the first pass, even if no handler is set.
        invalidateAll();
    }

    /**
     * Assigns 0x2 outright; a pending 0x1 is covered because both bits lead to the same work.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work until executeBindings has taken the flags under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 5 is applied, and any other id returns false. A value that is not a BubbleHandler
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the BR id of the handler variable
        if (5 == variableId) {
            setHandler((BB_BubbleFragment.BubbleHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writes the field before flagging it, so the rebind sees this handler. Null clears all four
     * listeners.
     */
    @Override
    public void setHandler(@Nullable BB_BubbleFragment.BubbleHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Nothing is observed, so field changes are always reported as not handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags in one locked step, so a handler set during this pass sets a new
     * bit and is bound on the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BB_BubbleFragment.BubbleHandler handler = this.mHandler;
        View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        // Example: flags 0x3 with a handler h bind h into the shared listener, and the next block
        // sets it on every text; with no handler the listener stays null.
        if (((dirtyFlags & 0x3L) != 0) && handler != null) {
            // read handler::onClick
            handlerOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new BubbleClickListener()) : clickListener).bind(handler));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.contentText.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.subtitleText.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.timeText.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.titleText.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards each click, with its view, to the stored BubbleHandler; all four texts share this
     * instance.
     */
    public static class BubbleClickListener implements View.OnClickListener{
        public BB_BubbleFragment.BubbleHandler value;
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0); 
        }

        /**
         * A null handler gives back null, so no listener is attached.
         */
        public BbFragmentBubbleBindingImpl.BubbleClickListener bind(BB_BubbleFragment.BubbleHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
