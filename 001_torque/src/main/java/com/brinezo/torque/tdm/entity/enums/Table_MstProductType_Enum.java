package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named MstProductType
 * 
 *
 */
public enum Table_MstProductType_Enum {

	/**
	 * books is the collection of books of this product type.
	 */
	id,
	productTypeDescription,
	books,
	createdOn,
	modifiedOn;
}
