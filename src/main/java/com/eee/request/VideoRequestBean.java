package com.eee.request;

/**
 * 视频列表请求: the address and the page, which counts the items received so far.
 */
public class VideoRequestBean {
    private String requestUrl;
    private int currentPage;

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void increasePage(int count) {
        currentPage += count;
    }
}
