package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named Book
 * 
 *
 */
public enum Table_Book_Enum {

	/**
	 * Constant names stand for entity properties as spelled in the entity, so autherName and
	 * illustretedBy keep that spelling.
	 */
	id,
	age,
	autherName,
	createdOn,
	description,
	illustretedBy,
	image,
	isbn13,
	itemCode,
	modifiedOn,
	pageCount,
	title,
	mstFormat,
	mstGrade,
	mstPreferredReadingLevel,
	mstProductType,
	mstSery,
	mstSubjectAndTheme,
	orderDetails;
}
