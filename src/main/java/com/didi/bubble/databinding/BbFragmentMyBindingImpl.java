/*
 * Routes clicks from fifteen views to one MyHandler through a single shared listener. The view
 * constructor fills a twenty-slot array: slot 0 is the root LinearLayout, slots 1 to 15 are found
 * by tag, and slots 16 to 19 come from the ids in sViewsWithIds. The array constructor passes
 * nineteen of them to the base class in its parameter order, then resets the tags of the fifteen
 * clickable views and the root. setMyHandler and invalidateAll mark bits in mDirtyFlags and
 * request a rebind. executeBindings then installs the current listener, or null, on all fifteen
 * views.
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

import com.didi.bubble.fragment.BB_MyFragment;
import com.xiaoviq.enwwdv.R;

public class BbFragmentMyBindingImpl extends BbFragmentMyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The views in slots 16 to 19 do not have their tags reset by the constructor and never
        // receive a listener in executeBindings.
        sViewsWithIds.put(R.id.sexImg, 16);
        sViewsWithIds.put(R.id.tv_vip_time, 17);
        sViewsWithIds.put(R.id.img_tag, 18);
        sViewsWithIds.put(R.id.version, 19);
    }
    public MyClickListener clickListener;
    @NonNull
    public final LinearLayout rootLayout;

    public BbFragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 20 must exceed the largest slot number, 19, so that mapBindings has room for
        // every view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public BbFragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[11]
            , (ImageView) bindings[6]
            , (TextView) bindings[14]
            , (RelativeLayout) bindings[10]
            , (ImageView) bindings[2]
            , (ImageView) bindings[18]
            , (TextView) bindings[15]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[13]
            , (ImageView) bindings[1]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (RelativeLayout) bindings[7]
            );
        this.accountLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.settingsImage.setTag(null);
        this.tagImage.setTag(null);
        this.vipLayout.setTag(null);
        this.inviteLayout.setTag(null);
        this.cacheLayout.setTag(null);
        this.cacheText.setTag(null);
        this.logoutLayout.setTag(null);
        this.menuLayout.setTag(null);
        this.arrowImage.setTag(null);
        this.sexImage.setTag(null);
        this.contactLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, replacing the all-ones initial value, so the first pass rewires
                // every clickable view.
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
        // 9 is the binding variable id of the "my" handler
        if (9 == variableId) {
            setMyHandler((BB_MyFragment.MyHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyHandler(@Nullable BB_MyFragment.MyHandler MyHandler) {
        this.mMyHandler = MyHandler;
        synchronized(this) {
            // ORing in bit 0 keeps an earlier pending full rebind until executeBindings consumes
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BB_MyFragment.MyHandler myHandler = mMyHandler;
        MyClickListener myClickListener = null;

        // With no handler the listener stays null, so the block below removes any listener set
        // earlier. With a handler, the cached MyClickListener is created once and pointed at the
        // new handler.
        if ((dirtyFlags & 0x3L) != 0) {
            if (myHandler != null) {
                myClickListener = (((clickListener == null) ? (clickListener = new MyClickListener()) : clickListener).setHandler(myHandler));
            }
        }
        // Both bits share the 0x3 mask. For example, flags 0x1 after setMyHandler give 0x1 & 0x3 =
        // 1, so all fifteen views are rewired even though only the handler changed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.accountLayout.setOnClickListener(myClickListener);
            this.avatarImage.setOnClickListener(myClickListener);
            this.nameText.setOnClickListener(myClickListener);
            this.settingsImage.setOnClickListener(myClickListener);
            this.tagImage.setOnClickListener(myClickListener);
            this.vipLayout.setOnClickListener(myClickListener);
            this.phoneText.setOnClickListener(myClickListener);
            this.inviteLayout.setOnClickListener(myClickListener);
            this.cacheLayout.setOnClickListener(myClickListener);
            this.cacheText.setOnClickListener(myClickListener);
            this.logoutLayout.setOnClickListener(myClickListener);
            this.menuLayout.setOnClickListener(myClickListener);
            this.arrowImage.setOnClickListener(myClickListener);
            this.sexImage.setOnClickListener(myClickListener);
            this.contactLayout.setOnClickListener(myClickListener);
        }
    }
    // forwards clicks to the bound handler
    public static class MyClickListener implements View.OnClickListener{
        public BB_MyFragment.MyHandler value;
        /**
         * Returns null for a null handler so the result can go straight to setOnClickListener. In
         * this class it is only called with a non-null handler.
         */
        public MyClickListener setHandler(BB_MyFragment.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // All fifteen wired views reach this same handler method; only the View argument
            // differs between them.
            this.value.onClick(view); 
        }
    }
    // bit 0: handler changed, bit 1: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
