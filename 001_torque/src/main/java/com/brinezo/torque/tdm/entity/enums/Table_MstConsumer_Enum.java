package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named MstConsumer
 * 
 *
 */
public enum Table_MstConsumer_Enum {

	/**
	 * consumerTransactions is the collection side of the link to transactions.
	 */
	id,
	consumerName,
	consumerTransactions,
	createdOn,
	modifiedOn;
}
