/*
 * Callbacks an auto-login screen implements to receive the parsed login or the failure message.
 */
package com.didi.bubble.mvp.autoLogin;

import com.miriria.base_self_innovate.model.LoginResponse;

import base.common.core.mvp.BaseView;

public interface AutoLoginViews extends BaseView {
  void loginSuccess(LoginResponse loginResponse);

  void loginFailed(String error);
}
