/*
 * Binds the release-mood screen's views to one handler object. The handler's onClick receives taps
 * from the back icon, the submit text, the add-photo icon and seven layouts, and its
 * onAfterTextChanged receives edits of the content field. setReleaseMoodHandler or setVariable
 * stores the handler, sets a dirty bit and asks for a rebind. executeBindings later reads and
 * clears the dirty bits under the instance lock and installs or removes the listeners. Two
 * reusable adapter objects forward events to whichever handler was bound last, and the same click
 * adapter instance sits on every clickable view.
 */
package com.didi.bubble.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.bubble.activity.BB_ReleaseMoodActivity;
import com.xiaoviq.enwwdv.R;

public class BbActivityReleaseMoodBindingImpl extends BbActivityReleaseMoodBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding tag are found by id and put at fixed slots of the
        // bindings array: the mood card at 12 and the label list at 13. They come after the root
        // at 0 and the tagged views at 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.moodCard, 12);
        sViewsWithIds.put(R.id.labRCV, 13);
    }
    /**
     * Root of the layout, taken from slot 0 of the bindings array; it is kept here because the
     * base constructor receives only the child views.
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Created on the first rebind that has a handler and reused after that, so a later rebind only
     * swaps the handler it forwards to.
     */
    public ReleaseMoodClickListener clickListener;
    /**
     * Made and reused the same way as the click adapter, but it forwards text edits instead of
     * clicks.
     */
    public AfterTextChangedImpl textWatcher;
    /**
     * Bit 0x1 means the handler changed and bit 0x2 means a full rebind was asked for; any nonzero
     * value means executeBindings still has work. The -1 start value is overwritten by
     * invalidateAll at the end of the constructor.
     */
    public  long mDirtyFlags = -1L;
    public BbActivityReleaseMoodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of length 14 covers slot 0 for the root through slot 13, the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type the base constructor expects in that position. A view of
     * another type fails here with ClassCastException.
     */
    public BbActivityReleaseMoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[11]
            , (ImageView) bindings[1]
            , (EditText) bindings[3]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[7]
            , (RecyclerView) bindings[13]
            , (CardView) bindings[12]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[5]
            );
        // Clears the tag each bound view carried so it could be located in the layout.
        this.backIcon.setTag(null);
        this.submitText.setTag(null);
        this.addPhotoIcon.setTag(null);
        this.contentEdit.setTag(null);
        this.locationLayout.setTag(null);
        this.moodLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.privacyLayout.setTag(null);
        this.tagLayout.setTag(null);
        this.emojiLayout.setTag(null);
        this.timeLayout.setTag(null);
        this.footerLayout.setTag(null);
        // Stores this binding on the root view so the binding can be found from the view later.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings installs listeners even if no
        // handler is ever set.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in, which drops a pending 0x1. Nothing is lost, because
     * executeBindings tests both bits with the same 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that executeBindings uses to clear them. It therefore
     * reports true until the next executeBindings has taken the flags.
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

    /**
     * Any id other than 10 is refused with false. A value that is not a ReleaseMoodHandler throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the BR id of the release mood handler variable
        if (10 == variableId) {
            setReleaseMoodHandler((BB_ReleaseMoodActivity.ReleaseMoodHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler before setting the dirty bit, so the rebind sees the new value. It then
     * notifies observers of id 10 and schedules the rebind. Null is accepted and leads to
     * listeners being cleared.
     */
    @Override
    public void setReleaseMoodHandler(@Nullable BB_ReleaseMoodActivity.ReleaseMoodHandler ReleaseMoodHandler) {
        this.mReleaseMoodHandler = ReleaseMoodHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * This binding observes no fields, so it reports every field change as not handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags and zeroes them inside the lock. A handler set while the rest of this
     * method runs sets a fresh bit and causes another pass instead of being wiped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BB_ReleaseMoodActivity.ReleaseMoodHandler moodHandler = mReleaseMoodHandler;
        View.OnClickListener moodHandlerOnClickAndroidViewViewOnClickListener = null;
        BbActivityReleaseMoodBindingImpl.AfterTextChangedImpl moodHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;

        // With a null handler both listener variables stay null. For example, after
        // setReleaseMoodHandler(null) the flags are 0x1, this block is skipped, and the next block
        // sets null click listeners and a null after-text callback.
        if (((dirtyFlags & 0x3L) != 0) && moodHandler != null) {
            // read ReleaseMoodHandler::onClick
            moodHandlerOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new ReleaseMoodClickListener()) : clickListener).bind(moodHandler));
            // read ReleaseMoodHandler::onAfterTextChanged
            moodHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((textWatcher == null) ? (textWatcher = new AfterTextChangedImpl()) : textWatcher).bind(moodHandler));
        }
        // Runs when either bit is set, with or without a handler, so the views are reset when the
        // handler is removed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.backIcon.setOnClickListener(moodHandlerOnClickAndroidViewViewOnClickListener);
            this.submitText.setOnClickListener(moodHandlerOnClickAndroidViewViewOnClickListener);
            this.addPhotoIcon.setOnClickListener(moodHandlerOnClickAndroidViewViewOnClickListener);
            // Only the after-text callback is given. The before-text and on-text callbacks and the
            // inverse listener are passed as null, so the handler hears about an edit only after
            // the text has changed.
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, moodHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
            this.locationLayout.setOnClickListener(moodHandlerOnClickAndroidViewViewOnClickListener);
            this.moodLayout.setOnClickListener(moodHandlerOnClickAndroidViewViewOnClickListener);
            this.privacyLayout.setOnClickListener(moodHandlerOnClickAndroidViewViewOnClickListener);
            this.tagLayout.setOnClickListener(moodHandlerOnClickAndroidViewViewOnClickListener);
            this.emojiLayout.setOnClickListener(moodHandlerOnClickAndroidViewViewOnClickListener);
            this.timeLayout.setOnClickListener(moodHandlerOnClickAndroidViewViewOnClickListener);
            this.footerLayout.setOnClickListener(moodHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Adapter that forwards each click, together with the clicked view, to the handler held in
     * value.
     */
    public static class ReleaseMoodClickListener implements View.OnClickListener{
        public BB_ReleaseMoodActivity.ReleaseMoodHandler value;
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0); 
        }

        /**
         * Returns null for a null handler, so the caller installs no listener rather than one with
         * nothing to call.
         */
        public BbActivityReleaseMoodBindingImpl.ReleaseMoodClickListener bind(BB_ReleaseMoodActivity.ReleaseMoodHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Adapter that passes the content field's Editable to the handler's onAfterTextChanged after
     * each edit.
     */
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged{
        public BB_ReleaseMoodActivity.ReleaseMoodHandler value;
        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.onAfterTextChanged(arg0); 
        }

        /**
         * Follows the same null rule as the click adapter: a null handler gives a null callback.
         */
        public BbActivityReleaseMoodBindingImpl.AfterTextChangedImpl bind(BB_ReleaseMoodActivity.ReleaseMoodHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /* flag mapping
        flag 0 (0x1L): releaseMoodHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
