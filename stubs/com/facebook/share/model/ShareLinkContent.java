/*
 * Stand-in for the Facebook SDK's link content model: holds what is set.
 */
package com.facebook.share.model;

public class ShareLinkContent {
    private ShareHashtag hashtag;

    public ShareHashtag getShareHashtag() {
        return hashtag;
    }

    public static class Builder {
        private final ShareLinkContent built = new ShareLinkContent();

        public Builder setShareHashtag(ShareHashtag hashtag) {
            built.hashtag = hashtag;
            return this;
        }

        public ShareLinkContent build() {
            return built;
        }
    }
}
