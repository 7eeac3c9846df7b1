package com.brinezo.torque.tdm.populatedata.model;

/**
 * Sign-in request body: user name and password.
 */
public class IDAMLogInUserRequest {

	/**
	 * Both fields are fixed at construction; there are no getters or setters.
	 */
	private String userName;
	private String password;

	public IDAMLogInUserRequest(String userName, String password) {
		this.userName = userName;
		this.password = password;
	}
}
