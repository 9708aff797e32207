/*
 * A serializable holder of four paging numbers, set and read exactly as given, with no check that
 * they agree, for example that totalPage matches total divided by pageSize.
 */
package com.prilevio.plat.bean;

import java.io.Serializable;

/**
 * 分页: the paging values of a list answer.
 */
public class PageBean implements Serializable {
	/**
	 * Defaults to 0, and nothing here fixes whether the first page is 0 or 1.
	 */
	private int pageIndex;
	private int pageSize;
	private int total;
	private int totalPage;

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}
}
