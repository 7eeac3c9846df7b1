package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain list
 * of filter fields.
 * These are not DB tables fields.
 *
 */
public enum OtherFiltersEnum {
	
	/**
	 * Filter options, not table columns, so a query builder has to take these names out of the
	 * column filters before it builds any conditions.
	 */
	maxResult,
	wantRandomList,
	groupByColumnName,
	groupByHavingCount,
	isDistinct,
	environment;

}
