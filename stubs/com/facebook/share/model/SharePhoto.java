/*
 * Stand-in for the Facebook SDK's photo model: holds what is set.
 */
package com.facebook.share.model;

import android.graphics.Bitmap;

public class SharePhoto {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static class Builder {
        private final SharePhoto built = new SharePhoto();

        public Builder setBitmap(Bitmap bitmap) {
            built.bitmap = bitmap;
            return this;
        }

        public SharePhoto build() {
            return built;
        }
    }
}
