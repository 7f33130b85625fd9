/*
 * Binds a layout made of a root LinearLayout, a RecyclerView and a TextView. The layout has no
 * variables, so the only state kept is whether a rebind is pending. The view constructor has
 * mapBindings fill a three-slot array: slot 0 is the root, and slots 1 and 2 come from the ids in
 * sViewsWithIds. It hands that array to the array constructor, which passes the two views to the
 * base class and schedules a first pass. invalidateAll sets bit 0, hasPendingBindings reports any
 * set bit, and executeBindings only clears the flags.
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
import androidx.recyclerview.widget.RecyclerView;

import com.xiaoviq.enwwdv.R;

public class BbFragmentMessageBindingImpl extends BbFragmentMessageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the slot where mapBindings stores the view found by that id, so both must
        // stay below the array size 3 given in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageRCV, 1);
        sViewsWithIds.put(R.id.noMessage, 2);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public BbFragmentMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BbFragmentMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Resets the root's tag before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Reports true for any id even though nothing is stored, because this binding has no
            // variable fields to set.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // pending rebind flags; all bits set until the first binding pass
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
