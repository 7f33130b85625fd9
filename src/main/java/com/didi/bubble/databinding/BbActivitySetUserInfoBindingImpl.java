/*
 * Connects the set-user-info screen's views to a SetUserHandler. Eight views, from the outer
 * container to the back layout, send their clicks to the handler's onClick through one shared
 * listener. setHandler or setVariable stores the handler, sets dirty bit 0x1 and asks for a
 * rebind, and invalidateAll, called at the end of construction, sets bit 0x2. executeBindings
 * reads and zeroes the flags under the instance lock. When either bit is set, it installs the
 * shared listener, or clears it when there is no handler. The head photo and the other views found
 * only by id get no listener.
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

import com.didi.bubble.activity.BB_SetUserInfoActivity;
import com.xiaoviq.enwwdv.R;

public class BbActivitySetUserInfoBindingImpl extends BbActivitySetUserInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views go after the tagged ones, at slots 9 to 14. The root takes slot 0 and the
        // tagged views take slots 1 to 8.
        sViewsWithIds.put(R.id.sexLl, 9);
        sViewsWithIds.put(R.id.infoLl, 10);
        sViewsWithIds.put(R.id.headPhoto, 11);
        sViewsWithIds.put(R.id.nick, 12);
        sViewsWithIds.put(R.id.sex, 13);
        sViewsWithIds.put(R.id.sign, 14);
    }
    /**
     * Root view from slot 0. It is not passed to the base class, which holds only the child views.
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Made on the first rebind that has a handler and reused after that; bind swaps the handler it
     * calls.
     */
    public SetUserInfoClickListener clickListener;
    /**
     * Dirty bits: 0x1 means the handler changed and 0x2 means a full rebind. A nonzero value means
     * a rebind is pending.
     */
    public  long mDirtyFlags = -1L;
    public BbActivitySetUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover slot 0 through slot 14, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The cast order must match the base constructor's parameter order. For example, slot 11 is
     * cast to ImageView and becomes headPhoto.
     */
    public BbActivitySetUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[11]
            , (RelativeLayout) bindings[4]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[12]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[14]
            , (RelativeLayout) bindings[7]
            );
        // Tags are cleared only on views that carried binding tags; the id-only views are not
        // touched.
        this.infoContainer.setTag(null);
        this.nickLayout.setTag(null);
        this.nickLabel.setTag(null);
        this.topLayout.setTag(null);
        this.headLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sexValueLayout.setTag(null);
        this.signLayout.setTag(null);
        this.backLayout.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 set, so the first executeBindings runs even without a handler.
        invalidateAll();
    }

    /**
     * Overwrites any pending 0x1 with 0x2. executeBindings treats both bits the same through its
     * 0x3 mask, so nothing is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction, or from any setHandler call, until executeBindings has taken
     * and zeroed the flags.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 5 is handled, and other ids return false. A value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        // 5 is the BR id of the handler variable
        if (5 == variableId) {
            setHandler((BB_SetUserInfoActivity.SetUserHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns the field before marking it dirty, so the rebind reads the new handler. Observers of
     * id 5 are notified before the rebind is requested.
     */
    @Override
    public void setHandler(@Nullable BB_SetUserInfoActivity.SetUserHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so every field change is reported as not handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after setHandler(h) the flags are 0x1. This method copies 0x1, zeroes the field,
     * binds h into the shared listener and sets that listener on all eight views.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BB_SetUserInfoActivity.SetUserHandler handler = this.mHandler;
        View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        // A null handler leaves the listener variable null, so the next block removes the click
        // listeners instead of installing one.
        if (((dirtyFlags & 0x3L) != 0) && handler != null) {
            // read handler::onClick
            handlerOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new SetUserInfoClickListener()) : clickListener).bind(handler));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.infoContainer.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.nickLayout.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.nickLabel.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.topLayout.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.headLayout.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.sexValueLayout.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.signLayout.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.backLayout.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards a click, with its view, to the handler stored in value. The same instance is set on
     * every clickable view.
     */
    public static class SetUserInfoClickListener implements View.OnClickListener{
        public BB_SetUserInfoActivity.SetUserHandler value;
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0); 
        }

        /**
         * Returns itself only for a non-null handler, so a null handler leaves the views with no
         * listener.
         */
        public BbActivitySetUserInfoBindingImpl.SetUserInfoClickListener bind(BB_SetUserInfoActivity.SetUserHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
