package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named MstRole
 * 
 *
 */
public enum Table_MstRole_Enum {

	/**
	 * This lookup has no collection relation listed.
	 */
	id,
	roleName,
	createdOn,
	modifiedOn;
}
