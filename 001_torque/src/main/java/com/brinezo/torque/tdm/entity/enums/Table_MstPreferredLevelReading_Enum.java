package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named MstPreferredLevelReading
 * 
 *
 */
public enum Table_MstPreferredLevelReading_Enum {

	/**
	 * The table name says LevelReading, while Book refers to it as mstPreferredReadingLevel.
	 */
	id,
	description,
	name,
	createdOn,
	modifiedOn;
}
