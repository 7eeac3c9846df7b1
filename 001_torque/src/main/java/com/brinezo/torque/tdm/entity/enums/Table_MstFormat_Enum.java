package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named MstFormat
 * 
 *
 */
public enum Table_MstFormat_Enum {

	/**
	 * books is the collection of books that use this format.
	 */
	id,
	formatDescription,
	books,
	createdOn,
	modifiedOn;
}
