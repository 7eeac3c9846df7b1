package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named Order
 * 
 *
 */
public enum Table_Order_Enum {

	/**
	 * orderBillingInfos is a collection; the other relations point to a single row.
	 */
	id,
	orderDate,
	orderNumber,
	totalAmount,
	mstOrderStatus,
	parent,
	teacherInfo,
	orderBillingInfos,
	createdOn,
	modifiedOn;
}
