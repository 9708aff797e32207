/*
 * Stand-in for the Facebook SDK's share dialog: there is no Facebook app here, so it starts
 * Android's own share (an ACTION_SEND chooser) with the content's text, image or video, for a
 * result with a request code of its own that the CallbackManager registered here maps. A photo's
 * bitmap is written to the cache and handed on through the app's FileProvider.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideoContent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ShareDialog {
    public static final int REQUEST_CODE = 0xface;
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean canShow(Class<?> contentType) {
        return true;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        callbackManager.registerCallback(REQUEST_CODE, callback);
    }

    public void show(Object content) {
        Intent send = new Intent(Intent.ACTION_SEND);
        if (content instanceof ShareLinkContent) {
            send.setType("text/plain").putExtra(Intent.EXTRA_TEXT, ((ShareLinkContent) content).getShareHashtag().getHashtag());
        } else {
            Uri uri;
            if (content instanceof SharePhotoContent) {
                send.setType("image/png");
                uri = savePhoto(((SharePhotoContent) content).getPhotos().get(0).getBitmap());
            } else {
                send.setType("video/*");
                uri = ((ShareVideoContent) content).getVideo().getLocalUrl();
            }
            send.putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        activity.startActivityForResult(Intent.createChooser(send, null), REQUEST_CODE);
    }

    private Uri savePhoto(Bitmap bitmap) {
        File file = new File(activity.getCacheDir(), "share_photo.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            for (ProviderInfo p : activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                if (FileProvider.class.getName().equals(p.name)) {
                    return FileProvider.getUriForFile(activity, p.authority, file);
                }
            }
        } catch (Exception e) {
            throw new FacebookException("photo not saved: " + e);
        }
        throw new FacebookException("no FileProvider declared");
    }
}
