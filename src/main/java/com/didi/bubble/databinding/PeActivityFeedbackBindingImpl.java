/*
 * Binds a feedback screen's views to a FeedBackHandler. Setting the handler marks a dirty bit and
 * requests a rebind. executeBindings then reads and clears the dirty bits under a lock and
 * attaches click and after-text-changed listeners that forward to that handler. Two listener
 * objects are kept between passes and pointed at the current handler rather than being recreated.
 * The view references arrive as an array built from the root view, and their positions are fixed
 * by the constructor's casts and the id table in the static block.
 */
package com.didi.bubble.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.bubble.activity.PE_FeedBackActivity;
import com.xiaoviq.enwwdv.R;

public class PeActivityFeedbackBindingImpl extends PeActivityFeedbackBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the view with this id at slot 4 of the bindings array, the slot the second
        // constructor casts to EditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feedbackCall, 4);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
        // 编辑框状态发生改变时候监听

    public PeActivityFeedbackBindingImpl.AfterTextChangedImpl mFeedBackHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
        // 点击监听

    public PeActivityFeedbackBindingImpl.OnClickListenerImpl mFeedBackHandlerOnClickAndroidViewViewOnClickListener;

    // flag 0 (0x1L): feedBackHandler changed, flag 1 (0x2L): full rebind
    public long mDirtyFlags = -1L;

    public PeActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots, indices 0 to 4, matching the highest index the other
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PeActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            );
        this.backImage.setTag(null);
        this.titleText.setTag(null);
        this.contactEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pass runs even if no handler has
        // been set yet; in that case it installs null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because executeBindings tests both bits with the same
                // 0x3 mask, so the full-rebind bit alone covers the handler bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, such as 0x1 from setFeedBackHandler or 0x2 from invalidateAll,
            // means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id leaves the binding unchanged and returns
        // false so the caller knows it was ignored.
        if (4 == variableId) {
            setFeedBackHandler((PE_FeedBackActivity.FeedBackHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedBackHandler(@Nullable PE_FeedBackActivity.FeedBackHandler FeedBackHandler) {
        // The field is written before the dirty bit, so the pass that requestRebind schedules
        // reads the new handler; a null handler is allowed and strips the listeners on that pass.
        this.mFeedBackHandler = FeedBackHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a handler set during this
            // pass raises a bit again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PE_FeedBackActivity.FeedBackHandler feedBackHandler = mFeedBackHandler;
        PeActivityFeedbackBindingImpl.AfterTextChangedImpl feedBackHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        PeActivityFeedbackBindingImpl.OnClickListenerImpl feedBackHandlerOnClickAndroidViewViewOnClickListener = null;

        // Example: after setFeedBackHandler(h) the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // both cached listeners are pointed at h; if h is null, both locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (feedBackHandler != null) {
                    // listeners are cached and re-pointed at the current handler
                    if (mFeedBackHandlerOnClickAndroidViewViewOnClickListener == null) {
                        mFeedBackHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    feedBackHandlerOnClickAndroidViewViewOnClickListener = mFeedBackHandlerOnClickAndroidViewViewOnClickListener.setValue(feedBackHandler);
                    if (mFeedBackHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) {
                        mFeedBackHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl();
                    }
                    feedBackHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = mFeedBackHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged.setValue(feedBackHandler);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The back image and the title share one click listener; passing null when the handler
            // is null removes any listener set earlier.
            this.backImage.setOnClickListener(feedBackHandlerOnClickAndroidViewViewOnClickListener);
            this.titleText.setOnClickListener(feedBackHandlerOnClickAndroidViewViewOnClickListener);
            // Only the after-text-changed callback is given; the before, on-change and
            // inverse-binding slots are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)feedBackHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public PE_FeedBackActivity.FeedBackHandler value;
        public OnClickListenerImpl setValue(PE_FeedBackActivity.FeedBackHandler value) {
            this.value = value;
            // Returning null for a null handler makes executeBindings install no listener, so
            // onClick never runs against a null field.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the handler from the last non-null setValue; executeBindings never
            // attaches this object while its handler is null.
            this.value.onClick(arg0); 
        }
    }
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        public PE_FeedBackActivity.FeedBackHandler value;
        public AfterTextChangedImpl setValue(PE_FeedBackActivity.FeedBackHandler value) {
            this.value = value;
            // Same null rule as OnClickListenerImpl.setValue.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Hands the edited text to the handler each time the contact field's text changes.
            this.value.onAfterTextChanged(arg0); 
        }
    }
}
