/*
 * Plain holder for one mood post: its ids, the author's nick and head photo, the text, a label
 * string, a like flag, a background color string and an icon number. Values enter through the full
 * constructor or the setters and leave through the getters, and nothing is checked or derived
 * here. Only id is boxed, so it is the only numeric field that can stay null.
 */
package com.didi.bubble.db;

/**
 * One mood (post) row, stored by BB_MoodDao in table "BB__MOOD".
 */
public class BB_Mood {

    private Long id;
    private long moodId;
    private long userId;
    private String nick;
    private String headPhoto;
    private String content;
    private String label;
    private boolean isLike;
    private String bgColor;
    private int moodIcon;

    /**
     * Arguments follow the field order exactly. Five of them, nick, headPhoto, content, label and
     * bgColor, are plain Strings, so swapping two of them still compiles.
     */
    public BB_Mood(Long id, long moodId, long userId, String nick, String headPhoto,
            String content, String label, boolean isLike, String bgColor, int moodIcon) {
        this.id = id;
        this.moodId = moodId;
        this.userId = userId;
        this.nick = nick;
        this.headPhoto = headPhoto;
        this.content = content;
        this.label = label;
        this.isLike = isLike;
        this.bgColor = bgColor;
        this.moodIcon = moodIcon;
    }

    /**
     * Leaves the defaults: null for id and every String, 0 for the long and int fields, and false
     * for isLike.
     */
    public BB_Mood() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getMoodId() {
        return this.moodId;
    }

    public void setMoodId(long moodId) {
        this.moodId = moodId;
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

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean getIsLike() {
        return this.isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public String getBgColor() {
        return this.bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public int getMoodIcon() {
        return this.moodIcon;
    }

    public void setMoodIcon(int moodIcon) {
        this.moodIcon = moodIcon;
    }
}
