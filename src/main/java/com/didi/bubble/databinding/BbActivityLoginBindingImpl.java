/*
 * Binds the login layout's handler to three text views. The constructor fills five slots from
 * binding tags and one id lookup, then schedules a first bind. setLoginHandler sets a dirty bit
 * and requests a rebind, and executeBindings builds or reuses one click stub that forwards taps to
 * the handler. When the handler is null, the views get a null listener instead.
 */
package com.didi.bubble.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.xiaoviq.enwwdv.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.didi.bubble.activity.BB_LoginActivity;

public class BbActivityLoginBindingImpl extends BbActivityLoginBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the checkbox is found by id, in slot 4; slots 0 to 3 come from binding tags.
        sViewsWithIds.put(R.id.checkbox, 4);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    // listeners
    @Nullable
    public LoginHandlerClickListener mHandlerOnClickAndroidViewViewOnClickListener;

    public BbActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BbActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: registerText comes from slot 2, forgetPwdText
        // from slot 1 and loginButton from slot 3.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (CheckBox) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // Only views located through binding tags have those tags cleared; the checkbox, found by
        // id, is left as is.
        this.registerText.setTag(null);
        this.forgetPwdText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate uses bit 0x2 and leaves bit 0x1 for setLoginHandler to set.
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
        // Variable id 16 matches the id that setLoginHandler passes to notifyPropertyChanged; any
        // other id returns false.
        if (16 == variableId) {
            setLoginHandler((BB_LoginActivity.LoginHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginHandler(@Nullable BB_LoginActivity.LoginHandler LoginHandler) {
        this.mLoginHandler = LoginHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        // The rebind is only scheduled here; views change when executeBindings runs, not during
        // this call.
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
        BB_LoginActivity.LoginHandler loginHandler = mLoginHandler;
        View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        // For example, setLoginHandler(null) sets bit 0x1, the null check below skips the stub,
        // and all three views get a null listener, which removes any earlier one.
        if ((dirtyFlags & 0x3L) != 0) {

                if (loginHandler != null) {
                    // read handler::onClick(android.view.View)
                    handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new LoginHandlerClickListener()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(loginHandler));
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The checkbox is not given this listener; only these three text views forward taps to
            // the handler.
            this.registerText.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.forgetPwdText.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.loginButton.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class LoginHandlerClickListener implements View.OnClickListener{
        public BB_LoginActivity.LoginHandler value;
        public LoginHandlerClickListener setValue(BB_LoginActivity.LoginHandler value) {
            this.value = value;
            // A null handler yields a null listener rather than a stub that would throw when
            // clicked.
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
        flag 0 (0x1L): loginHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
