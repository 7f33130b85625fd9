/*
 * Sets the login layout through data binding and gives it a LoginHandler whose onClick dispatches
 * on the clicked view's id. Login makes no network call here: it only checks the agreement box and
 * then starts BB_SetUserInfoActivity. Both agreement links start the same AgreementTextActivity
 * and differ only in the "title" extra they pass.
 */
package com.didi.bubble.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.didi.bubble.base.BB_BaseActivity;
import com.didi.bubble.databinding.BbActivityLoginBinding;
import com.xiaoviq.enwwdv.R;

/**
 * Login screen: with the agreement box ticked, login opens the profile setup. The two links open
 * the user agreement and the privacy policy.
 */
@Route(path = "/login_register/login")
public class BB_LoginActivity extends BB_BaseActivity {
    /**
     * Set in onCreate; LoginHandler reads the agreement box through it.
     */
    public BbActivityLoginBinding loginBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setLoginHandler, because the binding exists only after setContentView
        // returns.
        loginBinding = DataBindingUtil.setContentView(this, R.layout.bb_activity_login);
        loginBinding.setLoginHandler(new LoginHandler());
        fullScreen(this, true);
    }

    public class LoginHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.login:
                    // With the box unchecked, the user gets a toast asking them to agree first,
                    // and the click stops there.
                    if (!loginBinding.agreeCheckBox.isChecked()) {
                        showToast("请先阅读并同意用户协议和隐私政策");
                        return;
                    }
                    Intent intent = new Intent(getBaseContext(), BB_SetUserInfoActivity.class);
                    startActivity(intent);
                    break;
                case R.id.agreement:
                    intent = new Intent(getBaseContext(), AgreementTextActivity.class);
                    // The title extra is the only thing telling AgreementTextActivity which of the
                    // two texts was asked for.
                    intent.putExtra("title", "用户协议");
                    startActivity(intent);
                    break;
                case R.id.privacy:
                    intent = new Intent(getBaseContext(), AgreementTextActivity.class);
                    intent.putExtra("title", "隐私政策");
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }
}
