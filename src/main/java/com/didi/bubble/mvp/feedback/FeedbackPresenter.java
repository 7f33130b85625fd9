/*
 * Submits feedback text with a mobile number and tells a FeedbackView the outcome. Success calls
 * onFeedback, and failure calls onMessageShow with the error text. Begin, end, start and stop are
 * empty, so the view gets no loading callbacks.
 */
package com.didi.bubble.mvp.feedback;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.module_vip.network.NetWorkRequest;

import base.common.core.mvp.BasePresenter;

public class FeedbackPresenter implements BasePresenter {
  public FeedbackView feedbackView;

  public FeedbackPresenter(FeedbackView feedbackView) {
    this.feedbackView = feedbackView;
  }

  /**
   * Both strings go to the request as given, with no length or format check here.
   */
  public void feedBack(String content, String mobile){
    NetWorkRequest.feedback(content, mobile, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
      @Override
      public void onBegin() {

      }

      @Override
      public void onEnd() {

      }

      @Override
      public void onFail(NetWordResult netWordResult, String s) {
        feedbackView.onMessageShow(s);
      }

      @Override
      public void onSuccess(NetWordResult netWordResult) {
        feedbackView.onFeedback();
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
