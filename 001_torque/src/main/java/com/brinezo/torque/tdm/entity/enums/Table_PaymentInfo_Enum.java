package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named PaymentInfo
 *
 *
 */
public enum Table_PaymentInfo_Enum {

	/**
	 * billingAddress links to the row whose fields are listed in Table_Billing_Address_Enum.
	 */
	id,
	cardName,
	cardNumber,
	expirationMonth,
	expirationYear,
	securityCode,
	userPaymentInfos,
	billingAddress,
	createdOn,
	modifiedOn;
}
