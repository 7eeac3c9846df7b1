package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named MstSpecialty
 * 
 *
 */
public enum Table_MstSpecialty_Enum {

	/**
	 * mstRole and teacherRoleDetails are relations, not plain values.
	 */
	id,
	specialtyName,
	mstRole,
	teacherRoleDetails,
	createdOn,
	modifiedOn;
}
