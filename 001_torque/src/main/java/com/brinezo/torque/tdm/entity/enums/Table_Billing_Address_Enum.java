package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named Billing_Address
 * 
 *
 */
public enum Table_Billing_Address_Enum {

	/**
	 * Constant names have to match entity property names exactly, because a name() call that finds
	 * no field gives a filter that cannot resolve.
	 */
	id,
	firstName,
	lastName,
	address1,
	address2,
	email,
	phone,
	city,
	state,
	postalCode,
	country,
	paymentInfos,
	createdOn,
	modifiedOnf;
}
