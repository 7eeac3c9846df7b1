/*
 * The two logical joins, AND and OR, for combining criteria.
 */
package com.brinezo.torque.tdm.request.model;

public enum DBCriteriaBuilderOperatorsEnum {
	AND, OR;
}
