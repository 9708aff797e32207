package com.prilevio.plat.http.response;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.prilevio.plat.http.request.PlatBaseRequest;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 响应的基类: the answer to one request, parsed by the subclass's setValues into its data.
 */
public abstract class BaseResponse<T> implements Serializable {
    private transient Context mContext;
    private PlatBaseRequest requestBean;
    /** 1 parsed, -1 not parseable, 0 no answer in time, 2 no network. */
    private int efunCode;
    private boolean hasNoData;

    public abstract T getData();

    /**
     * Gets a JSONObject of the answer, or with isText the CDN text file itself as a String.
     */
    public abstract void setValues(Object json);

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Keeps the request and parses the body (null when no answer came) into the efun code that
     * BaseFragment routes on. An empty JSON object or a blank text counts as no data.
     */
    public void pares(PlatBaseRequest request, String body, boolean isText) {
        requestBean = request;
        if (body == null) {
            NetworkInfo network = ((ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            efunCode = network != null && network.isConnected() ? 0 : 2;
            return;
        }
        try {
            if (isText) {
                hasNoData = body.trim().isEmpty();
                setValues(body);
            } else {
                JSONObject json = new JSONObject(body);
                hasNoData = json.length() == 0;
                setValues(json);
            }
            efunCode = 1;
        } catch (Exception e) {
            efunCode = -1;
        }
    }

    public PlatBaseRequest getRequestBean() {
        return requestBean;
    }

    public int getEfunCode() {
        return efunCode;
    }

    public boolean isHasNoData() {
        return hasNoData;
    }
}
