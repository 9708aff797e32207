/*
 * Carries the content of one share request (title, text, images, link and video address) as plain
 * fields that the caller sets before the bean goes, with a content type, to a platform's doShare;
 * any field left unset stays null.
 */
package com.elvano.bcore.module.ralvilin;

/**
 * One share request's content.
 */
public class RalviLinBean {

    private String title;
    private String content;
    private String images;
    private String url;
    private String videoUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
