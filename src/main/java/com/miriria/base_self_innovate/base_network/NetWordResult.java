package com.miriria.base_self_innovate.base_network;

/**
 * The answer of every module_vip style call: a code, a message and the data as a JSON text.
 */
public class NetWordResult {
    public int code;
    public String message;
    public String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
