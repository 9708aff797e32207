/*
 * RequestImpl turns each platform request object into one blocking HTTP exchange and a typed
 * response. Most methods follow the same path: they look up an endpoint path from a string
 * resource, append it to one of four base URLs read at construction, POST the request's fields,
 * then build the matching response, give it the context and let it parse the returned JSON against
 * the original request. The two text methods instead GET a file from a CDN address and parse with
 * the flag set to true. The base URLs never change after the constructor, while mMethod is scratch
 * state that each call overwrites and then reads straight back.
 */
package com.prilevio.plat.http.dao;

import android.content.Context;

import com.core.base.http.HttpRequest;
import com.core.base.utils.ResUtil;
import com.core.base.utils.SStringUtil;
import com.efuntw.platform.R;
import com.prilevio.plat.entrance.PlatformManager;
import com.prilevio.plat.http.request.BindEmailByVcodeRequest;
import com.prilevio.plat.http.request.BindPhoneRequest;
import com.prilevio.plat.http.request.CheckUnReadMsgRequest;
import com.prilevio.plat.http.request.CsAskRequest;
import com.prilevio.plat.http.request.CsNewOrOldReplyRequest;
import com.prilevio.plat.http.request.CsQuestionDetailRequest;
import com.prilevio.plat.http.request.CsReplyReAskRequest;
import com.prilevio.plat.http.request.CsReplyStatusRequest;
import com.prilevio.plat.http.request.GameInfosRequest;
import com.prilevio.plat.http.request.GetGiftAfterBindRequest;
import com.prilevio.plat.http.request.GetGiftSerialRequest;
import com.prilevio.plat.http.request.GetSigninRewardRequest;
import com.prilevio.plat.http.request.GiftListRequest;
import com.prilevio.plat.http.request.GiftNewStatusRequest;
import com.prilevio.plat.http.request.GiftSerialListRequest;
import com.prilevio.plat.http.request.GiftSerialNewStatusRequest;
import com.prilevio.plat.http.request.GiftSingleRequest;
import com.prilevio.plat.http.request.LimitedActivityRequest;
import com.prilevio.plat.http.request.MacBindEfunRequest;
import com.prilevio.plat.http.request.PlaformPointRequest;
import com.prilevio.plat.http.request.PlatBaseRequest;
import com.prilevio.plat.http.request.PlayerScoreCsReplyRequest;
import com.prilevio.plat.http.request.SendVcodeByEmailRequest;
import com.prilevio.plat.http.request.SendVcodeByPhoneRequest;
import com.prilevio.plat.http.request.UpLoadPicRequest;
import com.prilevio.plat.http.response.BaseResponse;
import com.prilevio.plat.http.response.BindEmailResponse;
import com.prilevio.plat.http.response.BindPhoneResponse;
import com.prilevio.plat.http.response.CommonStatusResponse;
import com.prilevio.plat.http.response.CsReplyDetailResponse;
import com.prilevio.plat.http.response.CsReplyListResponse;
import com.prilevio.plat.http.response.CsReplyStatusResponse;
import com.prilevio.plat.http.response.FloatingResponse;
import com.prilevio.plat.http.response.GameInfosResponse;
import com.prilevio.plat.http.response.GetGiftRewardResponse;
import com.prilevio.plat.http.response.GetSigninRewardResponse;
import com.prilevio.plat.http.response.GetSpecialGiftRewardResponse;
import com.prilevio.plat.http.response.GiftListResponse;
import com.prilevio.plat.http.response.GiftNewStatusResponse;
import com.prilevio.plat.http.response.GiftSerialListResponse;
import com.prilevio.plat.http.response.GiftSerialNewStatusResponse;
import com.prilevio.plat.http.response.GiftSingleResponse;
import com.prilevio.plat.http.response.LimitedActivityResponse;
import com.prilevio.plat.http.response.MemberInfoResponse;
import com.prilevio.plat.http.response.PhoneAreaCodeResponse;
import com.prilevio.plat.http.response.PicUploadToServerResponse;
import com.prilevio.plat.http.response.PlatformConfigInfosResponse;
import com.prilevio.plat.http.response.PlatformPointResponse;
import com.prilevio.plat.http.response.SysInfoNewStatusResponse;
import com.prilevio.plat.utils.Lg;
import com.prilevio.plat.utils.UrlUtils;

import java.util.Map;

