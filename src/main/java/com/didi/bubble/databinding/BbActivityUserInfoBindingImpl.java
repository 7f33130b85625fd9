/*
 * Wires the user-info screen's back image and title text to a UserInfoHandler's onClick. The head
 * photo, nick, sex, sign, list and no-data views are found by id and bound to nothing. A handler
 * that arrives through setHandler or setVariable sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll at construction sets bit 0x2. executeBindings takes and zeroes the flags under the
 * lock. When either bit is set, it puts one shared listener on both clickable views, or clears
 * them when the handler is null.
 */
package com.didi.bubble.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.bubble.activity.BB_UserInfoActivity;
import com.xiaoviq.enwwdv.R;

public class BbActivityUserInfoBindingImpl extends BbActivityUserInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only two views carry binding tags, at slots 1 and 2, so the seven id-only views fill
        // slots 3 to 9.
        sViewsWithIds.put(R.id.headPhoto, 3);
        sViewsWithIds.put(R.id.nick, 4);
        sViewsWithIds.put(R.id.sexLl, 5);
        sViewsWithIds.put(R.id.sexImg, 6);
        sViewsWithIds.put(R.id.sign, 7);
        sViewsWithIds.put(R.id.RCV, 8);
        sViewsWithIds.put(R.id.noData, 9);
    }
    /**
     * Root from slot 0, kept outside the base class, which receives only child views.
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Built once, on the first rebind with a handler, and then rebound to whatever handler is
     * current.
     */
    public UserInfoClickListener clickListener;
    /**
     * 0x1 marks a new handler and 0x2 a full rebind; any nonzero value means bindings are pending.
     */
    public  long mDirtyFlags = -1L;
    public BbActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots run from the root at 0 to the no-data view at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 8, the list, is passed first because the base constructor's parameter order, not the
     * slot order, decides where each cast goes.
     */
    public BbActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[8]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[7]
            );
        // Only the two tagged views and the root have tags to clear.
        this.backImage.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set so the first executeBindings sets the listeners, null or not.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2; a pending 0x1 is not needed because executeBindings masks both
     * bits together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings has copied and zeroed the flags under the same lock.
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
            setHandler((BB_UserInfoActivity.UserInfoHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit, so the coming rebind reads this handler. Null
     * removes both listeners on that rebind.
     */
    @Override
    public void setHandler(@Nullable BB_UserInfoActivity.UserInfoHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so changes are never handled here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: setHandler(h) leaves flags at 0x1. This pass binds h into the shared listener and
     * sets it on the back image and the title text.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BB_UserInfoActivity.UserInfoHandler handler = this.mHandler;
        View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        // Without a handler the listener variable stays null, and both views lose their listeners
        // in the next block.
        if (((dirtyFlags & 0x3L) != 0) && handler != null) {
            // read handler::onClick
            handlerOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new UserInfoClickListener()) : clickListener).bind(handler));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.backImage.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.titleText.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards a click, with its view, to the stored UserInfoHandler; the two clickable views
     * share this instance.
     */
    public static class UserInfoClickListener implements View.OnClickListener{
        public BB_UserInfoActivity.UserInfoHandler value;
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0); 
        }

        /**
         * Gives null for a null handler, so the views end up with no listener at all.
         */
        public BbActivityUserInfoBindingImpl.UserInfoClickListener bind(BB_UserInfoActivity.UserInfoHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
