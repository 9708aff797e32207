/*
 * Adds one page's reply rows to the paging fields of PageBean. The list is stored by reference and
 * stays null until set.
 */
package com.prilevio.plat.support.cs.bean;

import com.prilevio.plat.bean.PageBean;
import java.util.ArrayList;

/**
 * 客服回复列表
 */
public class CsReplyListResult extends PageBean {
	private ArrayList<CsReplyItemBean> csReplyItemBeans;

	public ArrayList<CsReplyItemBean> getCsReplyItemBeans() {
		return csReplyItemBeans;
	}

	public void setCsReplyItemBeans(ArrayList<CsReplyItemBean> csReplyItemBeans) {
		this.csReplyItemBeans = csReplyItemBeans;
	}
}
