/*
 * Abstract binding for a list screen. It exposes the add button, the list, the empty-state hint
 * and the title, plus the handler variable that the implementing class turns into a click
 * listener.
 */
package com.didi.bubble.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.bubble.activity.BB_MyReleaseActivity;

public abstract class BbActivityMyReleaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addReleaseLayout;
    @NonNull
    public final RecyclerView releaseList;
    @NonNull
    public final TextView emptyHint;
    @NonNull
    public final TextView titleText;
    // variables
    @Bindable
    public BB_MyReleaseActivity.MyReleaseHandler mMyReleaseHandler;

    public BbActivityMyReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout addReleaseLayout
        , RecyclerView releaseList
        , TextView emptyHint
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addReleaseLayout = addReleaseLayout;
        this.releaseList = releaseList;
        this.emptyHint = emptyHint;
        this.titleText = titleText;
    }
    /**
     * The implementation attaches the handler only to addReleaseLayout; the list, hint and title
     * are not bound by it.
     */
    public abstract void setMyReleaseHandler(@Nullable BB_MyReleaseActivity.MyReleaseHandler MyReleaseHandler);
}
