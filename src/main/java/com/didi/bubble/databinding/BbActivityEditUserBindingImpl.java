/*
 * Connects the edit-profile layout to a handler object. The constructor locates the views in one
 * pass, stores them and schedules a first bind. Setting the handler marks a dirty bit and requests
 * a rebind. executeBindings then reads and clears the bits under the object lock and gives six
 * views one shared click listener that forwards to the handler. With no handler, the same views
 * get a null listener, so taps on them do nothing. The handler is the only bound variable, and no
 * observable fields are tracked.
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

import com.didi.bubble.activity.BB_EditUserActivity;
import com.xiaoviq.enwwdv.R;

public class BbActivityEditUserBindingImpl extends BbActivityEditUserBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views reached only by id go to fixed slots 7 to 11 of the bindings array; slot 0 is the
        // root, and slots 1 to 6 are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.infoLl, 7);
        sViewsWithIds.put(R.id.headPhoto, 8);
        sViewsWithIds.put(R.id.nick, 9);
        sViewsWithIds.put(R.id.sex, 10);
        sViewsWithIds.put(R.id.sign, 11);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    // listeners
    @Nullable
    public EditHandlerClickListener mHandlerOnClickAndroidViewViewOnClickListener;

    public BbActivityEditUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the size of the array mapBindings fills, one slot per view this binding keeps,
        // indexed 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public BbActivityEditUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[10]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[11]
            , (RelativeLayout) bindings[5]
            );
        // Clearing the tags drops the markers mapBindings used to find these views, so the tag is
        // free for other use.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.nicknameRow.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.genderRow.setTag(null);
        this.birthdayRow.setTag(null);
        this.phoneRow.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start value with the invalidate bit, so the first
        // bind always reaches the listener branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because a full rebind already covers whatever the
                // handler bit would trigger.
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
        // Id 5 is the same id setHandler passes to notifyPropertyChanged. A value of another type
        // under this id throws ClassCastException, and any other id returns false so the caller
        // knows it was not taken.
        if (5 == variableId) {
            setHandler((BB_EditUserActivity.EditHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable BB_EditUserActivity.EditHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // This lock pairs with the snapshot-and-clear in executeBindings, so a handler set
            // during a bind leaves its bit for the next pass and is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
        BB_EditUserActivity.EditHandler handler = mHandler;
        View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        // Either bit 0x1 (handler set) or bit 0x2 (full invalidate) rebuilds the listener. For
        // example, a new binding has flags 0x2 and no handler, so the listener stays null. A later
        // setHandler(h) gives flags 0x1, and the stub is created once and then reused, with its
        // value updated, on each later pass.
        if ((dirtyFlags & 0x3L) != 0) {

                if (handler != null) {
                    // read handler::onClick(android.view.View)
                    handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new EditHandlerClickListener()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootLayout.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.titleView.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.nicknameRow.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.genderRow.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.birthdayRow.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.phoneRow.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class EditHandlerClickListener implements View.OnClickListener{
        public BB_EditUserActivity.EditHandler value;
        public EditHandlerClickListener setValue(BB_EditUserActivity.EditHandler value) {
            this.value = value;
            // For a null handler this returns null rather than the stub, so views get no listener
            // and onClick never runs with a null value.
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
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
