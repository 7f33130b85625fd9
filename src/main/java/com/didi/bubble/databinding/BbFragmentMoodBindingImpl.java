/*
 * Wires a MoodHandler to the mood image's click events through one reusable listener. The view
 * constructor maps the layout into three slots: 0 is the root LinearLayout, 1 is the image, and 2
 * is the list found through sViewsWithIds. setMoodHandler and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock. If either bit was set, it installs a listener for the current handler on the image, or
 * null when there is none.
 */
package com.didi.bubble.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.bubble.fragment.BB_MoodFragment;
import com.xiaoviq.enwwdv.R;

public class BbFragmentMoodBindingImpl extends BbFragmentMoodBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.moodRCV, 2);
    }
    /**
     * Kept across binding passes, so a handler change reuses one listener object instead of
     * allocating a new one.
     */
    public MoodClickListener clickListener;
    @NonNull
    public final LinearLayout rootLayout;

    public BbFragmentMoodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BbFragmentMoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (ImageView) bindings[1]
            );
        // The list is reached through its id in sViewsWithIds, so only the image and root tags are
        // reset here.
        this.moodImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 1 alone. For example, 0x2 & 0x3 = 2
                // in executeBindings, so the next pass gives the image a listener, or null if no
                // handler is set yet.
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
        // 12 is the binding variable id of the mood handler
        if (12 == variableId) {
            setMoodHandler((BB_MoodFragment.MoodHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMoodHandler(@Nullable BB_MoodFragment.MoodHandler MoodHandler) {
        this.mMoodHandler = MoodHandler;
        synchronized(this) {
            // Bit 0 is ORed in, so a pending full rebind survives until executeBindings consumes
            // both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the flags together under the lock means a change arriving during
            // this pass sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BB_MoodFragment.MoodHandler moodHandler = mMoodHandler;
        MoodClickListener moodClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (moodHandler != null) {
                // setHandler is reached here only with a non-null handler, so it returns the
                // cached listener itself.
                moodClickListener = (((clickListener == null) ? (clickListener = new MoodClickListener()) : clickListener).setHandler(moodHandler));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.moodImage.setOnClickListener(moodClickListener);
        }
    }
    // forwards clicks to the bound handler
    public static class MoodClickListener implements View.OnClickListener{
        public BB_MoodFragment.MoodHandler value;
        public MoodClickListener setHandler(BB_MoodFragment.MoodHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onClick(view); 
        }
    }
    // bit 0: mood handler changed, bit 1: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
