/*
 * Bean holding one string identifier, sps, for TeacherInfoModel.
 */
package com.brinezo.torque.tdm.populatedata.model;

public class Identifiers {

	private String sps;

	public String getSps() {
		return sps;
	}

	public void setSps(String sps) {
		this.sps = sps;
	}
}
