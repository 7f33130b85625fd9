/*
 * Abstract base of the settings screen binding: a subclass passes the views into the constructor
 * and implements setHandler. Six views are stored in fields of the same name. The flHead argument
 * is accepted but kept in no field, and mHandler holds the handler the click wiring uses.
 */
package com.didi.bubble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.didi.bubble.activity.BB_SettingActivity;

/**
 * Holds the settings screen views and its handler. The concrete binding wires the clicks of the
 * five tagged views (back, agreement, privacy, logout, exit).
 */
public abstract class BbActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout accountLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView cacheLayout;
    @NonNull
    public final RelativeLayout privacyLayout;
    @NonNull
    public final TextView versionText;
    // variables
    @Bindable
    public BB_SettingActivity.SettingHandler mHandler;

    /**
     * A subclass must pass views in this order; accountLayout, flHead and privacyLayout are all
     * RelativeLayouts, so a swap among them would compile but bind the wrong view.
     */
    public BbActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout accountLayout
        , ImageView avatarImage
        , TextView nameText
        , RelativeLayout flHead
        , TextView cacheLayout
        , RelativeLayout privacyLayout
        , TextView versionText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountLayout = accountLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.cacheLayout = cacheLayout;
        this.privacyLayout = privacyLayout;
        this.versionText = versionText;
    }

    /**
     * Receives the activity's SettingHandler for the tagged views' clicks; the annotation allows
     * null.
     */
    public abstract void setHandler(@Nullable BB_SettingActivity.SettingHandler Handler);
}
