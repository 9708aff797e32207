/*
 * Holds a video's title and image path as plain strings. Nothing checks or fills them, so both
 * stay null until set.
 */
package com.prilevio.plat.support.Video.bean;

/**
 * 视频信息
 */
public class VideoInfoBean {
    private String videoTitle;
    private String videoImagePath;

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoImagePath() {
        return videoImagePath;
    }

    public void setVideoImagePath(String videoImagePath) {
        this.videoImagePath = videoImagePath;
    }
}
