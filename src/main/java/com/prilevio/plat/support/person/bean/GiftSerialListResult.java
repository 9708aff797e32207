/*
 * Adds one page's serial rows to the paging fields of PageBean. The list is held by reference and
 * stays null until set.
 */
package com.prilevio.plat.support.person.bean;

import com.prilevio.plat.bean.PageBean;
import java.util.ArrayList;

/**
 * 礼包兑换列表
 */
public class GiftSerialListResult extends PageBean {
	private ArrayList<GiftSerialItemBean> giftSerialItemBeans;

	public ArrayList<GiftSerialItemBean> getGiftSerialItemBeans() {
		return giftSerialItemBeans;
	}

	public void setGiftSerialItemBeans(ArrayList<GiftSerialItemBean> giftSerialItemBeans) {
		this.giftSerialItemBeans = giftSerialItemBeans;
	}
}
