package com.prilevio.plat.support.callback;

import com.prilevio.plat.http.request.PlatBaseRequest;
import com.prilevio.plat.http.response.BaseResponse;

/**
 * The outcomes of a page's request, by the response's efun code.
 */
public interface ExecuteResult {
    void onSuccess(int reqType, BaseResponse<?> response);

    void onNoData(int reqType, PlatBaseRequest platBaseRequest);

    void onTimeout(int reqType, PlatBaseRequest platBaseRequest);

    void onFailure(int reqType, PlatBaseRequest platBaseRequest);

    void unConnected(int reqType, PlatBaseRequest platBaseRequest);
}
