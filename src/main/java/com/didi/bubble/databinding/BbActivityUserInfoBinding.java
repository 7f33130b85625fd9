/*
 * Abstract base of the user profile screen binding. A subclass passes nine views to the
 * constructor, which keeps each one in the field of the same name, and implements setHandler to
 * store the UserInfoHandler in mHandler. No constructor argument is dropped.
 */
package com.didi.bubble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.bubble.activity.BB_UserInfoActivity;

/**
 * Holds the user profile screen views and its handler. The concrete binding wires the clicks of
 * backImage and titleText.
 */
public abstract class BbActivityUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView moodRecyclerView;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView headImage;
    @NonNull
    public final TextView nickText;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final ImageView sexIcon;
    @NonNull
    public final LinearLayout bgLayout;
    @NonNull
    public final TextView signText;
    // variables
    @Bindable
    public BB_UserInfoActivity.UserInfoHandler mHandler;

    /**
     * A subclass must pass views in this order; several share a type (backImage, headImage and
     * sexIcon are ImageViews, while titleText, nickText, emptyView and signText are TextViews), so
     * a swap would compile but bind the wrong view.
     */
    public BbActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView moodRecyclerView
        , ImageView backImage
        , TextView titleText
        , ImageView headImage
        , TextView nickText
        , TextView emptyView
        , ImageView sexIcon
        , LinearLayout bgLayout
        , TextView signText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moodRecyclerView = moodRecyclerView;
        this.backImage = backImage;
        this.titleText = titleText;
        this.headImage = headImage;
        this.nickText = nickText;
        this.emptyView = emptyView;
        this.sexIcon = sexIcon;
        this.bgLayout = bgLayout;
        this.signText = signText;
    }

    /**
     * Receives the activity's UserInfoHandler for the backImage and titleText clicks; the
     * annotation allows null.
     */
    public abstract void setHandler(@Nullable BB_UserInfoActivity.UserInfoHandler Handler);
}
