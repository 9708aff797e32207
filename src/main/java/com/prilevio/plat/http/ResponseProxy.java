package com.prilevio.plat.http;

import com.prilevio.plat.http.response.BaseResponse;

import java.util.Observable;

/**
 * One request's response, observed by the page that sent it.
 */
public class ResponseProxy extends Observable {
    private final BaseResponse<?> baseResponseBean;

    public ResponseProxy(BaseResponse<?> baseResponseBean) {
        this.baseResponseBean = baseResponseBean;
        setChanged();
    }

    public BaseResponse<?> getBaseResponseBean() {
        return baseResponseBean;
    }
}
