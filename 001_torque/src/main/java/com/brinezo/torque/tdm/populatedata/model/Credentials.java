package com.brinezo.torque.tdm.populatedata.model;

/**
 * Credentials of a user; only the user name is read back from the user service.
 */
public class Credentials {

	/**
	 * With no setter, the name is filled only by reflective mapping.
	 */
	private String userName;

	public String getUserName() {
		return userName;
	}
}