class RequestImpl implements Request {
    /**
     * Base URL for most POST endpoints. Field initialisers run before the constructor body, so
     * these values are already read from PlatformManager's URL data when the constructor
     * normalises them.
     */
    private String mUrl = PlatformManager.getInstance().getUrlData().getPlatUrl();
    /**
     * Base URL used only by csGameInfos.
     */
    private String mGameUrl = PlatformManager.getInstance().getUrlData().getGameUrl();
    private String mFbUrl;
    /**
     * Base URL used only by getPlatformPoint.
     */
    private String mPayUrl = PlatformManager.getInstance().getUrlData().getPayUrl();
    private String mImgUpLoadUrl;
    /**
     * Base URL used only by limitedActivity.
     */
    private String mActivityUrl = PlatformManager.getInstance().getUrlData().getActivityUrl();
    private String mCDNUrl;

    /**
     * Holds the endpoint path of the call in progress. Each method assigns it before joining it to
     * a base URL. upLoadPicToServer assigns it only in its fallback branch, so otherwise it keeps
     * the previous call's path.
     */
    private String mMethod;
    /**
     * Used for every resource lookup and handed to every response built here.
     */
    private Context mContext;
    private String prefix;

    /**
     * The platform, game, pay and activity base URLs are normalised here. The context is kept
     * for resource lookups and is handed to every response.
     */
    public RequestImpl(Context context) {
        // These calls replace the values fetched from PlatformManager. Endpoint paths are appended
        // by plain string concatenation, so whatever form UrlUtils.checkUrl gives these bases is
        // exactly how every request URL begins.
        mUrl = UrlUtils.checkUrl(mUrl);
        mGameUrl = UrlUtils.checkUrl(mGameUrl);
        mPayUrl = UrlUtils.checkUrl(mPayUrl);
        mActivityUrl = UrlUtils.checkUrl(mActivityUrl);
        mContext = context;
    }

    /**
     * Posts to the platform base plus the floating-control path and parses into a
     * FloatingResponse. Unlike the other POST methods, it skips checkMethod and posts every field
     * through fieldValueToMap rather than a class-scoped buildPostParamsAfter6 map.
     */
    @Override
    public BaseResponse<?> floatControl(PlatBaseRequest request) {
        // The path is found by resource name at run time, not through a generated R id, so a
        // missing name is only discovered when this line runs.
        mMethod = ResUtil.findStringByName(mContext, "efun_pd_method_btn_control_url");
        Map<String, String> postParams = request.fieldValueToMap();
        String url = mUrl + mMethod;
        // The post blocks until the server answers, so callers must run this off the main thread.
        // The returned text goes unchecked into pares, which decides how an empty or failed body
        // is handled.
        String jsonString = HttpRequest.post(url, postParams);
        FloatingResponse response = new FloatingResponse();
        // The context is set before pares runs, so it is already present while parsing and
        // afterwards for the caller.
        response.setContext(mContext);
        // The third argument is false for every POST endpoint here and true only for the two CDN
        // text fetches, so it separates the two kinds of payload.
        response.pares(request, jsonString, false);
        return response;

    }

