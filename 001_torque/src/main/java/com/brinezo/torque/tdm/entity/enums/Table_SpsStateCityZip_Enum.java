package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named SpsStateCityZip
 *
 *
 */
public enum Table_SpsStateCityZip_Enum {

	/**
	 * The key here is spsid, not id, so a generic filter on id does not apply to this table.
	 */
	spsid,
	city,
	latlon,
	state,
	zip,
	schools,
	createdOn,
	modifiedOn;
}
