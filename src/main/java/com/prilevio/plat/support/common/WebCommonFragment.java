/*
 * Shows a web page in a PlatformWebView, using the address and page type given to the two-argument
 * constructor; the type picks the title string by resource name. create finds the web view and a
 * progress dialog by name, attaches the dialog and loads the URL. updatePointInfo sends a request
 * tagged 21 for the user's platform points. onSuccess picks out that reply by its tag and, when
 * the code is "0000", stores the returned sum point in PlatDataManager.
 */
package com.prilevio.plat.support.common;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.core.base.utils.ResUtil;
import com.core.base.utils.ScreenHelper;
import com.prilevio.plat.base.BaseFragment;
import com.prilevio.plat.bean.PlatDataManager;
import com.prilevio.plat.http.request.PlaformPointRequest;
import com.prilevio.plat.http.response.BaseResponse;
import com.prilevio.plat.http.response.PlatformPointResponse;
import com.prilevio.plat.support.person.bean.PlatformPointBean;
import com.prilevio.plat.support.widget.PlatformWebView;
import com.prilevio.plat.utils.CustomProgressDialog;

/**
 * 平台Webview界面
 */

public class WebCommonFragment extends BaseFragment {

    private PlatformWebView mWebView;
    private CustomProgressDialog customProgressDialog;
    /**
     * Web 的界面会有不同内容
     * 100  web_title_shop 商城
     * 101  web_title_sys 系统消息
     * 102  web_title_saq 安全问答
     * 103  web_title_cs_online 在线客服
     * 104  web_title_summary 累积签到
     * 105  web_title_limited_activity 限时活动
     */
    private int type;
    /**
     * 用于加载地址URL
     */
    private String urlStr;

    ProgressBar webviewLoadProgressBar;
    ScreenHelper screenHelper;


    /**
     * Leaves type at 0 and urlStr null, so initTitle returns the empty default.
     */
    public WebCommonFragment() {
    }


    /**
     * Both values are kept only in fields, not in the fragment's arguments bundle.
     */
    public WebCommonFragment(int type, String urlStr) {
        this.type = type;
        this.urlStr = urlStr;
    }

    @Override
    protected int LayoutId() {
        return ResUtil.findLayoutIdByName(getActivity(), "efun_pd_common_js_web");
    }

    @Override
    protected void create(View view, Bundle savedInstanceState) {
        screenHelper = new ScreenHelper(getActivity());
        // The layout must contain views with the ids js_web and efun_pd_custom_progress_dialog_id.
        // Both are found by name when the fragment runs.
        mWebView = view.findViewById(ResUtil.findViewIdByName(getActivity(), "js_web"));
        customProgressDialog= view.findViewById(ResUtil.findViewIdByName(getActivity(),"efun_pd_custom_progress_dialog_id"));
        mWebView.setCustomProgressDialog(customProgressDialog);
        mWebView.loadUrl(urlStr);
    }

    @Override
    protected String initTitle() {
        // Example: a type of 104 gives web_title_summary. Any value outside 100 to 105 gives an
        // empty title.
        switch (type) {
            case 100:
                return ResUtil.findStringByName(getActivity(), "web_title_shop");
            case 101:
                return ResUtil.findStringByName(getActivity(), "web_title_sys");
            case 102:
                return ResUtil.findStringByName(getActivity(), "web_title_saq");
            case 103:
                return ResUtil.findStringByName(getActivity(), "web_title_cs_online");
            case 104:// 累积签到页面
                return ResUtil.findStringByName(getActivity(), "web_title_summary");
            case 105:// 限时活动
                return ResUtil.findStringByName(getActivity(), "web_title_limited_activity");
            default:
                return "";
        }
    }

    public void updatePointInfo() {
        // Builds a fresh request on each call, so the user's current sign and timestamp are used.
        requestData(createPlatformPointsReq());
    }


    private PlaformPointRequest createPlatformPointsReq() {
        // Uid, sign and timestamp are read from the PlatDataManager singleton at call time. The
        // second argument is the literal string "false".
        PlaformPointRequest request = new PlaformPointRequest(
                PlatDataManager.getInstanse().getUserData().getUserInfo().getUid(),
                "false",
                PlatDataManager.getInstanse().getUserData().getSign(),
                PlatDataManager.getInstanse().getUserData().getTimestamp());
        // This value must match the requestType check in onSuccess.
        request.setReqType(21);
        return request;
    }

    /**
     * 用于更新平台用户点数数据
     *
     * @param requestType
     * @param response
     */
    @Override
    public void onSuccess(int requestType, BaseResponse<?> response) {
        // Base handling runs first for every request type.
        super.onSuccess(requestType, response);
        if (requestType == 21) {
            // The cast holds because type 21 is set only by createPlatformPointsReq.
            PlatformPointResponse platformPointResponse = (PlatformPointResponse) response;
            PlatformPointBean platData = platformPointResponse.getData();
            // Only code "0000" updates the stored total; any other code leaves it unchanged.
            if (platData.getCode().equals("0000")) {
                PlatDataManager.getInstanse().setSumPoint(platData.getSumPoint());
            }

        }
    }


}
