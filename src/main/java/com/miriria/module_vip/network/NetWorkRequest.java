/*
 * Static helpers that issue the API calls. Each builds a parameter map starting from
 * CommonParams.commonParam, serializes it to JSON and passes that through
 * NetWorkStringUtil.requestString. The result goes out as the single field req, next to the fields
 * of CommonParams.userInfo, which are sent as they are. addObservable then runs the call on the io
 * scheduler and delivers results on the Android main thread to the subscriber from the callback.
 */
package com.miriria.module_vip.network;

import com.miriria.base_self_innovate.base_network.CommonParams;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.NetWorkStringUtil;
import com.miriria.base_self_innovate.base_network.RxUtils;

import base.common.core.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetWorkRequest {
    /**
     * subscribeOn puts the network work on the io scheduler and observeOn moves every subscriber
     * callback to the main thread; the Subscription returned by subscribe is what RxUtils stores.
     */
    public static <M> void addObservable(Observable<M> observable, Subscriber<M> subscriber) {
        RxUtils.getInstance().addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /**
     * Numbers are turned into strings by concatenation before serializing, so a userId of 42
     * becomes the string "42" in the JSON, not a number.
     */
    public static void getUser(long userId, long toUserId, NetWorkCallBack callBack) {
        Map<String, String> mapParams = CommonParams.commonParam();
        mapParams.put("userId", "" + userId);
        mapParams.put("toUserId", "" + toUserId);
        String req = NetWorkStringUtil.requestString(JsonUtil.toJson(mapParams));
        Map<String, String> map = new HashMap<>();
        map.put("req", req);
        // userInfo is added after req, so a userInfo key named req would replace the encoded
        // request.
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().userGet(map), callBack.getNetWorkSubscriber());
    }

    public static void getVipItem(NetWorkCallBack callBack) {
        Map<String, String> mapParams = CommonParams.commonParam();
        String req = NetWorkStringUtil.requestString(JsonUtil.toJson(mapParams));
        Map<String, String> map = new HashMap<>();
        map.put("req", req);
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().getVipItem(map), callBack.getNetWorkSubscriber());
    }

    public static void payOrder(long userId, int payType, long itemId, int type, NetWorkCallBack callBack) {
        Map<String, String> mapParams = CommonParams.commonParam();
        mapParams.put("userId", "" + userId);
        mapParams.put("payType", "" + payType);
        mapParams.put("itemId", "" + itemId);
        mapParams.put("type", "" + type);
        mapParams.put("sourceType", "1");
        String req = NetWorkStringUtil.requestString(JsonUtil.toJson(mapParams));
        Map<String, String> map = new HashMap<>();
        map.put("req", req);
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().payOrder(map), callBack.getNetWorkSubscriber());
    }

    public static void inputPhone(long userId, String phone, NetWorkCallBack callBack) {
        Map<String, String> mapParams = CommonParams.commonParam();
        mapParams.put("userId", "" + userId);
        // Concatenating with "" turns a null phone into the text "null" instead of leaving the key
        // out.
        mapParams.put("phone", "" + phone);
        String req = NetWorkStringUtil.requestString(JsonUtil.toJson(mapParams));
        Map<String, String> map = new HashMap<>();
        map.put("req", req);
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().inputPhone(map), callBack.getNetWorkSubscriber());
    }

    public static void loadConfigData(Map<String, String> params, NetWorkCallBack callBack) {
        Map<String, String> mapParams = CommonParams.commonParam();
        // Caller params are added last, so for a key that commonParam also sets, the caller's
        // value wins.
        mapParams.putAll(params);
        addObservable(NetWork.getApi().loadConfigData(requestMap(mapParams)), callBack.getNetWorkSubscriber());
    }

    public static void autoLogin(long userId, NetWorkCallBack callBack) {
        Map<String, String> mapParams = CommonParams.commonParam();
        mapParams.put("userId", "" + userId);
        addObservable(NetWork.getApi().autoLogin(requestMap(mapParams)), callBack.getNetWorkSubscriber());
    }

    /**
     * Sends only the common params and the user info, with no call-specific fields.
     */
    public static void cancellation(NetWorkCallBack callBack) {
        addObservable(NetWork.getApi().cancellation(requestMap(CommonParams.commonParam())), callBack.getNetWorkSubscriber());
    }

    public static void feedback(String content, String mobile, NetWorkCallBack callBack) {
        Map<String, String> mapParams = CommonParams.commonParam();
        // Unlike the other helpers, these values are put without string conversion, so a null
        // content or mobile stays null in the map given to JsonUtil.
        mapParams.put("content", content);
        mapParams.put("mobile", mobile);
        addObservable(NetWork.getApi().feedback(requestMap(mapParams)), callBack.getNetWorkSubscriber());
    }

    /**
     * Holds the same wrapping steps that getUser, getVipItem, payOrder and inputPhone write out
     * inline, and builds a new map on each call.
     */
    private static Map<String, String> requestMap(Map<String, String> mapParams) {
        Map<String, String> map = new HashMap<>();
        map.put("req", NetWorkStringUtil.requestString(JsonUtil.toJson(mapParams)));
        map.putAll(CommonParams.userInfo());
        return map;
    }
}
