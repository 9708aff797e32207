/*
 * Shares an image, a video or text through the Facebook share dialog and reports the outcome
 * through the base class callback. init creates the CallbackManager. Each doShare builds a new
 * ShareDialog, registers its result callback with that manager, and shows content chosen by
 * contentType. The outcome reaches the callback only when the host forwards onActivityResult here,
 * so init must run before doShare and that forwarding must be in place.
 */
package com.ralvilin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;
import com.elvano.bcore.base.BCoreLog;
import com.elvano.bcore.module.ralvilin.RalviLinBase;
import com.elvano.bcore.module.ralvilin.RalviLinBean;
import com.elvano.bcore.module.ralvilin.RalviLinUtils;

/**
 * Facebook share channel. Results go to ralviLinCallBack with 1 for success, 2 for cancel and 3 for
 * failure or exception.
 */
public class RalviLinFacebook extends RalviLinBase {

    private static RalviLinFacebook instance;
    private ShareDialog fbShareDialog;
    private CallbackManager callbackManager;
    private String platformName = "Facebook";

    private RalviLinFacebook() {}

    /**
     * Created lazily under the class lock, so concurrent first calls get the same instance.
     */
    public synchronized static RalviLinFacebook getInstance() {
        if (instance == null) {
            instance = new RalviLinFacebook();
        }
        return instance;
    }

    @Override
    public void init(Activity activity) {
        super.init(activity);

        // One manager serves the instance: every dialog created in doShare registers against it,
        // and onActivityResult routes results through it.
        callbackManager = CallbackManager.Factory.create();
    }

    @Override
    public boolean isAppInstalled() {
        return true;
    }

    @Override
    public void doShare(int contentType, RalviLinBean shareBean) {
        BCoreLog.d("ralviLin 点击了facebook 分享");
        // A fresh dialog is built for each share, so each share registers its own callback on the
        // current activity.
        fbShareDialog = new ShareDialog(mActivity);
        fbShareDialog.registerCallback(
                callbackManager,
                new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                        BCoreLog.d("ralviLin 分享成功");
                        ralviLinCallBack(1, platformName, "分享成功");
                    }

                    @Override
                    public void onCancel() {
                        BCoreLog.d("ralviLin 分享取消");
                        ralviLinCallBack(2, platformName, "分享取消");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        BCoreLog.d("ralviLin 分享失败:" + error);
                        ralviLinCallBack(3, platformName, "分享失败");
                    }
                }
        );

        try {
            // 6: 图片, 7: 视频, 5: 文本
            if (6 == contentType) {
                shareImage(shareBean.getImages());
            } else if (7 == contentType) {
                shareVideo(shareBean.getVideoUrl());
            } else if (5 == contentType) {
                shareText(shareBean.getContent());
            }
        } catch (Exception e) {
            // Catches only exceptions thrown while building or showing the content; outcomes after
            // the dialog opens arrive through the callback above.
            e.printStackTrace();
            ralviLinCallBack(3, platformName, "分享异常");
        }
    }

    private void shareText(String content) {
        BCoreLog.d("ralviLin shareText == " + content);
        // When the dialog cannot show this content type, the method returns with no callback, and
        // the image and video paths do the same.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            // The text becomes the hashtag of link content; no link URL is set.
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setShareHashtag(new ShareHashtag.Builder()
                            .setHashtag(content)
                            .build())
                    .build();
            fbShareDialog.show(linkContent);
        }
    }

    private void shareImage(final String filePath) {
        BCoreLog.d("ralviLin shareImage == " + filePath);
        if (ShareDialog.canShow(SharePhotoContent.class)) {
            // decodeFile returns null when the path cannot be read or decoded.
            Bitmap image = BitmapFactory.decodeFile(filePath);
            SharePhoto photo = new SharePhoto.Builder()
                    .setBitmap(image)
                    .build();
            SharePhotoContent content = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build();

            fbShareDialog.show(content);
        }
    }

    private void shareVideo(String videoPath) {
        BCoreLog.d("ralviLin shareVideo == " + videoPath);
        if (ShareDialog.canShow(ShareVideoContent.class)) {
            ShareVideoContent content = new ShareVideoContent.Builder()
                    .setVideo(new ShareVideo.Builder()
                            .setLocalUrl(RalviLinUtils.getUriFromPath(mActivity, videoPath))
                            .build())
                    .build();
            fbShareDialog.show(content);
        }
    }

    @Override
    public String getPlatformName() {
        return platformName;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first, then the manager dispatches it to the callback
        // registered in doShare.
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
