/*
 * Abstract binding for a screen with a bottom navigation bar. It exposes only the
 * EasyNavigationBar view; the FrameLayout argument is accepted but not stored.
 */
package com.didi.bubble.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.next.easynavigation.view.EasyNavigationBar;

public abstract class BbActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final EasyNavigationBar easyNavigationBar;

    public BbActivityMainBinding(
        Object _bindingComponent,
        View _root, int _localFieldCount
        , FrameLayout bannerAD
        , EasyNavigationBar easyNavigationBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.easyNavigationBar = easyNavigationBar;
    }
}
