package com.miriria.base_self_innovate.model.vo;

/**
 * A user as the server describes it.
 */
public class UserVo {
    public long userId;
    public String nick;
    public String face;
    public byte sex;
    public int userMode;
    public int vip;
    public long vipEndTime;
    public String imId;

    public long getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getFace() {
        return face;
    }

    public byte getSex() {
        return sex;
    }

    public int getUserMode() {
        return userMode;
    }

    public int getVip() {
        return vip;
    }

    public long getVipEndTime() {
        return vipEndTime;
    }

    public String getImId() {
        return imId;
    }
}
