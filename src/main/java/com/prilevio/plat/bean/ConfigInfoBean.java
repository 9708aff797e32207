package com.prilevio.plat.bean;

/**
 * 平台配置: the address a page loads.
 */
public class ConfigInfoBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
