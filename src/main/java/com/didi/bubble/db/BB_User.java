/*
 * Plain holder for one user's nick, head photo, sex and sign, filled by the full constructor, by
 * setters, or by BB_UserDao when a row is read.
 */
package com.didi.bubble.db;

/**
 * One user row, stored by BB_UserDao in table "BB__USER". The userId is the row's key, so a user
 * is stored at most once.
 */
public class BB_User {

    private long userId;
    private String nick;
    private String headPhoto;
    /**
     * This is a byte, so only -128 to 127 fit. BB_UserDao stores it in an INTEGER column and reads
     * it back as a short cast to byte.
     */
    private byte sex;
    private String sign;

    public BB_User(long userId, String nick, String headPhoto, byte sex, String sign) {
        this.userId = userId;
        this.nick = nick;
        this.headPhoto = headPhoto;
        this.sex = sex;
        this.sign = sign;
    }

    /**
     * Leaves userId and sex at 0 and the strings null.
     */
    public BB_User() {
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNick() {
        return this.nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHeadPhoto() {
        return this.headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public byte getSex() {
        return this.sex;
    }

    public void setSex(byte sex) {
        this.sex = sex;
    }

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
