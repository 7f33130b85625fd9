/*
 * Abstract binding for the mood-posting layout. It stores thirteen views the implementing class
 * has already located and declares one bindable handler variable. The class itself never reads the
 * handler or attaches listeners; it only holds references for callers and for the subclass that
 * implements setReleaseMoodHandler.
 */
package com.didi.bubble.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.bubble.activity.BB_ReleaseMoodActivity;

public abstract class BbActivityReleaseMoodBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final ImageView addPhotoIcon;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final RelativeLayout locationLayout;
    @NonNull
    public final RelativeLayout moodLayout;
    @NonNull
    public final RecyclerView photoList;
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final RelativeLayout privacyLayout;
    @NonNull
    public final RelativeLayout tagLayout;
    @NonNull
    public final RelativeLayout emojiLayout;
    @NonNull
    public final RelativeLayout timeLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    // variables
    @Bindable
    public BB_ReleaseMoodActivity.ReleaseMoodHandler mReleaseMoodHandler;

    public BbActivityReleaseMoodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backIcon
        , TextView submitText
        , ImageView addPhotoIcon
        , EditText contentEdit
        , RelativeLayout locationLayout
        , RelativeLayout moodLayout
        , RecyclerView photoList
        , CardView cardContainer
        , RelativeLayout privacyLayout
        , RelativeLayout tagLayout
        , RelativeLayout emojiLayout
        , RelativeLayout timeLayout
        , RelativeLayout footerLayout
        ) {
        // _localFieldCount is passed to ViewDataBinding, which sizes its tracking of observable
        // fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.submitText = submitText;
        this.addPhotoIcon = addPhotoIcon;
        this.contentEdit = contentEdit;
        this.locationLayout = locationLayout;
        this.moodLayout = moodLayout;
        this.photoList = photoList;
        this.cardContainer = cardContainer;
        this.privacyLayout = privacyLayout;
        this.tagLayout = tagLayout;
        this.emojiLayout = emojiLayout;
        this.timeLayout = timeLayout;
        this.footerLayout = footerLayout;
    }
    /**
     * This is the abstract setter for the one bindable variable, mReleaseMoodHandler; this class
     * declares the field but never uses it.
     */
    public abstract void setReleaseMoodHandler(@Nullable BB_ReleaseMoodActivity.ReleaseMoodHandler ReleaseMoodHandler);
}
