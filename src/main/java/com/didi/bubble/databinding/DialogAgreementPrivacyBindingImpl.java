/*
 * Sends clicks on all four text views of the agreement dialog to one AgreementHandler through a
 * reused listener. With sViewsWithIds null, mapBindings fills five slots from tagged views: 0 the
 * root CardView, 1 cancel, 2 agree, 3 message and 4 title. These match the base constructor's
 * title, message, agree, cancel order. setAgreementHandler and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings reads and clears them under the lock. When
 * either bit is set, it puts the current listener, or null, on the four views.
 */
package com.didi.bubble.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.didi.bubble.dialog.AgreementPrivacyDialog;

public class DialogAgreementPrivacyBindingImpl extends DialogAgreementPrivacyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created on the first pass that has a handler and reused afterwards; later passes only
     * replace its handler.
     */
    public AgreementClickListener clickListener;
    @NonNull
    public final CardView rootView;

    public DialogAgreementPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogAgreementPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.agreeText.setTag(null);
        this.cancelText.setTag(null);
        this.messageText.setTag(null);
        this.rootView = (CardView) bindings[0];
        this.rootView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 1 alone. Since 0x2 & 0x3 = 2 in
                // executeBindings, the first pass rewires the four views, with a null listener if
                // no handler has been set.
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
        // 6 is the binding variable id of the agreement handler
        if (6 == variableId) {
            setAgreementHandler((AgreementPrivacyDialog.AgreementHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgreementHandler(@Nullable AgreementPrivacyDialog.AgreementHandler AgreementHandler) {
        this.mAgreementHandler = AgreementHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the property are told now, while the views change only when executeBindings
        // runs after the requested rebind.
        notifyPropertyChanged(6);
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
        AgreementPrivacyDialog.AgreementHandler agreementHandler = mAgreementHandler;
        AgreementClickListener agreementClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null handler leaves the listener null, which removes click handling from the four
            // views.
            if (agreementHandler != null) {
                agreementClickListener = (((clickListener == null) ? (clickListener = new AgreementClickListener()) : clickListener).setHandler(agreementHandler));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.agreeText.setOnClickListener(agreementClickListener);
            this.cancelText.setOnClickListener(agreementClickListener);
            this.messageText.setOnClickListener(agreementClickListener);
            this.titleText.setOnClickListener(agreementClickListener);
        }
    }
    // forwards clicks to the bound handler
    public static class AgreementClickListener implements View.OnClickListener{
        public AgreementPrivacyDialog.AgreementHandler value;
        public AgreementClickListener setHandler(AgreementPrivacyDialog.AgreementHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Calls the handler stored by setHandler and passes on the clicked view, so one
            // handler serves all four views.
            this.value.onClick(view); 
        }
    }
    // bit 0: agreement handler changed, bit 1: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
