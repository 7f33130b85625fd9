/*
 * Callbacks a screen implements to receive a user's details or a failure message.
 */
package com.didi.bubble.mvp.freeze;

import com.miriria.base_self_innovate.model.vo.UserDetailResponse;

import base.common.core.mvp.BaseView;

public interface FreezeView extends BaseView {
  void getUserFreezeSucc(UserDetailResponse item);

  void getUserFreezeFailed(String errorMsg);
}
