/*
 * Binds the list-screen handler to a single add button. The constructor maps five slots, clears
 * the tags of the two tag-found views and schedules a first bind. setMyReleaseHandler sets a dirty
 * bit and requests a rebind. executeBindings then gives the add button a reused stub that forwards
 * taps to the handler, or a null listener when no handler is set.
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

import com.didi.bubble.activity.BB_MyReleaseActivity;

public class BbActivityMyReleaseBindingImpl extends BbActivityMyReleaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2, 3 and 4 (title, empty hint and list) are found by id; the add button in slot 1
        // and the root in slot 0 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.noRelease, 3);
        sViewsWithIds.put(R.id.myRCV, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // listeners
    @Nullable
    public MyReleaseHandlerClickListener mHandlerOnClickAndroidViewViewOnClickListener;

    public BbActivityMyReleaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, one per view this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BbActivityMyReleaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Only the tag-found views are cleared; the three id-found views keep their tags.
        this.addReleaseLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidate, separate from the handler bit 0x1.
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
        // Id 8 is the id setMyReleaseHandler reports to notifyPropertyChanged; other ids are
        // rejected with false.
        if (8 == variableId) {
            setMyReleaseHandler((BB_MyReleaseActivity.MyReleaseHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyReleaseHandler(@Nullable BB_MyReleaseActivity.MyReleaseHandler MyReleaseHandler) {
        this.mMyReleaseHandler = MyReleaseHandler;
        synchronized(this) {
            // Held under the lock so the handler bit cannot be lost between executeBindings
            // reading the flags and clearing them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
        BB_MyReleaseActivity.MyReleaseHandler myReleaseHandler = mMyReleaseHandler;
        View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        // For example, after setMyReleaseHandler(h) the flags are 0x1; the stub is created on the
        // first pass and kept in the field, so later passes only swap its value.
        if ((dirtyFlags & 0x3L) != 0) {

                if (myReleaseHandler != null) {
                    // read handler::onClick(android.view.View)
                    handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new MyReleaseHandlerClickListener()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(myReleaseHandler));
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the add button gets the listener; the list, hint and title need no handler.
            this.addReleaseLayout.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class MyReleaseHandlerClickListener implements View.OnClickListener{
        public BB_MyReleaseActivity.MyReleaseHandler value;
        public MyReleaseHandlerClickListener setValue(BB_MyReleaseActivity.MyReleaseHandler value) {
            this.value = value;
            // A null handler yields null, so the button loses its listener instead of holding one
            // that would throw.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myReleaseHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
