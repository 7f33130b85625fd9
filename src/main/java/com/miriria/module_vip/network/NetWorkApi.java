/*
 * Declares the server's form POST endpoints as a Retrofit interface, with their paths kept in Api.
 * Each call sends the given map as url-encoded form fields and returns an Observable of
 * NetWordResult, which NetWork's Gson converter builds from the response.
 */
package com.miriria.module_vip.network;

import com.miriria.base_self_innovate.base_network.NetWordResult;

import app.common.core.config.AppConfig;

import java.util.Map;

import rx.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NetWorkApi {

    /**
     * The paths start with a slash, so Retrofit resolves them from the host root of BASE_API and
     * drops any path segment in BASE_API.
     */
    class Api {
        /**
         * NetWork.getApi passes this to getRetrofit as the base URL that the paths below are
         * resolved against.
         */
        public static final String BASE_API = AppConfig.url;
        //根据用户id获取用户信息
        public static final String USER_GET = "/api/user/get";
        //获取会员商品
        public static final String PAY_VIP_ITEM = "/api/pay/getVipItem";
        public static final String PAY_ORDER = "/api/pay/order";
        public static final String INPUT_PHONE = "/api/user/bill/phone";
        public static final String CONFIG = "/api/config";
        public static final String AUTO_LOGIN = "/api/user/autoLogin";
        public static final String CANCELLATION = "/api/user/cancellation";
        public static final String FEEDBACK = "/api/feedback";
    }

    /**
     * No request is sent until the returned Observable is subscribed, which
     * NetWorkRequest.addObservable does.
     */
    @FormUrlEncoded
    @POST(Api.USER_GET)
    Observable<NetWordResult> userGet(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST(Api.PAY_VIP_ITEM)
    Observable<NetWordResult> getVipItem(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(Api.PAY_ORDER)
    Observable<NetWordResult> payOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(Api.INPUT_PHONE)
    Observable<NetWordResult> inputPhone(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(Api.CONFIG)
    Observable<NetWordResult> loadConfigData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(Api.AUTO_LOGIN)
    Observable<NetWordResult> autoLogin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(Api.CANCELLATION)
    Observable<NetWordResult> cancellation(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(Api.FEEDBACK)
    Observable<NetWordResult> feedback(@FieldMap Map<String, String> map);
}
