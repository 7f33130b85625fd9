/*
 * Abstract binding for the login layout. It holds the four views that callers use directly and the
 * handler variable, which the implementing class turns into click listeners when setLoginHandler
 * is called.
 */
package com.didi.bubble.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.didi.bubble.activity.BB_LoginActivity;

public abstract class BbActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView registerText;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final TextView forgetPwdText;
    @NonNull
    public final TextView loginButton;
    // variables
    @Bindable
    public BB_LoginActivity.LoginHandler mLoginHandler;

    public BbActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView registerText
        , CheckBox agreeCheckBox
        , TextView forgetPwdText
        , TextView loginButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.registerText = registerText;
        this.agreeCheckBox = agreeCheckBox;
        this.forgetPwdText = forgetPwdText;
        this.loginButton = loginButton;
    }
    /**
     * The implementation stores the handler, marks it dirty and requests a rebind; passing null
     * removes the click listeners on the next bind.
     */
    public abstract void setLoginHandler(@Nullable BB_LoginActivity.LoginHandler LoginHandler);
}
