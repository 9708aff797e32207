/*
 * Wraps the inflated layout in a FrameLayout with a full-size CustomProgressDialog over it, and
 * caches that container instead of the bare layout. The dialog is shown at start when
 * loadImmediately() is true and hidden on success when autoControlDoor() is true. Failure,
 * timeout, no-network and no-data callbacks all go through completeDoor. There, request types
 * listed by controllRequest() hide the dialog and show a toast, while other types write the error
 * into a visible dialog and make a tap on it resend the request. create fixes the call order
 * initView, initDatas, initListeners.
 */
package com.prilevio.plat.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.core.base.utils.ResUtil;
import com.prilevio.plat.http.request.PlatBaseRequest;
import com.prilevio.plat.http.response.BaseResponse;
import com.prilevio.plat.support.EBaseActivity;
import com.prilevio.plat.support.callback.PageConfig;
import com.prilevio.plat.utils.CustomProgressDialog;

public abstract class ControlBaseFragment extends BaseFragment implements PageConfig {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This containerView hides the parent's field of the same name; childView is still set so
        // BaseFragment.onActivityCreated can pass it to create.
        if (containerView == null) {
            if (getArguments() != null) {// 保存从上一个页面传过来的值
                mBundle = getArguments();
            }
            childView = inflater.inflate(LayoutId(), container, false);
            containerView = new FrameLayout(getActivity());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
            // The layout is added before the dialog, so the dialog draws on top of it at full
            // size.
            containerView.addView(childView, layoutParams);
            /* 初始化加载页面 */
            dialog = new CustomProgressDialog(getContext(), ResUtil.findStringByName(getContext(), "efun_pd_loading"), ResUtil.findAnimIdByName(getContext(), "frame"));
            FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
            containerView.addView(dialog, dialogParams);
            if (loadImmediately()) {
                dialog.setVisibility(View.VISIBLE);
            } else {
                dialog.setVisibility(View.GONE);
            }
            isAgain = false;
        } else {
            // A cached view, even one already taken out of its container, is already set up.
            isAgain = true;
        }
        // The same detach as in BaseFragment, applied to the container because that is the view
        // returned.
        ViewGroup parent = (ViewGroup) containerView.getParent();
        if (parent != null) {
            parent.removeView(containerView);
        }
        if (((EBaseActivity) getActivity()).plat_titleLayout != null) {
            ((EBaseActivity) getActivity()).plat_titleLayout.setText(initTitle());
        }
        return containerView;
    }


    @Override
    protected void create(View view, Bundle state) {
        // Makes the dialog visible again before the subclass hooks run when loadImmediately() is
        // true.
        if (loadImmediately()) {
            dialog.setVisibility(View.VISIBLE);
        }
        initView(view);
        initDatas();
        initListeners();
    }


    @Override
    public void onSuccess(int reqType, BaseResponse<?> response) {
        // With autoControlDoor() false, the dialog stays up after success and the subclass must
        // hide it itself.
        if (autoControlDoor() && dialog.getVisibility() == View.VISIBLE) {
            dialog.setVisibility(View.GONE);
        }
    }

    /**
     * 请求失败
     */
    @Override
    public void onFailure(int reqType, PlatBaseRequest platBaseRequest) {
        completeDoor(ResUtil.findStringIdByName(getActivity(), "efun_pd_request_error"), platBaseRequest);
    }

    /**
     * 请求超时
     */
    @Override
    public void onTimeout(int reqType, PlatBaseRequest platBaseRequest) {
        completeDoor(ResUtil.findStringIdByName(getActivity(), "efun_pd_timeout_error"), platBaseRequest);
    }

    /**
     * 没有加网络连接
     */
    @Override
    public void unConnected(int reqType, PlatBaseRequest platBaseRequest) {
        completeDoor(ResUtil.findStringIdByName(getActivity(), "efun_pd_network_error"), platBaseRequest);
    }

    /**
     * 没有数据
     */
    @Override
    public void onNoData(int reqType, PlatBaseRequest platBaseRequest) {
        completeDoor(ResUtil.findStringIdByName(getActivity(), "efun_pd_empty_error"), platBaseRequest);
    }


    /**
     * 收到的消息，都走门，无法通行的就说明请求失败等信息
     *
     * @param messageId
     */
    private void completeDoor(int messageId, PlatBaseRequest platBaseRequest) {
        // With null, no request type is handled directly and every error goes to showNotify.
        // Otherwise, for example, if the list is {3}, a timeout for type 3 hides the dialog and
        // shows a toast, while type 5 falls through to showNotify.
        if (controllRequest() == null) {
            showNotify(messageId, platBaseRequest);
        } else {
            /** 返回类型对于能够处理的直接响应，其余走正常逻辑 */
            for (int i = 0; i < controllRequest().length; i++) {
                // controllRequest() is called again on every loop pass, so an override should
                // return the same list each time.
                if (controllRequest()[i] == platBaseRequest.getReqType()) {
                    /* 直接取消提升对话框 */
                    if (dialog.getVisibility() == View.VISIBLE) {
                        dialog.setVisibility(View.GONE);
                    }
                    Toast.makeText(getActivity(), getString(messageId), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            showNotify(messageId, platBaseRequest);
        }
    }

    /**
     * 显示提示信息
     *
     * @param messageId
     */
    private void showNotify(int messageId, final PlatBaseRequest platBaseRequest) {
        /** 相应处理看到界面是否需要逻辑 */
        if (dialog.getVisibility() == View.VISIBLE) {
            // When the dialog is hidden, the error is dropped with no message. When it is visible,
            // it becomes a retry panel whose tap resends the same request through requestData.
            dialog.setContent(getString(messageId));
            dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData(platBaseRequest);
                }
            });
        }
    }

    /**
     * 重写请求，显示门
     *
     * @param request 请求参数
     */
    public void requestDataWithDoor(PlatBaseRequest request) {
        // Showing the dialog first lets a failure of this request appear on it through showNotify.
        if (dialog.getVisibility() == View.GONE) {
            dialog.setVisibility(View.VISIBLE);
        }
        requestData(request);
    }

    /**
     * 照相后返回的裁剪
     */
    public void initCropPicByTakePhoto() {

    }

    /**
     * Receives the inflated layout, not the FrameLayout that wraps it.
     */
    public abstract void initView(View childView);

    public abstract void initDatas();

    public abstract void initListeners();


    /**
     * 请求失败以下返回类型，不进行任何逻辑操作，相关操作需要另外自己实现
     *
     * @return 返回
     */
    @Override
    public int[] controllRequest() {
        return null;
    }

    protected FrameLayout containerView;
    protected CustomProgressDialog dialog;
    public static final int CS_SELECT_UPLOAD_IMAGE_QUEST_CODE = 4501;
}
