/*
 * Fetches one user's details for a freeze check and reports the outcome to a FreezeView. Begin and
 * end map to onBegin and onFinish. A failed request and a success carrying any code other than 0
 * or 1000 both end in getUserFreezeFailed, so the view has a single failure path. start and stop
 * call the same view hooks directly.
 */
package com.didi.bubble.mvp.freeze;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.model.vo.UserDetailResponse;
import com.miriria.module_vip.network.NetWorkRequest;

import base.common.core.mvp.BasePresenter;
import base.common.core.utils.JsonUtil;
import app.common.core.utils.LogUtil;

public class FreezePresenter implements BasePresenter {
    public FreezeView freezeView;

    public FreezePresenter(FreezeView freezeView) {
        this.freezeView = freezeView;
    }

    /**
     * Both ids are passed unchanged to NetWorkRequest.getUser.
     */
    public void getUser(long currentUserId, long userId) {
        NetWorkRequest.getUser(currentUserId, userId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                freezeView.onBegin();
            }

            @Override
            public void onEnd() {
                freezeView.onFinish();
            }

            @Override
            public void onFail(NetWordResult netWordResult, String s) {
                LogUtil.print("getUser  fail:" + JsonUtil.toJson(netWordResult));
                freezeView.getUserFreezeFailed(s);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // Codes 0 and 1000 both count as success
                if (netWordResult.getCode() == 0 ||
                        netWordResult.getCode() == 1000) {
                    // For example, a result with code 1000 is logged here and its data is parsed
                    // into a UserDetailResponse, while code 500 would take the else branch.
                    LogUtil.print("getUser  success:" + JsonUtil.toJson(netWordResult));
                    UserDetailResponse userDetailResponse = JsonUtil.fromJson(netWordResult.getData(), UserDetailResponse.class);
                    freezeView.getUserFreezeSucc(userDetailResponse);

                } else {
                    LogUtil.print("getUser  fail:" + JsonUtil.toJson(netWordResult));
                    // Here the message is taken from the result itself, not from the callback's
                    // second argument as in onFail.
                    freezeView.getUserFreezeFailed(netWordResult.getMessage());

                }
            }
        }));
    }

    @Override
    public void start() {
        freezeView.onBegin();
    }

    @Override
    public void stop() {
        freezeView.onFinish();
    }
}
