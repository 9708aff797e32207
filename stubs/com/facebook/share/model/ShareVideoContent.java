/*
 * Stand-in for the Facebook SDK's video content model: holds what is set.
 */
package com.facebook.share.model;

public class ShareVideoContent {
    private ShareVideo video;

    public ShareVideo getVideo() {
        return video;
    }

    public static class Builder {
        private final ShareVideoContent built = new ShareVideoContent();

        public Builder setVideo(ShareVideo video) {
            built.video = video;
            return this;
        }

        public ShareVideoContent build() {
            return built;
        }
    }
}
