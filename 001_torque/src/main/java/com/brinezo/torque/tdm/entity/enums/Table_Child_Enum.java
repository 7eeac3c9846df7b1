package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named Child
 * 
 *
 */
public enum Table_Child_Enum {

	/**
	 * id and childId are separate fields; a filter has to choose the one it means.
	 */
	id,
	childId,
	birthMonth,
	birthYear,
	createdOn,
	firstName,
	grade,
	lastName,
	modifiedOn,
	parent,
	teacherInfo,
	orderDetails;
}
