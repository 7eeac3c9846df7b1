package com.brinezo.torque.tdm.request.model;

import java.util.List;

/**
 * Options for creating child data. The two booleans default to false and the counts to 0 when not
 * set, for example when a JSON field is left out.
 */
public class PopulateChildDataRequest {

	private int noOfchildCreate;
	private boolean wantDifferentTeacher;
	private List<String> childGrades;
	/**
	 * Gson maps by field name, so the JSON key here is isCreditCardInfo, not creditCardInfo.
	 */
	private boolean isCreditCardInfo; //By default not required.
	private int noOfcreditCardCreate;
	/**
	 * As above, the JSON key is isPaypalInfo.
	 */
	private boolean isPaypalInfo; // By default not required
	
	/**
	 * @return the noOfchildCreate
	 */
	public int getNoOfchildCreate() {
		return noOfchildCreate;
	}
	/**
	 * @param noOfchildCreate the noOfchildCreate to set
	 */
	public void setNoOfchildCreate(int noOfchildCreate) {
		this.noOfchildCreate = noOfchildCreate;
	}
	/**
	 * @return the wantDifferentTeacher
	 */
	public boolean isWantDifferentTeacher() {
		return wantDifferentTeacher;
	}
	/**
	 * @param wantDifferentTeacher the wantDifferentTeacher to set
	 */
	public void setWantDifferentTeacher(boolean wantDifferentTeacher) {
		this.wantDifferentTeacher = wantDifferentTeacher;
	}
	/**
	 * @return the childGrades
	 */
	public List<String> getChildGrades() {
		return childGrades;
	}
	/**
	 * @param childGrades the childGrades to set
	 */
	public void setChildGrades(List<String> childGrades) {
		this.childGrades = childGrades;
	}
	/**
	 * @return the isCreditCardInfo
	 */
	public boolean isCreditCardInfo() {
		return isCreditCardInfo;
	}
	/**
	 * @param isCreditCardInfo the isCreditCardInfo to set
	 */
	public void setCreditCardInfo(boolean isCreditCardInfo) {
		this.isCreditCardInfo = isCreditCardInfo;
	}
	/**
	 * @return the noOfcreditCardCreate
	 */
	public int getNoOfcreditCardCreate() {
		return noOfcreditCardCreate;
	}
	/**
	 * @param noOfcreditCardCreate the noOfcreditCardCreate to set
	 */
	public void setNoOfcreditCardCreate(int noOfcreditCardCreate) {
		this.noOfcreditCardCreate = noOfcreditCardCreate;
	}
	/**
	 * @return the isPaypalInfo
	 */
	public boolean isPaypalInfo() {
		return isPaypalInfo;
	}
	/**
	 * @param isPaypalInfo the isPaypalInfo to set
	 */
	public void setPaypalInfo(boolean isPaypalInfo) {
		this.isPaypalInfo = isPaypalInfo;
	}
}
