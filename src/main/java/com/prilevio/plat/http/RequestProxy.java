/*
 * Pairs an activity with a request bean. When run, it builds a platform client for that activity
 * and calls the one endpoint that matches the bean's request type, then wraps the parsed answer
 * for the page's observers.
 */
package com.prilevio.plat.http;

import android.app.Activity;

import com.prilevio.plat.http.dao.Request;
import com.prilevio.plat.http.dao.RequestFactory;
import com.prilevio.plat.http.request.PlatBaseRequest;
import com.prilevio.plat.http.response.BaseResponse;

/**
 * One request of a page: the request type, set on the request bean, chooses the platform
 * endpoint. The type numbers are kept here alone.
 */
public class RequestProxy {
    private final Activity mActivity;
    /**
     * Not final, and setRequestBean must run before execute, because send reads the bean's type
     * and a null bean fails there.
     */
    private PlatBaseRequest mRequestBean;

    public RequestProxy(Activity activity) {
        mActivity = activity;
    }

    /**
     * Returns this, so creating and setting can be chained, for example new
     * RequestProxy(activity).setRequestBean(bean).
     */
    public RequestProxy setRequestBean(PlatBaseRequest requestBean) {
        mRequestBean = requestBean;
        return this;
    }

    /** Sends the request to its endpoint and wraps the response; runs off the main thread. */
    ResponseProxy execute() {
        // Builds a new client on each call, using the activity as its Context, and wraps whatever
        // response the endpoint returns without changing it.
        return new ResponseProxy(send(RequestFactory.create(mActivity), mRequestBean));
    }

    private static BaseResponse<?> send(Request request, PlatBaseRequest bean) {
        // Example: a bean whose reqType is 21 goes to getPlatformPoint. Types 1 to 30 are each
        // used once, and their order does not follow the order in which the interface declares its
        // methods.
        switch (bean.getReqType()) {
            case 1: return request.floatControl(bean);
            case 2: return request.MemberInfo(bean);
            case 3: return request.upLoadHeadPic(bean);
            case 4: return request.upLoadPicToServer(bean);
            case 5: return request.sendVcodeByPhone(bean);
            case 6: return request.sendVcodeByEmail(bean);
            case 7: return request.bindPhone(bean);
            case 8: return request.getGiftAfterBind(bean);
            case 9: return request.bindEmailByVcode(bean);
            case 10: return request.macBindEfun(bean);
            case 11: return request.getSigninReward(bean);
            case 12: return request.getGiftList(bean);
            case 13: return request.getGiftSerial(bean);
            case 14: return request.giftNewStatus(bean);
            case 15: return request.giftSerialList(bean);
            case 16: return request.csAsk(bean);
            case 17: return request.newOrOldReplyList(bean);
            case 18: return request.csQuestionDetail(bean);
            case 19: return request.csReplyReAsk(bean);
            case 20: return request.playerScoreCsReply(bean);
            case 21: return request.getPlatformPoint(bean);
            case 22: return request.checkUnReadMsg(bean);
            case 23: return request.csGameInfos(bean);
            case 24: return request.getPlatformConfigInfosOfText(bean);
            case 25: return request.getPlayerAreaOfText(bean);
            case 26: return request.getPhoneAreaCodeOfText(bean);
            case 27: return request.limitedActivity(bean);
            case 28: return request.giftSerialNewStatus(bean);
            case 29: return request.csNewReplyStatus(bean);
            case 30: return request.getGiftSingleItem(bean);
            // Any other type, including the default 0 of a bean whose type was never set, throws
            // here on the calling worker thread instead of returning a response.
            default: throw new IllegalArgumentException("no platform request of type " + bean.getReqType());
        }
    }
}
