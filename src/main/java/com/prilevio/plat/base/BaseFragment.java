/*
 * Inflates the subclass layout once and keeps it in childView, so later onCreateView calls hand
 * back the same view after detaching it from any old parent. isAgain records which case happened,
 * and onActivityCreated runs create only for a fresh inflation. requestData wraps each request in
 * a RequestProxy and runs them through an HttpController. Its FragmentStatusObserver sends each
 * response, by code, to one of the ExecuteResult callbacks, which do nothing here until a subclass
 * overrides them. The host must be an EBaseActivity, whose title view gets initTitle().
 */
package com.prilevio.plat.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.prilevio.plat.analytics.PlatGoogleAnalytics;
import com.prilevio.plat.http.HttpController;
import com.prilevio.plat.http.RequestProxy;
import com.prilevio.plat.http.ResponseProxy;
import com.prilevio.plat.http.request.PlatBaseRequest;
import com.prilevio.plat.http.response.BaseResponse;
import com.prilevio.plat.support.EBaseActivity;
import com.prilevio.plat.support.callback.ExecuteResult;
import com.prilevio.plat.support.callback.StatusObserver;

import java.util.Observable;

public abstract class BaseFragment extends Fragment implements ExecuteResult {

    /**
     * Built again in every onActivityCreated from the application context, so it is null before
     * that callback first runs.
     */
    public PlatGoogleAnalytics platGoogleAnalytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment keeps childView after its view is destroyed, so only the first call reaches
        // this branch.
        if (childView == null) {
            if (getArguments() != null) {// 保存从上一个页面传过来的值
                mBundle = getArguments();
            }

            childView = inflater.inflate(LayoutId(), container, false);
            isAgain = false;
        } else {
            // A cached view, even one already taken out of its container, is already set up.
            isAgain = true;
        }
        // A View can have only one parent, so the cached view is detached from its old parent
        // before being returned.
        ViewGroup parent = (ViewGroup) childView.getParent();
        if (parent != null) {
            parent.removeView(childView);
        }
        // The cast throws ClassCastException if the host activity is not an EBaseActivity.
        if (((EBaseActivity) getActivity()).plat_titleLayout != null) {
            ((EBaseActivity) getActivity()).plat_titleLayout.setText(initTitle());
        }

        return childView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        platGoogleAnalytics = new PlatGoogleAnalytics(getContext().getApplicationContext());
        // When the cached view was reused, create is skipped, so it runs once per inflated view.
        if (!isAgain) {
            create(childView, mBundle);
        }
    }

    /**
     * Code 1 leads to onNoData or onSuccess depending on isHasNoData, -1 to onFailure, 0 to
     * onTimeout and 2 to unConnected; any other code reaches no callback.
     */
    private void completedResponse(BaseResponse<?> responseBean) {
        int reqType = responseBean.getRequestBean().getReqType();
        if (responseBean.getEfunCode() == 1) {
            /* 返回无数据 */
            if (responseBean.isHasNoData())
                onNoData(reqType, responseBean.getRequestBean());
                /** 请求成功 */
            else
                onSuccess(reqType, responseBean);
        } else if (responseBean.getEfunCode() == -1)
            /** 请求失败 */
            onFailure(reqType, responseBean.getRequestBean());
        else if (responseBean.getEfunCode() == 0)
            /** 链接超时 */
            onTimeout(reqType, responseBean.getRequestBean());
        else if (responseBean.getEfunCode() == 2)
            /** 连接失败 */
            unConnected(reqType, responseBean.getRequestBean());
    }

    protected class FragmentStatusObserver extends StatusObserver {
        @Override
        public void update(Observable o, Object arg) {
            // A response that arrives after the fragment has left its activity is dropped, since
            // the callbacks need the activity.
            if (getActivity() == null)
                return;
            ResponseProxy responseProxy = (ResponseProxy) o;
            BaseResponse<?> responseBean = responseProxy.getBaseResponseBean();
            completedResponse(responseBean);
        }
    }

    /**
     * 设置I/O请求参数
     *
     * @param request 请求参数
     */
    public void requestData(PlatBaseRequest[] request) {
        // Each request gets its own proxy, but all share one controller and one observer, so every
        // response they report goes through completedResponse.
        RequestProxy[] requestSet = new RequestProxy[request.length];
        for (int i = 0; i < requestSet.length; i++) {
            requestSet[i] = new RequestProxy(getActivity()).setRequestBean(request[i]);
        }
        HttpController httpController = new HttpController(getActivity(), new FragmentStatusObserver());
        httpController.executeAll(requestSet);
    }

    /**
     * 设置I/O请求参数
     *
     * @param request 请求参数
     */
    public void requestData(PlatBaseRequest request) {
        // A single request is sent as a one-element array.
        requestData(new PlatBaseRequest[]{request});

    }





    /**
     * Called from onActivityCreated with the freshly inflated childView and the saved arguments,
     * which may be null.
     */
    protected abstract void create(View view, Bundle state);

    protected abstract int LayoutId();


    /**
     * The empty default clears the host title unless a subclass overrides it.
     */
    protected String initTitle() {
        return "";
    }

    /**
     * The default callbacks ignore every outcome.
     */
    @Override
    public void onSuccess(int reqType, BaseResponse<?> response) {

    }

    @Override
    public void onNoData(int reqType, PlatBaseRequest platBaseRequest) {

    }

    @Override
    public void onTimeout(int reqType, PlatBaseRequest platBaseRequest) {

    }

    @Override
    public void onFailure(int reqType, PlatBaseRequest platBaseRequest) {

    }

    @Override
    public void unConnected(int reqType, PlatBaseRequest platBaseRequest) {

    }


    protected FrameLayout containerView;
    /**
     * Held across view recreation so the layout is inflated only once.
     */
    protected View childView;
    protected boolean isAgain;
    /**
     * Arguments captured at first inflation; stays null when none were supplied.
     */
    protected Bundle mBundle;
}
