package com.miriria.base_self_innovate.base_network;

import app.common.core.utils.AppDataHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters every request carries: the current user's id, "0" before any login.
 */
public class CommonParams {

    public static HashMap<String, String> commonParam() {
        HashMap<String, String> map = new HashMap<>();
        map.putAll(userInfo());
        return map;
    }

    public static Map<String, String> userInfo() {
        Map<String, String> map = new HashMap<>();
        long userId = AppDataHolder.getLoginResponse().getUserVo() == null ? 0 : AppDataHolder.getLoginResponse().getUserVo().getUserId();
        map.put("userId", "" + userId);
        return map;
    }
}
