package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named MstPaymentMethod
 * 
 *
 */
public enum Table_MstPaymentMethod_Enum {

	/**
	 * This lookup has no collection relation listed.
	 */
	id,
	paymentMethodDescription,
	createdOn,
	modifiedOn;
}
