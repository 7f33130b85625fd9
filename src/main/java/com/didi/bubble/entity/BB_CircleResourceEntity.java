/*
 * Serializable holder of one url, read directly or through getUrl.
 */
package com.didi.bubble.entity;

import java.io.Serializable;

public class BB_CircleResourceEntity implements Serializable {
    public String url;

    public String getUrl() {
        return url;
    }
}
