/*
 * Holds one banner's image URL, three jump URLs, a duration and a jump type, with plain getters
 * and setters.
 */
package com.didi.bubble.entity;

/*
首页Banner
 */
public class WBYBanner {

    public String imageUrl;
    public String imageJumpUrl;
    public String jumpApkUrl;
    public String jumpBrowserUrl;
    /**
     * Primitive fields read as 0 until set.
     */
    public long duration;
    public int jumpType;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageJumpUrl() {
        return imageJumpUrl;
    }

    public String getJumpApkUrl() {
        return jumpApkUrl;
    }

    public String getJumpBrowserUrl() {
        return jumpBrowserUrl;
    }

    public long getDuration() {
        return duration;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageJumpUrl(String imageJumpUrl) {
        this.imageJumpUrl = imageJumpUrl;
    }

    public void setJumpApkUrl(String jumpApkUrl) {
        this.jumpApkUrl = jumpApkUrl;
    }

    public void setJumpBrowserUrl(String jumpBrowserUrl) {
        this.jumpBrowserUrl = jumpBrowserUrl;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    @Override
    public String toString() {
        // Only imageUrl, imageJumpUrl, duration and jumpType appear in the text; jumpApkUrl and
        // jumpBrowserUrl are left out, so logs won't show them. Null strings print as null, so
        // imageUrl "a" with everything else unset gives WBYBanner{imageUrl='a',
        // imageJumpUrl='null', duration=0, jumpType=0}.
        return "WBYBanner{" +
                "imageUrl='" + imageUrl + '\'' +
                ", imageJumpUrl='" + imageJumpUrl + '\'' +
                ", duration=" + duration +
                ", jumpType=" + jumpType +
                '}';
    }
}
