/*
 * Mutable holder for a search condition and an order list, both null until set; the two constants
 * hold the property names of those values as strings.
 */
package com.brinezo.torque.common;

public class SQLObject {
	
	private String	m_SearchCondition	= null;
	private String	m_OrderList			= null;
	
	public static final String SEARCHCONDITION = "searchCondition";
	public static final String ORDERLIST = "orderList";
	
	public String getSearchCondition() {
		return m_SearchCondition;
	}
	public void setSearchCondition(String searchCondition) {
		this.m_SearchCondition = searchCondition;
	}
	public String getOrderList() {
		return m_OrderList;
	}
	public void setOrderList(String orderList) {
		this.m_OrderList = orderList;
	}
}
