/*
 * Abstract base of the mine tab binding. A subclass passes nineteen views, and the constructor
 * stores them in twenty-three fields whose names mostly differ from the parameter names. Five
 * views land in two fields each: headPhoto, nick, sexLl, sign and vipLl. The imgTag argument is
 * kept in no field. setMyHandler receives the fragment's MyHandler, which mMyHandler holds.
 */
package com.didi.bubble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.didi.bubble.fragment.BB_MyFragment;

/**
 * Holds the mine tab views and its handler. The concrete binding wires the clicks of the fifteen
 * tagged views; the fragment reads some of the same views under a second name (headPhoto, nick,
 * sign, sexBg, vipEntrance).
 */
public abstract class BbFragmentMyBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout accountLayout;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView cacheText;
    @NonNull
    public final RelativeLayout contactLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView headPhoto;
    @NonNull
    public final TextView tagImage;
    @NonNull
    public final RelativeLayout inviteLayout;
    @NonNull
    public final RelativeLayout menuLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView nick;
    @NonNull
    public final RelativeLayout cacheLayout;
    @NonNull
    public final RelativeLayout logoutLayout;
    @NonNull
    public final ImageView settingsImage;
    @NonNull
    public final ImageView sexIcon;
    @NonNull
    public final LinearLayout sexImage;
    @NonNull
    public final LinearLayout sexBg;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView sign;
    @NonNull
    public final TextView vipTime;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final RelativeLayout vipLayout;
    @NonNull
    public final RelativeLayout vipEntrance;
    // variables
    @Bindable
    public BB_MyFragment.MyHandler mMyHandler;

    /**
     * A subclass must pass views in this order; many neighbours share a type, so a swap would
     * compile but bind the wrong view.
     */
    public BbFragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout agreement
        , ImageView edit
        , TextView exit
        , RelativeLayout feedback
        , ImageView headPhoto
        , ImageView imgTag
        , TextView logout
        , RelativeLayout myDynamic
        , RelativeLayout myMood
        , TextView nick
        , RelativeLayout privacy
        , RelativeLayout rlTousu
        , ImageView setting
        , ImageView sexImg
        , LinearLayout sexLl
        , TextView sign
        , TextView tvVipTime
        , TextView version
        , RelativeLayout vipLl
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the parameter on the right, not the one with its own name:
        // accountLayout is the agreement view, cacheLayout the privacy view, and logoutLayout the
        // rlTousu view.
        this.accountLayout = agreement;
        this.arrowImage = edit;
        this.cacheText = exit;
        this.contactLayout = feedback;
        this.avatarImage = headPhoto;
        // avatarImage and headPhoto both refer to the same ImageView, so a change through either
        // one shows in both.
        this.headPhoto = headPhoto;
        // tagImage is the logout TextView, and cacheText above it is the exit TextView.
        this.tagImage = logout;
        this.inviteLayout = myDynamic;
        this.menuLayout = myMood;
        this.nameText = nick;
        // nameText and nick both hold the same TextView.
        this.nick = nick;
        this.cacheLayout = privacy;
        this.logoutLayout = rlTousu;
        this.settingsImage = setting;
        this.sexIcon = sexImg;
        this.sexImage = sexLl;
        // sexImage and sexBg both hold the sexLl layout.
        this.sexBg = sexLl;
        this.phoneText = sign;
        // phoneText and sign both hold the same TextView.
        this.sign = sign;
        this.vipTime = tvVipTime;
        this.versionText = version;
        this.vipLayout = vipLl;
        // vipLayout and vipEntrance both hold vipLl.
        this.vipEntrance = vipLl;
    }

    /**
     * Receives the fragment's MyHandler for the tagged views' clicks; the annotation allows null.
     */
    public abstract void setMyHandler(@Nullable BB_MyFragment.MyHandler MyHandler);
}
