/*
 * Plain response holder for URLs, ids, keys, signatures and two int state values, kept in public
 * fields with matching getters and setters that do no checking. Unlike the other entities here, it
 * doesn't implement Serializable.
 */
package com.didi.bubble.entity;

public class LoadDataResponse {

    public String face;
    public String protocolUrl;
    /**
     * The we-, im- and pay-prefixed fields each come as an id, key and sign trio, spread across
     * the declaration order rather than grouped. Each setter touches only its own field, so
     * setting one member of a trio leaves the other two unchanged.
     */
    public String weId;
    /**
     * Defaults to 0 when never assigned, so an unset value looks the same as an explicit 0.
     */
    public int backState;
    public String weSign;
    /**
     * Primitive long, so it can't be null and reads as 0 until set.
     */
    public long uniqueId;
    public String backFace;
    public String fileKey;
    public String payKey;
    public String imId;
    public String staticUrl;
    /**
     * Like backState, an unset value reads as 0.
     */
    public int forceState;
    public String paySign;
    public String payId;
    public String imKey;
    public String imSign;
    public String weKey;

    public String getFace() {
        return face;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public String getWeId() {
        return weId;
    }

    public int getBackState() {
        return backState;
    }

    public String getWeSign() {
        return weSign;
    }

    public long getUniqueId() {
        return uniqueId;
    }

    public String getBackFace() {
        return backFace;
    }

    public String getFileKey() {
        return fileKey;
    }

    public String getPayKey() {
        return payKey;
    }

    public String getImId() {
        return imId;
    }

    public String getStaticUrl() {
        return staticUrl;
    }

    public int getForceState() {
        return forceState;
    }

    public String getPaySign() {
        return paySign;
    }

    public String getPayId() {
        return payId;
    }

    public String getImKey() {
        return imKey;
    }

    public String getImSign() {
        return imSign;
    }

    public String getWeKey() {
        return weKey;
    }

    /**
     * Because the fields are public, code can also write them directly and bypass these setters.
     */
    public void setFace(String face) {
        this.face = face;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public void setWeId(String weId) {
        this.weId = weId;
    }

    public void setBackState(int backState) {
        this.backState = backState;
    }

    public void setWeSign(String weSign) {
        this.weSign = weSign;
    }

    public void setUniqueId(long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setBackFace(String backFace) {
        this.backFace = backFace;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setPayKey(String payKey) {
        this.payKey = payKey;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setStaticUrl(String staticUrl) {
        this.staticUrl = staticUrl;
    }

    public void setForceState(int forceState) {
        this.forceState = forceState;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setImKey(String imKey) {
        this.imKey = imKey;
    }

    public void setImSign(String imSign) {
        this.imSign = imSign;
    }

    public void setWeKey(String weKey) {
        this.weKey = weKey;
    }
}
