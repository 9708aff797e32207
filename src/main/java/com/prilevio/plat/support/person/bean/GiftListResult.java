/*
 * Adds one page's gift rows to the paging fields of PageBean. The list is held by reference and
 * stays null until set.
 */
package com.prilevio.plat.support.person.bean;

import com.prilevio.plat.bean.PageBean;
import java.util.ArrayList;

/**
 * 礼包列表
 */
public class GiftListResult extends PageBean {
	private ArrayList<GiftItemBean> giftItemBeans;

	public ArrayList<GiftItemBean> getGiftItemBeans() {
		return giftItemBeans;
	}

	public void setGiftItemBeans(ArrayList<GiftItemBean> giftItemBeans) {
		this.giftItemBeans = giftItemBeans;
	}
}
