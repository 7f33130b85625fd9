/*
 * Binds the publish screen's handler to five clickable views and one text field. The constructor
 * maps eight slots, clears the tags of the tag-found views and schedules a first bind.
 * setReleaseHandler sets a dirty bit and requests a rebind. executeBindings then wraps the same
 * handler twice: once as a click listener shared by the five views, and once as an
 * after-text-changed callback for the content field. Both stubs are created once and reused, and
 * both come back null when no handler is set.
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

import com.didi.bubble.activity.BB_ReleaseActivity;
import com.xiaoviq.enwwdv.R;

public class BbActivityReleaseBindingImpl extends BbActivityReleaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 7 is found by id; that view is passed to the base class but gets no listener
        // and no tag change.
        sViewsWithIds.put(R.id.typeText, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // listeners
    @Nullable
    public ReleaseHandlerClickListener mHandlerOnClickAndroidViewViewOnClickListener;
    @Nullable
    public AfterTextChangedImpl mHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;

    public BbActivityReleaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7: the root at 0 and seven child views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public BbActivityReleaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view types show the slot layout: slots 3 and 2 are images, slot 4 is the edit field,
        // and slots 1 and 5 are linear layouts.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (EditText) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[7]
            );
        // Clearing tags removes the binding markers from the seven tag-found views, the root
        // included.
        this.addressText.setTag(null);
        this.submitText.setTag(null);
        this.contentEdit.setTag(null);
        this.mboundView3.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2.setTag(null);
        this.picRl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate sets only bit 0x2; the handler bit 0x1 stays for
                // setReleaseHandler.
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
        // Id 10 is the id setReleaseHandler sends to notifyPropertyChanged; a wrong type under it
        // throws ClassCastException, and other ids return false.
        if (10 == variableId) {
            setReleaseHandler((BB_ReleaseActivity.ReleaseHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReleaseHandler(@Nullable BB_ReleaseActivity.ReleaseHandler ReleaseHandler) {
        this.mReleaseHandler = ReleaseHandler;
        synchronized(this) {
            // The lock keeps this update from racing the snapshot-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BB_ReleaseActivity.ReleaseHandler releaseHandler = mReleaseHandler;
        View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;
        AfterTextChangedImpl handlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;

        // Either bit rebuilds both stubs. For example, the first bind after construction has flags
        // 0x2; with no handler yet, both locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                // Both stubs wrap the same handler object, so clicks and text changes reach one
                // instance.
                if (releaseHandler != null) {
                    // read handler::onClick(android.view.View)
                    handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new ReleaseHandlerClickListener()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(releaseHandler));


                    // read handler::onAfterTextChanged(android.text.Editable)
                    handlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(releaseHandler));
        }
        }
        // This shares its condition with the check above, so listeners are set only when the stubs
        // were just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.addressText.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.submitText.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            // Only the after-changed callback is passed; the before, on and attribute-changed
            // slots are null. TextViewBindingAdapter swaps out any watcher it set before, so a
            // null callback removes the old one.
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, null, null, handlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, null);
            this.mboundView3.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.picRl.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ReleaseHandlerClickListener implements View.OnClickListener{
        public BB_ReleaseActivity.ReleaseHandler value;
        public ReleaseHandlerClickListener setValue(BB_ReleaseActivity.ReleaseHandler value) {
            this.value = value;
            // Returns null for a null handler, so no click listener is attached that would
            // dereference it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged{
        public BB_ReleaseActivity.ReleaseHandler value;
        public AfterTextChangedImpl setValue(BB_ReleaseActivity.ReleaseHandler value) {
            this.value = value;
            // This is the same null rule as the click stub: no handler, no watcher.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            // The text field's Editable is handed straight to the handler, with no copy or
            // filtering here.
            this.value.onAfterTextChanged(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): releaseHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
