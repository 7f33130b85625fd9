/*
 * Callbacks a screen implements to receive parsed configuration or the failure message text.
 */
package com.didi.bubble.mvp.config;

import com.miriria.base_self_innovate.model.ConfigResponse;

import base.common.core.mvp.BaseView;

public interface ConfigDataView extends BaseView {
    void getDataSuccess(ConfigResponse configResponse);

    void getDataFailed(String error);
}
