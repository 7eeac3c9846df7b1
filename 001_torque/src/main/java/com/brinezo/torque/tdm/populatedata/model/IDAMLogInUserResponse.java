package com.brinezo.torque.tdm.populatedata.model;

/**
 * Sign-in answer: a status and the signed-in user.
 */
public class IDAMLogInUserResponse {

	private String status;
	/**
	 * Tests compare this user's id with the id of the user they created.
	 */
	private TeacherInfoModel user;

	public String getStatus() {
		return status;
	}

	public TeacherInfoModel getUser() {
		return user;
	}
}
