/*
 * Drives each endpoint of the Request built by RequestFactory against a local HttpServer, with
 * every platform base URL pointed at it in setUp, so a test can check both what was sent and how
 * the answer was parsed. The server's handler logs the method and path into calls, decodes the
 * form body into posted, and answers with the body mapped to the path in answers, or a code 1000
 * default. The post helper sets reqType 5, invokes one Request method and checks the last logged
 * call, the posted parameters, efunCode 1 and the kept request object before returning the parsed
 * data. common narrows post to ComonStatusBean answers.
 */
package com.prilevio.plat.http.dao;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.prilevio.plat.bean.ComonStatusBean;
import com.prilevio.plat.entrance.PlatformManager;
import com.prilevio.plat.http.request.*;
import com.prilevio.plat.http.response.BaseResponse;
import com.prilevio.plat.support.cs.bean.*;
import com.prilevio.plat.support.person.bean.*;
import com.prilevio.plat.support.summary.bean.LimitedResultBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    /**
     * Canned response bodies keyed by request path; a path with no entry gets the code 1000
     * default answer.
     */
    private final Map<String, String> answers = new HashMap<>();
    /**
     * Method and path of each request the server received, in arrival order; the tests read only
     * the last element, right after the call returns.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Form parameters of the latest request only, because each exchange replaces the map.
     */
    private Map<String, String> posted;
    private HttpServer server;
    private String base;
    private Request request;

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port and backlog 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            calls.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            posted = new HashMap<>();
            // An empty body splits into one empty string with no '=', which the check below skips,
            // so a request without a body leaves posted empty.
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                // Limit 2 keeps any '=' inside the value; only the value is URL-decoded, and the
                // key is taken as is.
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) posted.put(kv[0], URLDecoder.decode(kv[1], UTF_8));
            }
            // A path with no canned answer gets a body with code 1000; failures relies on this for
            // the config file.
            byte[] body = answers.getOrDefault(exchange.getRequestURI().getPath(), "{\"code\":\"1000\",\"message\":\"ok\"}").getBytes(UTF_8);
            // The exact byte length is declared so the client reads a fixed-length body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Each base URL points at the local server under its own prefix, so the logged path shows
        // which base an endpoint used; only the game base ends in a slash.
        PlatformManager.UrlData urls = PlatformManager.getInstance().getUrlData();
        urls.setPlatUrl(base + "/plat");
        urls.setGameUrl(base + "/game/");
        urls.setPayUrl(base + "/pay");
        urls.setActivityUrl(base + "/act");
        urls.setCdnUrl(base + "/cdn");
        // The game code shows up in the CDN file name, as platform_config_g7.txt in cdnText.
        PlatformManager.getInstance().getPlatformData().setGameCode("g7");
        request = RequestFactory.create(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Sends req (of reqType 5) through method with answer on path; checks the POST and its parameters. */
    @SuppressWarnings("unchecked")
    private <T> T post(String path, String answer, Function<PlatBaseRequest, BaseResponse<?>> method, PlatBaseRequest req) {
        answers.put(path, answer);
        // reqType is the only field set on these requests, so it is the one parameter the
        // endpoint-named request classes post.
        req.setReqType(5);
        BaseResponse<?> response = method.apply(req);
        assertEquals("POST " + path, calls.get(calls.size() - 1));
        // The exact map proves that nothing besides the base field reqType was posted for an
        // endpoint-named request with no fields of its own set.
        assertEquals(Map.of("reqType", "5"), posted);
        // efunCode 1 is what a parsed JSON answer yields; failures shows the codes for other
        // outcomes.
        assertEquals(1, response.getEfunCode());
        assertSame(req, response.getRequestBean());
        // The unchecked cast is resolved by the caller's target type, so a wrong type fails with
        // ClassCastException at the assignment rather than here.
        return (T) response.getData();
    }

    private String common(String path, Function<PlatBaseRequest, BaseResponse<?>> method, PlatBaseRequest req) {
        // The answer echoes the path as its message, so the result, e.g. "1000/plat/cs_ask",
        // proves which endpoint received which answer.
        ComonStatusBean bean = post(path, "{\"code\":\"1000\",\"message\":\"" + path + "\"}", method, req);
        return bean.getCode() + bean.getMessage();
    }

    @Test
    public void gifts() {
        // The second item has only an id, so the assertions below also cover missing fields.
        GiftListResult list = post("/plat/gift_list", "{\"pageIndex\":1,\"totalPage\":2,\"result\":"
                + "[{\"id\":\"a\",\"goodsName\":\"Gold\",\"hasUse\":4,\"userHasGot\":true},{\"id\":\"b\"}]}",
                request::getGiftList, new GiftListRequest());
        assertEquals(1, list.getPageIndex());
        assertEquals(2, list.getTotalPage());
        // total is absent from the answer and parses as 0.
        assertEquals(0, list.getTotal());
        GiftItemBean first = list.getGiftItemBeans().get(0), second = list.getGiftItemBeans().get(1);
        assertEquals("aGold4true", first.getId() + first.getGoodsName() + first.getHasUse() + first.isUserHasGot());
        // "b0false" shows that a missing string field parses as empty (not "null"), a missing int
        // as 0 and a missing boolean as false.
        assertEquals("b0false", second.getId() + second.getGoodsName() + second.getHasUse() + second.isUserHasGot());

        GiftSerialListResult serials = post("/plat/gift_self_list",
                "{\"total\":2,\"result\":[{\"serial\":\"S1\",\"createdTime\":99,\"usePercent\":0.5},{\"serial\":\"S2\"}]}",
                request::giftSerialList, new GiftSerialListRequest());
        GiftSerialItemBean s1 = serials.getGiftSerialItemBeans().get(0), s2 = serials.getGiftSerialItemBeans().get(1);
        assertEquals("S1 99 0.5", s1.getSerial() + " " + s1.getCreatedTime() + " " + s1.getUsePercent());
        // A missing createdTime parses as 0, but a missing usePercent parses as NaN, not 0.
        assertEquals("S2 0 NaN", s2.getSerial() + " " + s2.getCreatedTime() + " " + s2.getUsePercent());

        GetGiftRewardResult reward = post("/plat/gift_serial", "{\"code\":\"1000\",\"serial\":\"X\",\"addGold\":5,\"hasGotGift\":true}",
                request::getGiftSerial, new GetGiftSerialRequest());
        // needGold is absent and ends the string as 0.
        assertEquals("1000X5true0", reward.getCode() + reward.getSerial() + reward.getAddGold() + reward.isHasGotGift() + reward.getNeedGold());
        SingleGiftItemBean single = post("/plat/single_gift", "{\"code\":\"1000\",\"result\":{\"awardDesc\":\"d\"}}",
                request::getGiftSingleItem, new GiftSingleRequest());
        assertEquals("1000d", single.getCode() + single.getAwardDesc());
        // a null or non-array result parses as an answer without items
        assertEquals(2, ((GiftListResult) post("/plat/gift_list", "{\"totalPage\":2,\"result\":null}",
                request::getGiftList, new GiftListRequest())).getTotalPage());
        // A number in place of the result array must still parse, checked by post's efunCode 1.
        post("/plat/gift_self_list", "{\"result\":5}", request::giftSerialList, new GiftSerialListRequest());
        // A null result still leaves the top-level code readable.
        single = post("/plat/single_gift", "{\"code\":\"1001\",\"result\":null}", request::getGiftSingleItem, new GiftSingleRequest());
        assertEquals("1001", single.getCode());
        GiftNewStatusResult status = post("/plat/gift_new_status", "{\"result\":3}", request::giftNewStatus, new GiftNewStatusRequest());
        assertEquals(3, status.getResult());
        status = post("/plat/gift_serial_new_status", "{\"code\":\"1000\"}", request::giftSerialNewStatus, new GiftSerialNewStatusRequest());
        // A missing result reads as 0.
        assertEquals("1000 0", status.getCode() + " " + status.getResult());
        GetSpecialGiftRewardResult special = post("/plat/bind_gift", "{\"addPoint\":7,\"goldValue\":\"9\"}",
                request::getGiftAfterBind, new GetGiftAfterBindRequest());
        // addPoint 7 and the string goldValue "9" concatenate to "79".
        assertEquals("79", special.getAddPoint() + special.getGoldValue());
    }

    @Test
    public void binding() {
        // The phone fields come from the nested data object, not the top level.
        BindPhoneResult phone = post("/plat/bind_phone", "{\"code\":\"1000\",\"data\":{\"phone\":\"123\",\"areaCode\":\"86\",\"isAuthPhone\":true}}",
                request::bindPhone, new BindPhoneRequest());
        assertEquals("123 86 true", phone.getPhone() + " " + phone.getAreaCode() + " " + phone.isAuthPhone());
        // message is read from the top level, the email fields from data; this answer carries no
        // code and still yields efunCode 1.
        BindEmailResult email = post("/plat/bind_email", "{\"message\":\"ok\",\"data\":{\"email\":\"a@b\",\"isAuthEmail\":true}}",
                request::bindEmailByVcode, new BindEmailByVcodeRequest());
        assertEquals("ok a@b true", email.getMessage() + " " + email.getEmail() + " " + email.isAuthEmail());
        assertEquals("1000/plat/phone_send_vcode", common("/plat/phone_send_vcode", request::sendVcodeByPhone, new SendVcodeByPhoneRequest()));
        assertEquals("1000/plat/email_send_vcode", common("/plat/email_send_vcode", request::sendVcodeByEmail, new SendVcodeByEmailRequest()));
        assertEquals("1000/plat/mac_bind", common("/plat/mac_bind", request::macBindEfun, new MacBindEfunRequest()));
    }

    @Test
    public void customerService() {
        assertEquals("1000/plat/cs_ask", common("/plat/cs_ask", request::csAsk, new CsAskRequest()));
        assertEquals("1000/plat/cs_question_detail", common("/plat/cs_question_detail", request::csQuestionDetail, new CsQuestionDetailRequest()));
        assertEquals("1000/plat/cs_reask", common("/plat/cs_reask", request::csReplyReAsk, new CsReplyReAskRequest()));
        assertEquals("1000/plat/cs_score_reply", common("/plat/cs_score_reply", request::playerScoreCsReply, new PlayerScoreCsReplyRequest()));
        CsReplyListResult replies = post("/plat/cs_reply_list", "{\"total\":1,\"result\":[{\"aqId\":\"q1\",\"questionsTitle\":\"t\"}]}",
                request::newOrOldReplyList, new CsNewOrOldReplyRequest());
        assertEquals("q1t", replies.getCsReplyItemBeans().get(0).getAqId() + replies.getCsReplyItemBeans().get(0).getQuestionsTitle());
        NewReplyBean replyStatus = post("/plat/cs_new_reply_status", "{\"code\":\"1000\",\"count\":2}", request::csNewReplyStatus, new CsReplyStatusRequest());
        assertEquals(2, replyStatus.getCount());
        // The game infos endpoint is on the game base, and level and roleid arrive as JSON
        // strings.
        GameInfoBean game = post("/game/game_infos", "{\"gameName\":\"G\",\"list\":[{\"name\":\"r\",\"level\":\"3\",\"roleid\":\"9\"}]}",
                request::csGameInfos, new GameInfosRequest());
        RoleBean role = game.getRoles().get(0);
        assertEquals("G r39", game.getGameName() + " " + role.getName() + role.getLevel() + role.getRoleid());

        assertEquals("1000/plat/upload_pic", common("/plat/upload_pic", request::upLoadPicToServer, new UpLoadPicRequest()));
        PlatBaseRequest upload = new UpLoadPicRequest();
        // A complete URL overrides the endpoint's own path, so the upload goes to /files/up, which
        // has no canned answer and gets the default.
        upload.setCompleteUrl(base + "/files/up");
        assertEquals(1, request.upLoadPicToServer(upload).getEfunCode());
        assertEquals("POST /files/up", calls.get(calls.size() - 1));
    }

    @Test
    public void member() {
        // A plain PlatBaseRequest is enough for endpoints without a dedicated request class.
        assertEquals("1000/plat/user_info", common("/plat/user_info", request::MemberInfo, new PlatBaseRequest()));
        assertEquals("1000/plat/signin_reward", common("/plat/signin_reward", request::getSigninReward, new GetSigninRewardRequest()));
        assertEquals("1000/plat/user_header", common("/plat/user_header", request::upLoadHeadPic, new UpLoadPicRequest()));
        assertEquals("1000/plat/btn_control", common("/plat/btn_control", request::floatControl, new PlatBaseRequest()));
        // The unread message check parses into the same result type as the gift status checks.
        GiftNewStatusResult unread = post("/plat/unread_msg", "{\"result\":4}", request::checkUnReadMsg, new CheckUnReadMsgRequest());
        assertEquals(4, unread.getResult());
        LimitedResultBean limited = post("/act/limited_activity",
                "{\"code\":\"1000\",\"result\":[{\"activityCode\":\"A\",\"isPayactivity\":1},{\"activityCode\":\"B\"}]}",
                request::limitedActivity, new LimitedActivityRequest());
        // The second entry has no isPayactivity and reads as 0, giving "A1B0".
        assertEquals("A1B0", limited.getResults().get(0).getActivityCode() + limited.getResults().get(0).getIsPayactivity()
                + limited.getResults().get(1).getActivityCode() + limited.getResults().get(1).getIsPayactivity());

        // platform points, on the pay URL, post the request's own fields beside the base's
        answers.put("/pay/person_point", "{\"code\":\"0000\",\"sumPoint\":120}");
        // The four constructor arguments are posted as uid, flag, sign and timestamp, as the map
        // below shows.
        PlaformPointRequest points = new PlaformPointRequest("u1", "false", "sg", "ts");
        points.setReqType(21);
        // The post helper is bypassed because this request posts more than reqType and uses
        // reqType 21.
        PlatformPointBean point = (PlatformPointBean) request.getPlatformPoint(points).getData();
        assertEquals("POST /pay/person_point", calls.get(calls.size() - 1));
        assertEquals(Map.of("uid", "u1", "flag", "false", "sign", "sg", "timestamp", "ts", "reqType", "21"), posted);
        // The code is kept as the string "0000", with its leading zeros.
        assertEquals("0000 120", point.getCode() + " " + point.getSumPoint());
        // floatControl posts every field; a request class named by the endpoint posts only its own and the base's
        request.floatControl(points);
        // Five entries are the four PlaformPointRequest fields plus reqType.
        assertEquals(5, posted.size());
        request.getGiftList(points);
        // The same object posted to the gift list endpoint sends only reqType.
        assertEquals(Map.of("reqType", "21"), posted);
    }

    @Test
    public void cdnText() {
        answers.put("/cdn/platform_config_g7.txt", "[{\"k\":1}]");
        answers.put("/cdn/phone_area_code.txt", "86\n852");
        // The CDN text endpoints are fetched with GET, unlike every other endpoint here.
        BaseResponse<?> config = request.getPlatformConfigInfosOfText(new PlatBaseRequest());
        assertEquals("GET /cdn/platform_config_g7.txt", calls.get(calls.size() - 1));
        // The text is handed back raw, not parsed, even when it is JSON.
        assertEquals("[{\"k\":1}]", config.getData());
        assertEquals(1, config.getEfunCode());
        assertEquals("86\n852", request.getPhoneAreaCodeOfText(new PlatBaseRequest()).getData());
        assertEquals("GET /cdn/phone_area_code.txt", calls.get(calls.size() - 1));
    }

    @Test
    public void failures() {
        answers.put("/plat/cs_ask", "<html>busy</html>");
        // A body that is not JSON yields efunCode -1.
        assertEquals(-1, request.csAsk(new CsAskRequest()).getEfunCode());
        answers.put("/plat/cs_ask", "{}");
        BaseResponse<?> empty = request.csAsk(new CsAskRequest());
        // An empty JSON object still parses (code 1) but is flagged as carrying no data.
        assertTrue(empty.getEfunCode() == 1 && empty.isHasNoData());
        answers.put("/cdn/phone_area_code.txt", " \n");
        // A text file that is only whitespace counts as no data.
        assertTrue(request.getPhoneAreaCodeOfText(new PlatBaseRequest()).isHasNoData());
        // The config file has no canned answer here, so it gets the default JSON body, which
        // counts as data.
        assertFalse(request.getPlatformConfigInfosOfText(new PlatBaseRequest()).isHasNoData());

        server.stop(0);
        PlatBaseRequest ask = new CsAskRequest();
        // With the server stopped the connection fails, yielding efunCode 0, and the request
        // object is still attached.
        BaseResponse<?> noAnswer = request.csAsk(ask);
        assertEquals(0, noAnswer.getEfunCode());
        assertSame(ask, noAnswer.getRequestBean());
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network the same request yields efunCode 2.
        assertEquals(2, request.csAsk(ask).getEfunCode());
    }
}
