/*
 * Holds one chat message row: a nullable Long id and ten message fields, all set together by the
 * single constructor and then read or changed through getters and setters. It keeps both sides of
 * a conversation: the user's id and head photo, and the other user's id, head photo and nick.
 * Alongside these are the content, two int codes (chatType and type), the isSend flag and a long
 * time. No value is checked or derived; each one is stored as given.
 */
package com.didi.bubble.db;

/**
 * One chat message row, stored by BB_ChatDao in table "BB__CHAT".
 */
public class BB_Chat {

    /**
     * The only boxed number, so it alone can hold null; every other numeric field is a primitive.
     */
    private Long id;
    private int chatType;
    private long userId;
    private String userHeadPhoto;
    private long toUserId;
    private String toUserHeadPhoto;
    private String toUserNick;
    private String content;
    private int type;
    private boolean isSend;
    private long time;

    /**
     * Arguments follow the field order; userId and toUserId are both long, and the four Strings
     * share a type, so a swapped pair would compile and be stored silently.
     */
    public BB_Chat(Long id, int chatType, long userId, String userHeadPhoto, long toUserId,
            String toUserHeadPhoto, String toUserNick, String content, int type, boolean isSend,
            long time) {
        this.id = id;
        this.chatType = chatType;
        this.userId = userId;
        this.userHeadPhoto = userHeadPhoto;
        this.toUserId = toUserId;
        this.toUserHeadPhoto = toUserHeadPhoto;
        this.toUserNick = toUserNick;
        this.content = content;
        this.type = type;
        this.isSend = isSend;
        this.time = time;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getChatType() {
        return this.chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserHeadPhoto() {
        return this.userHeadPhoto;
    }

    public void setUserHeadPhoto(String userHeadPhoto) {
        this.userHeadPhoto = userHeadPhoto;
    }

    public long getToUserId() {
        return this.toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserHeadPhoto() {
        return this.toUserHeadPhoto;
    }

    public void setToUserHeadPhoto(String toUserHeadPhoto) {
        this.toUserHeadPhoto = toUserHeadPhoto;
    }

    public String getToUserNick() {
        return this.toUserNick;
    }

    public void setToUserNick(String toUserNick) {
        this.toUserNick = toUserNick;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Bean-style name for the boolean isSend field; callers read and write it as getIsSend and
     * setIsSend.
     */
    public boolean getIsSend() {
        return this.isSend;
    }

    public void setIsSend(boolean isSend) {
        this.isSend = isSend;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
