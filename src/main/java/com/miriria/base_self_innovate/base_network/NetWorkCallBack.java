package com.miriria.base_self_innovate.base_network;

import rx.Subscriber;

/**
 * Bridges a request's Rx stream to a BaseCallBack: start and end, a success for codes 0 and 1000,
 * and a failure with the server's or the error's message otherwise.
 */
public class NetWorkCallBack {
    public BaseCallBack callBack;

    public NetWorkCallBack(BaseCallBack callBack) {
        this.callBack = callBack;
    }

    public Subscriber<NetWordResult> getNetWorkSubscriber() {
        return new Subscriber<NetWordResult>() {
            @Override
            public void onStart() {
                callBack.onBegin();
            }

            @Override
            public void onNext(NetWordResult netWordResult) {
                if (netWordResult.getCode() == 0 || netWordResult.getCode() == 1000) {
                    callBack.onSuccess(netWordResult);
                } else {
                    callBack.onFail(netWordResult, netWordResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onEnd();
                callBack.onFail(null, e.getMessage());
            }

            @Override
            public void onCompleted() {
                callBack.onEnd();
            }
        };
    }

    public interface BaseCallBack {
        void onBegin();

        void onEnd();

        void onFail(NetWordResult netWordResult, String msg);

        void onSuccess(NetWordResult netWordResult);
    }
}
