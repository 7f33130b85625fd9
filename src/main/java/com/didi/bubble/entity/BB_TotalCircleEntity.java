/*
 * Serializable bundle that groups one post's resource list, the post itself, its topic and its
 * user, each reachable through a plain getter and setter.
 */
package com.didi.bubble.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 话题吐槽
 */
public class BB_TotalCircleEntity implements Serializable {

    /**
     * The list reference is stored and returned directly, so a caller who changes the list it
     * passed in or got back changes what this object holds.
     */
    public List<BB_CircleResourceEntity> circleResourceVos;
    public BB_CircleEntity circleVo;
    public BB_TopicEntity topicVo;
    public BB_UserEntity userVo;

    public List<BB_CircleResourceEntity> getCircleResourceVos() {
        return circleResourceVos;
    }

    public BB_CircleEntity getCircleVo() {
        return circleVo;
    }

    public BB_TopicEntity getTopicVo() {
        return topicVo;
    }

    public BB_UserEntity getUserVo() {
        return userVo;
    }

    /**
     * A null list is accepted and returned as null.
     */
    public void setCircleResourceVos(List<BB_CircleResourceEntity> circleResourceVos) {
        this.circleResourceVos = circleResourceVos;
    }

    public void setCircleVo(BB_CircleEntity circleVo) {
        this.circleVo = circleVo;
    }

    public void setTopicVo(BB_TopicEntity topicVo) {
        this.topicVo = topicVo;
    }

    public void setUserVo(BB_UserEntity userVo) {
        this.userVo = userVo;
    }
}
