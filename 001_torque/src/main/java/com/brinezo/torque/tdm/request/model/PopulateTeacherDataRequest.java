package com.brinezo.torque.tdm.request.model;

/**
 * Options for creating teacher data; the count defaults to 0 and the flag to false.
 */
public class PopulateTeacherDataRequest {
	
	private int noOfcreditCardCreate;
	/**
	 * Gson uses the field name isCreditCardInfo as the JSON key.
	 */
	private boolean isCreditCardInfo; //By default not required.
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

}
