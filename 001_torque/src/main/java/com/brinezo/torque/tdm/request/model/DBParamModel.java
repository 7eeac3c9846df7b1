package com.brinezo.torque.tdm.request.model;

/**
 * One search criterion: the entity (or association) name, its attribute, the value as text, how
 * to compare it and whether it joins the AND or the OR list.
 */
public class DBParamModel {

	private String className;
	private String columnName;
	/**
	 * The value is always text, even for numeric comparisons. Tests pass an empty string with
	 * IS_NOT_NULL, which compares against no value.
	 */
	private String columnValue;
	private DBCriteriaBuilderEnum criteria;
	private DBCriteriaBuilderOperatorsEnum operator;

	public DBParamModel(String className, String columnName, String columnValue, DBCriteriaBuilderEnum criteria,
			DBCriteriaBuilderOperatorsEnum operator) {
		this.className = className;
		this.columnName = columnName;
		this.columnValue = columnValue;
		this.criteria = criteria;
		this.operator = operator;
	}

	public String getClassName() {
		return className;
	}

	public String getColumnName() {
		return columnName;
	}

	public String getColumnValue() {
		return columnValue;
	}

	public DBCriteriaBuilderEnum getCriteria() {
		return criteria;
	}

	public DBCriteriaBuilderOperatorsEnum getOperator() {
		return operator;
	}
}
