/*
 * Mutable bean for a school's zip, id, bcoe value, grade roles and primary grade, nested inside
 * Educator.
 */
package com.brinezo.torque.tdm.populatedata.model;

import java.util.ArrayList;
import java.util.List;

public class School {

	private String schoolZip;
	private String schoolId;
	private String bcoe;
	/**
	 * Starts as an empty list, so getGradeRoles returns null only after setGradeRoles(null); the
	 * getter hands out the live list, so a caller's edits change this object.
	 */
	private List<String> gradeRoles = new ArrayList<String>();
	private String primaryGrade;

	public String getSchoolZip() {
		return schoolZip;
	}

	public void setSchoolZip(String schoolZip) {
		this.schoolZip = schoolZip;
	}

	public String getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public String getBcoe() {
		return bcoe;
	}

	public void setBcoe(String bcoe) {
		this.bcoe = bcoe;
	}

	public List<String> getGradeRoles() {
		return gradeRoles;
	}

	public void setGradeRoles(List<String> gradeRoles) {
		this.gradeRoles = gradeRoles;
	}

	public String getPrimaryGrade() {
		return primaryGrade;
	}

	public void setPrimaryGrade(String primaryGrade) {
		this.primaryGrade = primaryGrade;
	}
}
