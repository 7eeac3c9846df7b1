package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named MstSery
 * 
 *
 */
public enum Table_MstSery_Enum {

	/**
	 * The spelling follows the entity name MstSery.
	 */
	id,
	seriesName,
	books,
	createdOn,
	modifiedOn;
}
