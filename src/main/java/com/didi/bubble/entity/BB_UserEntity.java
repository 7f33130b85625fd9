/*
 * Public fields with matching getters and no setters. The picture field is named face here, where
 * BB_User uses headPhoto, and sex is a byte.
 */
package com.didi.bubble.entity;

import java.io.Serializable;

/**
 * The author of a post.
 */
public class BB_UserEntity implements Serializable {
    public long userId;
    public String nick;
    public String face;
    public byte sex;
    public String sign;

    public long getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getFace() {
        return face;
    }

    public byte getSex() {
        return sex;
    }

    public String getSign() {
        return sign;
    }
}
