/*
 * Screen callback fired once feedback has been accepted.
 */
package com.didi.bubble.mvp.feedback;

import base.common.core.mvp.BaseView;

public interface FeedbackView extends BaseView {
  void onFeedback();
}
