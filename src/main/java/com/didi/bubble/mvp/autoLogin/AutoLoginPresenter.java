/*
 * Sends the automatic login request for a user id and passes its callbacks on to an
 * AutoLoginViews. Begin and end map to onBegin and onFinish, a failure passes its message to
 * loginFailed, and a success turns the result data into a LoginResponse for loginSuccess. start
 * and stop call the same view hooks directly, without sending anything.
 */
package com.didi.bubble.mvp.autoLogin;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.module_vip.network.NetWorkRequest;

import base.common.core.mvp.BasePresenter;
import base.common.core.utils.JsonUtil;
import app.common.core.utils.LogUtil;

public class AutoLoginPresenter implements BasePresenter {
  public AutoLoginViews autoLoginViews;

  public AutoLoginPresenter(AutoLoginViews autoLoginViews) {
    this.autoLoginViews = autoLoginViews;
  }

  public void autoLogin(long userId) {
    NetWorkRequest.autoLogin(userId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {

      @Override
      public void onBegin() {
        autoLoginViews.onBegin();
      }

      @Override
      public void onEnd() {
        autoLoginViews.onFinish();
      }

      @Override
      public void onFail(NetWordResult netWordResult, String s) {
        // The whole result is logged as JSON before the view gets the failure message.
        LogUtil.print("autoLogin   fail:" + JsonUtil.toJson(netWordResult));
        autoLoginViews.loginFailed(s);
      }

      @Override
      public void onSuccess(NetWordResult netWordResult) {
        LogUtil.print("autoLogin:" + JsonUtil.toJson(netWordResult));
        // Unlike FreezePresenter, no result code is checked here, so every onSuccess is handed on
        // as a login.
        LoginResponse loginResponse = JsonUtil.fromJson(netWordResult.getData(), LoginResponse.class);
        autoLoginViews.loginSuccess(loginResponse);
      }
    }));
  }

  @Override
  public void start() {
    autoLoginViews.onBegin();
  }

  @Override
  public void stop() {
    autoLoginViews.onFinish();
  }
}
