/*
 * Hooks the settings screen's clickable views up to a SettingHandler through one shared click
 * listener. setHandler or setVariable stores the handler, sets dirty bit 0x1 and requests a
 * rebind, and invalidateAll, run at the end of construction, sets bit 0x2. executeBindings takes
 * and zeroes those bits under the instance lock. When either bit is set, it puts the listener
 * bound to the current handler on five views, or null when there is no handler.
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

import com.didi.bubble.activity.BB_SettingActivity;
import com.xiaoviq.enwwdv.R;

public class BbActivitySettingBindingImpl extends BbActivitySettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two views found only by id take the last two slots, 6 and 7, of the eight-slot
        // bindings array.
        sViewsWithIds.put(R.id.fl_head, 6);
        sViewsWithIds.put(R.id.version, 7);
    }
    /**
     * Root from slot 0, held here because the base constructor takes only the child views.
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Created lazily on the first rebind with a handler, then rebound to each new handler instead
     * of being replaced.
     */
    public SettingClickListener clickListener;
    /**
     * 0x1 marks a handler change and 0x2 a full rebind; the value stays nonzero until
     * executeBindings runs.
     */
    public  long mDirtyFlags = -1L;
    public BbActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, five tagged views and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root and is kept in this class; the other seven slots go to the base class in
     * its parameter order.
     */
    public BbActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[7]
            );
        // Clears the tags that were used to find the bound views in the layout.
        this.accountLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.cacheLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.privacyLayout.setTag(null);
        setRootTag(root);
        // The 0x2 bit set here makes the first pass install listeners, even before any handler
        // exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending 0x1 is replaced, which is harmless because both bits trigger the
                // same work in executeBindings.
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

    /**
     * Any id other than 5 is refused with false. A value that is not a SettingHandler throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the BR id of the handler variable
        if (5 == variableId) {
            setHandler((BB_SettingActivity.SettingHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null; the next rebind then clears the listeners on all five views.
     */
    @Override
    public void setHandler(@Nullable BB_SettingActivity.SettingHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * This binding tracks no observable fields.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works on a copy of the flags taken inside the lock. A setHandler call made meanwhile adds a
     * new bit and causes a new rebind instead of being cleared.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BB_SettingActivity.SettingHandler handler = this.mHandler;
        View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        // Example: with flags 0x2 and no handler set, this block is skipped and the next one
        // installs null listeners.
        if (((dirtyFlags & 0x3L) != 0) && handler != null) {
            // read handler::onClick
            handlerOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new SettingClickListener()) : clickListener).bind(handler));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.accountLayout.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.avatarImage.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.nameText.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.cacheLayout.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.privacyLayout.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Passes each click, with its view, to the stored SettingHandler. One instance serves all five
     * views.
     */
    public static class SettingClickListener implements View.OnClickListener{
        public BB_SettingActivity.SettingHandler value;
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0); 
        }

        /**
         * A null handler yields null, so no listener is set.
         */
        public BbActivitySettingBindingImpl.SettingClickListener bind(BB_SettingActivity.SettingHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
