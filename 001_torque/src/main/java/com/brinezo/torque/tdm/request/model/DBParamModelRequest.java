package com.brinezo.torque.tdm.request.model;

import java.util.List;
import java.util.Map;

/**
 * Search request: criteria to apply, tables to fetch, and extra key/value filters. Every field
 * starts null until set, so readers must handle an absent list or map.
 */
public class DBParamModelRequest {

	private List<DBParamModel> criteriaList;
	private List<String> fetchTableList;
	private Map<String, String> otherFilter;
	/**
	 * @return the criteriaList
	 */
	public List<DBParamModel> getCriteriaList() {
		return criteriaList;
	}
	/**
	 * @param criteriaList the criteriaList to set
	 */
	public void setCriteriaList(List<DBParamModel> criteriaList) {
		this.criteriaList = criteriaList;
	}
	/**
	 * @return the fetchTableList
	 */
	public List<String> getFetchTableList() {
		return fetchTableList;
	}
	/**
	 * @param fetchTableList the fetchTableList to set
	 */
	public void setFetchTableList(List<String> fetchTableList) {
		this.fetchTableList = fetchTableList;
	}
	/**
	 * @return the otherFilter
	 */
	public Map<String, String> getOtherFilter() {
		return otherFilter;
	}
	/**
	 * @param otherFilter the otherFilter to set
	 */
	public void setOtherFilter(Map<String, String> otherFilter) {
		this.otherFilter = otherFilter;
	}
}
