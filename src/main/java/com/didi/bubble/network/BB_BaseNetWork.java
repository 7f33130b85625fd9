package com.didi.bubble.network;

import com.miriria.module_vip.network.NetWork;

import app.common.core.config.AppConfig;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the circle and login APIs on the checked API address, with RxJava 2 Observables and the
 * same client, timeouts and answer decoding as module_vip's NetWork.
 */
public class BB_BaseNetWork {
    private static final BB_BaseNetWork INSTANCE = new BB_BaseNetWork();

    public static BB_BaseNetWork getInstance() {
        return INSTANCE;
    }

    public <T> T createService(Class<T> service) {
        return NetWork.getRetrofit(AppConfig.url).newBuilder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(service);
    }
}
