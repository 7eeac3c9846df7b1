package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named OrderDetail
 * 
 *
 */
public enum Table_OrderDetail_Enum {

	/**
	 * book, child and mstOrderStatus are relations; price and quantity are values.
	 */
	id,
	price,
	quantity,
	book,
	child,
	mstOrderStatus,
	createdOn,
	modifiedOn;
}
