/*
 * Serializable data holder for one post (吐槽): counts, text, times and ids, each with a plain
 * getter and setter and no checks.
 */
package com.didi.bubble.entity;

import java.io.Serializable;

/**
 * 吐槽
 */
public class BB_CircleEntity implements Serializable {

    /**
     * Boxed Integer, so unlike the primitive fields it can be null, and unboxing it to int on the
     * caller's side would then throw.
     */
    public Integer circleLevel;
    public String circleLevelDesc;
    /**
     * Each count has both a long field and a String field, and each setter changes only its own
     * field, so the two can disagree unless callers set both.
     */
    public long comments;
    public String commentsStr;
    public String content;
    /**
     * Nothing here derives timeStr from createTime or the reverse; each is set on its own.
     */
    public long createTime;
    public long id;
    public long likes;
    public String likesStr;
    public int resourceType;
    public String timeStr;
    public long userId;

    public Integer getCircleLevel() {
        return circleLevel;
    }

    public String getCircleLevelDesc() {
        return circleLevelDesc;
    }

    public long getComments() {
        return comments;
    }

    public String getCommentsStr() {
        return commentsStr;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public long getLikes() {
        return likes;
    }

    public String getLikesStr() {
        return likesStr;
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Every setter assigns its argument as is, with no range or null check.
     */
    public void setCircleLevel(Integer circleLevel) {
        this.circleLevel = circleLevel;
    }

    public void setCircleLevelDesc(String circleLevelDesc) {
        this.circleLevelDesc = circleLevelDesc;
    }

    public void setComments(long comments) {
        this.comments = comments;
    }

    public void setCommentsStr(String commentsStr) {
        this.commentsStr = commentsStr;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLikes(long likes) {
        this.likes = likes;
    }

    public void setLikesStr(String likesStr) {
        this.likesStr = likesStr;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
