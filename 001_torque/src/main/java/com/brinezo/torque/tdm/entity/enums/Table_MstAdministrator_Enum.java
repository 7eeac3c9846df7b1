package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named MstAdministrator
 * 
 *
 */
public enum Table_MstAdministrator_Enum {

	/**
	 * mstRole and teacherRoleDetails are relations, not plain values.
	 */
	id,
	administratorName,
	mstRole,
	teacherRoleDetails,
	createdOn,
	modifiedOn;
}
