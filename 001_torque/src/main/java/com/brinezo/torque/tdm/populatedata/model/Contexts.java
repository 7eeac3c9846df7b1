/*
 * Holder wrapping a single Clubs object for TeacherInfoModel.
 */
package com.brinezo.torque.tdm.populatedata.model;

public class Contexts {
	private Clubs clubs;

	public Clubs getClubs() {
		return clubs;
	}

	public void setClubs(Clubs clubs) {
		this.clubs = clubs;
	}
}
