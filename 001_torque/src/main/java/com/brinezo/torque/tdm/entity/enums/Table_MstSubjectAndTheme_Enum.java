package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named MstSubjectAndTheme
 * 
 *
 */
public enum Table_MstSubjectAndTheme_Enum {

	/**
	 * books is the collection of books tagged with this subject.
	 */
	id,
	subjectAndThemesDescription,
	books,
	createdOn,
	modifiedOn;
}
