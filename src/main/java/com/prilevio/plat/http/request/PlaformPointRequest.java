/*
 * Carries the user id, flag, sign and timestamp of a points request; with no getters, these values
 * are sent only under their field names through PlatBaseRequest's reflective field maps.
 */
package com.prilevio.plat.http.request;

/**
 * 平台点数 请求
 */
public class PlaformPointRequest extends PlatBaseRequest {
    private String uid;
    private String flag;
    private String sign;
    private String timestamp;

    public PlaformPointRequest(String uid, String flag, String sign, String timestamp) {
        this.uid = uid;
        this.flag = flag;
        this.sign = sign;
        this.timestamp = timestamp;
    }
}
