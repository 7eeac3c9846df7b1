/*
 * Names the comparison kinds a filter criterion can request, grouped by value type: string, date,
 * whole number and decimal.
 */
package com.brinezo.torque.tdm.request.model;

public enum DBCriteriaBuilderEnum {
	// string
	STRING_EQUAL,
	STRING_NOT_EQUAL,
	IS_NOT_NULL,
	IS_NULL,
	LIKE,
	NOT_LIKE,
	IN,
	// Date
	DATE_EQUAL,
	DATE_NOT_EQUAL,
	DATE_LESS_THAN,
	DATE_LESS_THAN_EQUAL_TO,
	DATE_GREATER_THAN,
	DATE_GREATER_THAN_EQUAL_TO,
	// numbers
	NUMBER_EQUAL,
	NUMBER_NOT_EQUAL,
	NUMBER_LESS_THAN,
	NUMBER_LESS_THAN_EQUAL_TO,
	NUMBER_GREATER_THAN,
	NUMBER_GREATER_THAN_EQUAL_TO,
	/**
	 * The decimal forms mirror the NUMBER_ ones one for one, so that whole-number and decimal
	 * comparisons stay separate.
	 */
	DECIMAL_EQUAL,
	DECIMAL_NOT_EQUAL,
	DECIMAL_LESS_THAN,
	DECIMAL_LESS_THAN_EQUAL_TO,
	DECIMAL_GREATER_THAN,
	DECIMAL_GREATER_THAN_EQUAL_TO
	;
}