    /**
     * Fetches the member's profile from the platform base and parses it into a MemberInfoResponse.
     * The request's full field map is posted.
     */
    @Override
    public BaseResponse<?> MemberInfo(PlatBaseRequest request) {
        mMethod = ResUtil.findStringByName(mContext, "efun_pd_method_user_info");
        checkMethod(mMethod);
        Map<String, String> postParams = request.fieldValueToMap();
        String url = mUrl + mMethod;
        String jsonString = HttpRequest.post(url, postParams);
        MemberInfoResponse response = new MemberInfoResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, false);
        return response;
    }

    /**
     * Posts a head picture reference to the platform base. Only the parameter set built for
     * UpLoadPicRequest is sent, and the result is read as a CommonStatusResponse.
     */
    @Override
    public BaseResponse<?> upLoadHeadPic(PlatBaseRequest request) {
        mMethod = ResUtil.findStringByName(mContext, "efun_pd_method_user_header_with_url");
        checkMethod(mMethod);
        // Every method that uses buildPostParamsAfter6 passes the request class matching its
        // endpoint, so the class literal decides which parameters are built. Changing it changes
        // what the server receives.
        Map<String, String> postParams = request.buildPostParamsAfter6(UpLoadPicRequest.class);
        String url = mUrl + mMethod;
        String jsonString = HttpRequest.post(url, postParams);
        CommonStatusResponse response = new CommonStatusResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, false);
        return response;
    }

    /**
     * Uploads a picture and parses a PicUploadToServerResponse. It is the only method whose target
     * address can come from the request itself.
     */
    @Override
    public BaseResponse<?> upLoadPicToServer(PlatBaseRequest request) {
        // A complete URL carried by the request takes priority. For example, a non-empty value is
        // posted to as is, with no base prefix and no resource lookup.
        String url = request.getCompleteUrl();
        // Only when the request has no complete URL (empty as judged by SStringUtil.isEmpty) does
        // the call fall back to the platform base plus the upload path.
        if(SStringUtil.isEmpty(url)) {
            mMethod = ResUtil.findStringByName(mContext, "efun_pd_method_upload_pic_to_server");
            checkMethod(mMethod);
            url = mUrl + mMethod;
        }
        // In both branches all request fields are posted, not a class-scoped subset.
        Map<String, String> postParams = request.fieldValueToMap();
        String jsonString = HttpRequest.post(url, postParams);
        PicUploadToServerResponse response = new PicUploadToServerResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, false);
        return response;
    }

    /**
     * Asks the platform to send a verification code to a phone. The parameters are built for
     * SendVcodeByPhoneRequest and the answer is read as a plain status.
     */
    @Override
    public BaseResponse<?> sendVcodeByPhone(PlatBaseRequest request) {
        mMethod = ResUtil.findStringByName(mContext, "efun_pd_method_phone_send_vcode");
        checkMethod(mMethod);
        Map<String, String> postParams = request
                .buildPostParamsAfter6(SendVcodeByPhoneRequest.class);
        String url = mUrl + mMethod;
        String jsonString = HttpRequest.post(url, postParams);
        CommonStatusResponse response = new CommonStatusResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, false);
        return response;
    }

    /**
     * Email counterpart of sendVcodeByPhone. It uses the same base and response type, with
     * parameters built for SendVcodeByEmailRequest.
     */
    @Override
    public BaseResponse<?> sendVcodeByEmail(PlatBaseRequest request) {
        mMethod = ResUtil.findStringByName(mContext, "efun_pd_method_send_vcode_to_email");
        checkMethod(mMethod);
        Map<String, String> postParams = request
                .buildPostParamsAfter6(SendVcodeByEmailRequest.class);
        String url = mUrl + mMethod;
        String jsonString = HttpRequest.post(url, postParams);
        CommonStatusResponse response = new CommonStatusResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, false);
        return response;
    }

    /**
     * Binds a phone number, normally after a code from sendVcodeByPhone. The result is parsed into
     * a BindPhoneResponse rather than a plain status.
     */
    @Override
    public BaseResponse<?> bindPhone(PlatBaseRequest request) {
        mMethod = ResUtil.findStringByName(mContext, "efun_pd_method_bind_phone");
        checkMethod(mMethod);
        Map<String, String> postParams = request.buildPostParamsAfter6(BindPhoneRequest.class);
        String url = mUrl + mMethod;
        String jsonString = HttpRequest.post(url, postParams);
        BindPhoneResponse response = new BindPhoneResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, false);
        return response;
    }

    /**
     * Claims the gift tied to binding and parses it into a GetSpecialGiftRewardResponse.
     */
    @Override
    public BaseResponse<?> getGiftAfterBind(PlatBaseRequest request) {
        mMethod = ResUtil.findStringByName(mContext, "efun_pd_method_get_bind_gift");
        checkMethod(mMethod);
        Map<String, String> postParams = request
                .buildPostParamsAfter6(GetGiftAfterBindRequest.class);
        String url = mUrl + mMethod;
        String jsonString = HttpRequest.post(url, postParams);
        GetSpecialGiftRewardResponse response = new GetSpecialGiftRewardResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, false);
        return response;
    }

    /**
     * Binds an email using a verification code and parses the answer into a BindEmailResponse.
     */
    @Override
    public BaseResponse<?> bindEmailByVcode(PlatBaseRequest request) {
        mMethod = ResUtil.findStringByName(mContext, "efun_pd_method_bind_email_by_vcode");
        checkMethod(mMethod);
        Map<String, String> postParams = request
                .buildPostParamsAfter6(BindEmailByVcodeRequest.class);
        String url = mUrl + mMethod;
        String jsonString = HttpRequest.post(url, postParams);
        BindEmailResponse response = new BindEmailResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, false);
        return response;
    }

    /**
     * The only endpoint posted to the pay base URL. The path comes from the same resource lookup
     * as the others, but it is joined to mPayUrl, so moving it to another base means changing this
     * method.
     */
    @Override
    public BaseResponse<?> getPlatformPoint(PlatBaseRequest request) {
        mMethod = ResUtil.findStringByName(mContext, "efun_pd_method_person_point");
        checkMethod(mMethod);
        Map<String, String> postParams = request
                .buildPostParamsAfter6(PlaformPointRequest.class);
        String url = mPayUrl + mMethod;
        String jsonString = HttpRequest.post(url, postParams);
        PlatformPointResponse response = new PlatformPointResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, false);
        return response;
    }

    /**
     * Posts a device-to-account binding to the platform base and reads back a plain status.
     */
    @Override
    public BaseResponse<?> macBindEfun(PlatBaseRequest request) {
        mMethod = ResUtil.findStringByName(mContext, "efun_pd_method_mac_bind_efun");
        checkMethod(mMethod);
        Map<String, String> postParams = request
                .buildPostParamsAfter6(MacBindEfunRequest.class);
        String url = mUrl + mMethod;
        String jsonString = HttpRequest.post(url, postParams);
        CommonStatusResponse response = new CommonStatusResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, false);
        return response;
    }

    /**
     * Claims a sign-in reward. The answer is parsed into a GetSigninRewardResponse.
     */
    @Override
    public BaseResponse<?> getSigninReward(PlatBaseRequest request) {
        mMethod = ResUtil.findStringByName(mContext, "efun_pd_method_get_signin_reward");
        checkMethod(mMethod);
        Map<String, String> postParams = request
                .buildPostParamsAfter6(GetSigninRewardRequest.class);
        String url = mUrl + mMethod;
        String jsonString = HttpRequest.post(url, postParams);
        GetSigninRewardResponse response = new GetSigninRewardResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, false);
        return response;
    }

    /**
     * Lists gifts from the platform base into a GiftListResponse.
     */
    @Override
    public BaseResponse<?> getGiftList(PlatBaseRequest request) {
        mMethod = ResUtil.findStringByName(mContext, "efun_pd_method_gift_list");
        checkMethod(mMethod);
        Map<String, String> postParams = request
                .buildPostParamsAfter6(GiftListRequest.class);
        String url = mUrl + mMethod;
        String jsonString = HttpRequest.post(url, postParams);
        GiftListResponse response = new GiftListResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, false);
        return response;
    }

    /**
     * Claims a gift serial, parsed into a GetGiftRewardResponse. This is the plain gift reward
     * type, not the special one used by getGiftAfterBind.
     */
    @Override
    public BaseResponse<?> getGiftSerial(PlatBaseRequest request) {
        mMethod = ResUtil.findStringByName(mContext, "efun_pd_method_get_gift_serial");
        checkMethod(mMethod);
        Map<String, String> postParams = request
                .buildPostParamsAfter6(GetGiftSerialRequest.class);
        String url = mUrl + mMethod;
        String jsonString = HttpRequest.post(url, postParams);
        GetGiftRewardResponse response = new GetGiftRewardResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, false);
        return response;
    }

    /**
     * Polls whether new gifts exist, parsed into a GiftNewStatusResponse.
     */
    @Override
    public BaseResponse<?> giftNewStatus(PlatBaseRequest request) {
        mMethod = ResUtil.findStringByName(mContext, "efun_pd_method_new_gift_status");
        checkMethod(mMethod);
        Map<String, String> postParams = request
                .buildPostParamsAfter6(GiftNewStatusRequest.class);
        String url = mUrl + mMethod;
        String jsonString = HttpRequest.post(url, postParams);
        GiftNewStatusResponse response = new GiftNewStatusResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, false);
        return response;
    }

    /**
     * Lists the serials the player already holds, parsed into a GiftSerialListResponse.
     */
    @Override
    public BaseResponse<?> giftSerialList(PlatBaseRequest request) {
        mMethod = ResUtil.findStringByName(mContext, "efun_pd_method_gift_self_list");
        checkMethod(mMethod);
        Map<String, String> postParams = request
                .buildPostParamsAfter6(GiftSerialListRequest.class);
        String url = mUrl + mMethod;
        String jsonString = HttpRequest.post(url, postParams);
        GiftSerialListResponse response = new GiftSerialListResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, false);
        return response;
    }

    /**
     * Submits a customer-service question and reads back a plain status.
     */
    @Override
    public BaseResponse<?> csAsk(PlatBaseRequest request) {
        mMethod = ResUtil.findStringByName(mContext, "efun_pd_method_cs_ask");
        checkMethod(mMethod);
        Map<String, String> postParams = request
                .buildPostParamsAfter6(CsAskRequest.class);
        String url = mUrl + mMethod;
        String jsonString = HttpRequest.post(url, postParams);
        CommonStatusResponse response = new CommonStatusResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, false);
        return response;
    }

    /**
     * Loads the customer-service question list and parses it into a CsReplyListResponse.
     */
    @Override
    public BaseResponse<?> newOrOldReplyList(PlatBaseRequest request) {
        mMethod = ResUtil.findStringByName(mContext, "efun_pd_method_cs_new_or_old_reply_qs_list");
        checkMethod(mMethod);
        Map<String, String> postParams = request
                .buildPostParamsAfter6(CsNewOrOldReplyRequest.class);
        String url = mUrl + mMethod;
        String jsonString = HttpRequest.post(url, postParams);
        CsReplyListResponse response = new CsReplyListResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, false);
        return response;
    }

    /**
     * Loads a single question's thread, parsed into a CsReplyDetailResponse.
     */
    @Override
    public BaseResponse<?> csQuestionDetail(PlatBaseRequest request) {
        mMethod = ResUtil.findStringByName(mContext, "efun_pd_method_cs_question_detail");
        checkMethod(mMethod);
        Map<String, String> postParams = request
                .buildPostParamsAfter6(CsQuestionDetailRequest.class);
        String url = mUrl + mMethod;
        String jsonString = HttpRequest.post(url, postParams);
        CsReplyDetailResponse response = new CsReplyDetailResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, false);
        return response;
    }

    /**
     * Posts a follow-up question on an existing reply and reads back a plain status.
     */
    @Override
    public BaseResponse<?> csReplyReAsk(PlatBaseRequest request) {
        mMethod = ResUtil.findStringByName(mContext, "efun_pd_method_cs_reply_reask");
        checkMethod(mMethod);
        Map<String, String> postParams = request
                .buildPostParamsAfter6(CsReplyReAskRequest.class);
        String url = mUrl + mMethod;
        String jsonString = HttpRequest.post(url, postParams);
        CommonStatusResponse response = new CommonStatusResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, false);
        return response;
    }

    /**
     * Sends the player's rating of a customer-service reply and reads back a plain status.
     */
    @Override
    public BaseResponse<?> playerScoreCsReply(PlatBaseRequest request) {
        // Unlike most methods, this resolves the path through a generated R id, so the resource
        // must exist when the app is built rather than when the line runs.
        mMethod = mContext.getString(R.string.efun_pd_method_player_score_cs_reply);
        checkMethod(mMethod);
        Map<String, String> postParams = request
                .buildPostParamsAfter6(PlayerScoreCsReplyRequest.class);
        String url = mUrl + mMethod;
        String jsonString = HttpRequest.post(url, postParams);
        CommonStatusResponse response = new CommonStatusResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, false);
        return response;
    }

    /**
     * Checks for unread messages, parsed into a SysInfoNewStatusResponse.
     */
    @Override
    public BaseResponse<?> checkUnReadMsg(PlatBaseRequest request) {
        mMethod = ResUtil.findStringByName(mContext, "efun_pd_method_check_unread_msg");
        checkMethod(mMethod);
        Map<String, String> postParams = request
                .buildPostParamsAfter6(CheckUnReadMsgRequest.class);
        String url = mUrl + mMethod;
        String jsonString = HttpRequest.post(url, postParams);
        SysInfoNewStatusResponse response = new SysInfoNewStatusResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, false);
        return response;
    }

    /**
     * The only endpoint posted to the game base URL. It parses a GameInfosResponse for
     * customer-service use.
     */
    @Override
    public BaseResponse<?> csGameInfos(PlatBaseRequest request) {
        mMethod = ResUtil.findStringByName(mContext, "efun_pd_method_cs_get_gameInfos");
        checkMethod(mMethod);
        Map<String, String> postParams = request
                .buildPostParamsAfter6(GameInfosRequest.class);
        String url = mGameUrl + mMethod;
        String jsonString = HttpRequest.post(url, postParams);
        GameInfosResponse response = new GameInfosResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, false);
        return response;
    }

    /**
     * Reads the platform configuration as static text with a GET, so no request fields are sent.
     * The address is the CDN base plus the resource pattern with the game code substituted. For
     * example, a pattern "cfg/%s.json" with game code "g1" yields the CDN base followed by
     * "cfg/g1.json".
     */
    @Override
    public BaseResponse<?> getPlatformConfigInfosOfText(PlatBaseRequest request) {
        String url = UrlUtils.getCdnUrl(mContext)
                + String.format(mContext.getString(R.string.efun_pd_method_text_platform_config_infos), PlatformManager.getInstance().getPlatformData().getGameCode());
        // Logs the full address before the fetch, which helps to see which CDN file was requested.
        Lg.d(url);
        String jsonString = HttpRequest.get(url);
        PlatformConfigInfosResponse response = new PlatformConfigInfosResponse();
        response.setContext(mContext);
        // True marks this as a text payload. The request is passed so the response can still match
        // it to its caller.
        response.pares(request, jsonString, true);
        return response;
    }

    @Override
    public BaseResponse<?> getPlayerAreaOfText(PlatBaseRequest request) {
        return null;
    }

    /**
     * Fetches the phone area-code list from the CDN with a GET. Unlike the configuration fetch,
     * the resource text is used as is, with no format arguments.
     */
    @Override
    public BaseResponse<?> getPhoneAreaCodeOfText(PlatBaseRequest request) {
        String url = UrlUtils.getCdnUrl(mContext) + mContext.getText(R.string.efun_pd_method_text_phone_area_code).toString();
        Lg.d(url);
        String jsonString = HttpRequest.get(url);
        PhoneAreaCodeResponse response = new PhoneAreaCodeResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, true);
        return response;
    }

    /**
     * The only endpoint posted to the activity base URL. It parses a LimitedActivityResponse.
     */
    @Override
    public BaseResponse<?> limitedActivity(PlatBaseRequest request) {
        mMethod = ResUtil.findStringByName(mContext, "efun_pd_method_limited_activity");
        checkMethod(mMethod);
        Map<String, String> postParams = request
                .buildPostParamsAfter6(LimitedActivityRequest.class);
        String url = mActivityUrl + mMethod;
        String jsonString = HttpRequest.post(url, postParams);
        LimitedActivityResponse response = new LimitedActivityResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, false);
        return response;
    }

    /**
     * Polls whether new gift serials exist, parsed into a GiftSerialNewStatusResponse.
     */
    @Override
    public BaseResponse<?> giftSerialNewStatus(PlatBaseRequest request) {
        mMethod = ResUtil.findStringByName(mContext, "efun_pd_method_new_gift_serial_status");
        checkMethod(mMethod);
        Map<String, String> postParams = request
                .buildPostParamsAfter6(GiftSerialNewStatusRequest.class);
        String url = mUrl + mMethod;
        String jsonString = HttpRequest.post(url, postParams);
        GiftSerialNewStatusResponse response = new GiftSerialNewStatusResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, false);
        return response;
    }

    /**
     * Polls for new customer-service replies, parsed into a CsReplyStatusResponse.
     */
    @Override
    public BaseResponse<?> csNewReplyStatus(PlatBaseRequest request) {
        mMethod = ResUtil.findStringByName(mContext, "efun_pd_method_new_reply_status");
        checkMethod(mMethod);
        Map<String, String> postParams = request
                .buildPostParamsAfter6(CsReplyStatusRequest.class);
        String url = mUrl + mMethod;
        String jsonString = HttpRequest.post(url, postParams);
        CsReplyStatusResponse response = new CsReplyStatusResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, false);
        return response;
    }

    /**
     * Fetches a single gift entry into a GiftSingleResponse.
     */
    @Override
    public BaseResponse<?> getGiftSingleItem(PlatBaseRequest request) {
        // The resource name is spelled differently from the others and must match the resource
        // file exactly, because lookup is by name at run time.
        mMethod = ResUtil.findStringByName(mContext, "efun_pd_mothod_single_gift");
        checkMethod(mMethod);
        Map<String, String> postParams = request
                .buildPostParamsAfter6(GiftSingleRequest.class);
        String url = mUrl + mMethod;
        String jsonString = HttpRequest.post(url, postParams);
        GiftSingleResponse response = new GiftSingleResponse();
        response.setContext(mContext);
        response.pares(request, jsonString, false);
        return response;
    }

    private void checkMethod(String method) {
    }
}
