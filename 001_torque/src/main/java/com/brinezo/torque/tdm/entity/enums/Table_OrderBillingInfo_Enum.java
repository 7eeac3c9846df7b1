package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named OrderBillingInfo
 * 
 *
 */
public enum Table_OrderBillingInfo_Enum {

	/**
	 * order is the owning order of this billing row.
	 */
	id,
	address1,
	address2,
	city,
	country,
	firstName,
	lastName,
	phoneNumber,
	state,
	zipCode,
	order,
	createdOn,
	modifiedOn;
}
