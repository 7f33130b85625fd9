package com.miriria.base_self_innovate.base_network;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The protocol's text encoding: a request text goes out as Base64 of its UTF-8 bytes, and an
 * answer comes back the same way.
 */
public class NetWorkStringUtil {

    public static String requestString(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String responseString(String text) {
        return new String(Base64.getDecoder().decode(text.trim()), StandardCharsets.UTF_8);
    }
}
