/*
 * Loads configuration data with a parameter map from the caller and passes the request's callbacks
 * on to a ConfigDataView. Begin and end drive the view's onBegin and onFinish. A failure passes
 * its message to getDataFailed, and a success parses the result data into a ConfigResponse for
 * getDataSuccess. start and stop call the same view hooks without sending anything.
 */
package com.didi.bubble.mvp.config;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.model.ConfigResponse;
import com.miriria.module_vip.network.NetWorkRequest;

import base.common.core.mvp.BasePresenter;
import base.common.core.utils.JsonUtil;
import app.common.core.utils.LogUtil;

import java.util.Map;

public class ConfigDataPresenter implements BasePresenter {
    public ConfigDataView configDataView;

    public ConfigDataPresenter(ConfigDataView configDataView) {
        this.configDataView = configDataView;
    }

    /**
     * The map goes straight to the request; this class neither reads nor changes it.
     */
    public void getConfigData(Map<String, String> map) {
        NetWorkRequest.loadConfigData(map, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {

            @Override
            public void onBegin() {
                configDataView.onBegin();
            }

            @Override
            public void onEnd() {
                configDataView.onFinish();
            }

            @Override
            public void onFail(NetWordResult netWordResult, String s) {
                // The full result is logged as JSON before the failure message goes to the view.
                LogUtil.print("config  fail:" + JsonUtil.toJson(netWordResult));
                configDataView.getDataFailed(s);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                LogUtil.print("config:" + JsonUtil.toJson(netWordResult));
                ConfigResponse configResponse = JsonUtil.fromJson(netWordResult.getData(), ConfigResponse.class);
                configDataView.getDataSuccess(configResponse);
            }
        }));
    }

    @Override
    public void start() {
        configDataView.onBegin();
    }

    @Override
    public void stop() {
        configDataView.onFinish();
    }
}
