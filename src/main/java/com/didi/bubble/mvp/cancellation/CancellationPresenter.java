/*
 * Sends the account cancellation request and reports only its outcome to a CancellationViews.
 * Success calls onCancellation, and failure shows the message through onMessageShow. Begin, end,
 * start and stop do nothing, so the view gets no loading callbacks.
 */
package com.didi.bubble.mvp.cancellation;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.module_vip.network.NetWorkRequest;

import base.common.core.mvp.BasePresenter;

public class CancellationPresenter implements BasePresenter {
  public CancellationViews cancellationViews;

  public CancellationPresenter(CancellationViews cancellationViews) {
    this.cancellationViews = cancellationViews;
  }

  public void cancellation(){
    NetWorkRequest.cancellation(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
      @Override
      public void onBegin() {

      }

      @Override
      public void onEnd() {

      }

      @Override
      public void onFail(NetWordResult netWordResult, String s) {
        // The failure text goes to the general onMessageShow hook from BaseView, because
        // CancellationViews declares no failure method of its own.
        cancellationViews.onMessageShow(s);
      }

      @Override
      public void onSuccess(NetWordResult netWordResult) {
        cancellationViews.onCancellation();
      }
    }));
  }

  @Override
  public void start() {

  }

  @Override
  public void stop() {

  }
}
