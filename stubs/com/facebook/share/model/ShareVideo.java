/*
 * Stand-in for the Facebook SDK's video model: holds what is set.
 */
package com.facebook.share.model;

import android.net.Uri;

public class ShareVideo {
    private Uri localUrl;

    public Uri getLocalUrl() {
        return localUrl;
    }

    public static class Builder {
        private final ShareVideo built = new ShareVideo();

        public Builder setLocalUrl(Uri localUrl) {
            built.localUrl = localUrl;
            return this;
        }

        public ShareVideo build() {
            return built;
        }
    }
}
