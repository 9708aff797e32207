/*
 * Declares one method per platform endpoint, all with the same shape: a request bean goes in and a
 * parsed BaseResponse comes out, with a data type that depends on the endpoint. RequestProxy
 * chooses the method by the bean's request type, and RequestFactory supplies the implementation.
 */
package com.prilevio.plat.http.dao;

import com.prilevio.plat.http.request.PlatBaseRequest;
import com.prilevio.plat.http.response.BaseResponse;

/**
 * The platform endpoints: each posts (or, for the CDN texts, gets) its request and returns the
 * parsed answer.
 */
public interface Request {
    /**
     * RequestProxy calls these from HttpController's worker thread, so an implementation may block
     * on the network.
     */
    BaseResponse<?> floatControl(PlatBaseRequest request);

    /**
     * Every endpoint has the same signature, so adding one means a new method here, its
     * implementation in RequestImpl, and a new type number in RequestProxy's switch.
     */
    BaseResponse<?> MemberInfo(PlatBaseRequest request);

    BaseResponse<?> upLoadHeadPic(PlatBaseRequest request);

    BaseResponse<?> upLoadPicToServer(PlatBaseRequest request);

    BaseResponse<?> sendVcodeByPhone(PlatBaseRequest request);

    BaseResponse<?> sendVcodeByEmail(PlatBaseRequest request);

    BaseResponse<?> bindPhone(PlatBaseRequest request);

    BaseResponse<?> getGiftAfterBind(PlatBaseRequest request);

    BaseResponse<?> bindEmailByVcode(PlatBaseRequest request);

    BaseResponse<?> getPlatformPoint(PlatBaseRequest request);

    BaseResponse<?> macBindEfun(PlatBaseRequest request);

    BaseResponse<?> getSigninReward(PlatBaseRequest request);

    BaseResponse<?> getGiftList(PlatBaseRequest request);

    BaseResponse<?> getGiftSerial(PlatBaseRequest request);

    BaseResponse<?> giftNewStatus(PlatBaseRequest request);

    BaseResponse<?> giftSerialList(PlatBaseRequest request);

    BaseResponse<?> csAsk(PlatBaseRequest request);

    BaseResponse<?> newOrOldReplyList(PlatBaseRequest request);

    BaseResponse<?> csQuestionDetail(PlatBaseRequest request);

    BaseResponse<?> csReplyReAsk(PlatBaseRequest request);

    BaseResponse<?> playerScoreCsReply(PlatBaseRequest request);

    BaseResponse<?> checkUnReadMsg(PlatBaseRequest request);

    BaseResponse<?> csGameInfos(PlatBaseRequest request);

    BaseResponse<?> getPlatformConfigInfosOfText(PlatBaseRequest request);

    BaseResponse<?> getPlayerAreaOfText(PlatBaseRequest request);

    BaseResponse<?> getPhoneAreaCodeOfText(PlatBaseRequest request);

    BaseResponse<?> limitedActivity(PlatBaseRequest request);

    BaseResponse<?> giftSerialNewStatus(PlatBaseRequest request);

    BaseResponse<?> csNewReplyStatus(PlatBaseRequest request);

    BaseResponse<?> getGiftSingleItem(PlatBaseRequest request);

}
