package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named MstGrade
 * 
 *
 */
public enum Table_MstGrade_Enum {

	/**
	 * mstRole and teacherRoleDetails are relations, not plain values.
	 */
	id,
	gradeName,
	mstRole,
	teacherRoleDetails,
	books,
	createdOn,
	modifiedOn;
}
