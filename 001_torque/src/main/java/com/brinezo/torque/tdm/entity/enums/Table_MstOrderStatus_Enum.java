package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named MstOrderStatus
 * 
 *
 */
public enum Table_MstOrderStatus_Enum {

	/**
	 * This status is referenced by both orders and orderDetails.
	 */
	id,
	orderStatusDescription,
	orders,
	orderDetails,
	createdOn,
	modifiedOn;
}
