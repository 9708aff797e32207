package com.prilevio.plat.http.request;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 平台请求的基类. Its fields are posted as the request's parameters, by name, with their string
 * values; null fields are left out.
 */
public class PlatBaseRequest implements Serializable {
    /** Which Request method answers this request, and whom the answer is routed to. */
    private int reqType;
    /** A full upload URL; empty unless set. */
    private String completeUrl;

    public int getReqType() {
        return reqType;
    }

    public void setReqType(int reqType) {
        this.reqType = reqType;
    }

    public String getCompleteUrl() {
        return completeUrl;
    }

    public void setCompleteUrl(String completeUrl) {
        this.completeUrl = completeUrl;
    }

    /**
     * Every field of this request: its class's and each superclass's up to this base.
     */
    public Map<String, String> fieldValueToMap() {
        Map<String, String> params = new HashMap<String, String>();
        for (Class<?> c = getClass(); c != Object.class; c = c.getSuperclass()) {
            putFields(params, c);
        }
        return params;
    }

    /**
     * The parameters of the given request class: the fields it declares and this base's; fields of
     * other classes between them are not sent.
     */
    public Map<String, String> buildPostParamsAfter6(Class<? extends PlatBaseRequest> clazz) {
        Map<String, String> params = new HashMap<String, String>();
        putFields(params, clazz);
        putFields(params, PlatBaseRequest.class);
        return params;
    }

    private void putFields(Map<String, String> params, Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            try {
                Object value = field.get(this);
                if (value != null) {
                    params.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
