/*
 * Abstract base of the release screen binding: a concrete subclass passes the views into the
 * constructor and implements setReleaseHandler. The constructor stores six views; its typeText
 * argument is accepted but kept in no field. mboundView2 is the preview image that the activity
 * loads and clears, and mReleaseHandler holds the handler given through setReleaseHandler.
 */
package com.didi.bubble.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.didi.bubble.activity.BB_ReleaseActivity;

/**
 * Holds the release screen views and its handler. The concrete binding wires five clicks and the
 * text watcher of contentEdit.
 */
public abstract class BbActivityReleaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addressText;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final ImageView mboundView3;
    @NonNull
    public final ImageView mboundView2;
    @NonNull
    public final LinearLayout picRl;
    // variables
    @Bindable
    public BB_ReleaseActivity.ReleaseHandler mReleaseHandler;

    /**
     * A subclass must pass views in this parameter order; ImageViews mboundView3 and mboundView2
     * share a type, so swapping them would still compile but bind the wrong view.
     */
    public BbActivityReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout addressText
        , TextView submitText
        , EditText contentEdit
        , ImageView mboundView3
        , ImageView mboundView2
        , LinearLayout picRl
        , TextView typeText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.submitText = submitText;
        this.contentEdit = contentEdit;
        this.mboundView3 = mboundView3;
        this.mboundView2 = mboundView2;
        this.picRl = picRl;
    }

    /**
     * Receives the activity's ReleaseHandler, whose onClick and onAfterTextChanged the layout's
     * bindings call; the annotation allows null.
     */
    public abstract void setReleaseHandler(@Nullable BB_ReleaseActivity.ReleaseHandler ReleaseHandler);
}
