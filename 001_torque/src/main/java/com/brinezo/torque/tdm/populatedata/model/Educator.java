/*
 * Mutable bean for educator persona data, held by Personas, with a nested School and its flags
 * kept as nullable Boolean wrappers.
 */
package com.brinezo.torque.tdm.populatedata.model;

public class Educator {

	private Boolean altTeacherFlag;
	/**
	 * The nested School starts null, so callers must set one before reading school fields through
	 * this object.
	 */
	private School school;
	private Boolean firstTimeLoginInSchoolYear;
	/**
	 * Status and reading level are free-form strings; the setters store any value, including null.
	 */
	private String corpStatus;
	private String readingLevelType;

	public Boolean getAltTeacherFlag() {
		return altTeacherFlag;
	}

	public void setAltTeacherFlag(Boolean altTeacherFlag) {
		this.altTeacherFlag = altTeacherFlag;
	}

	public School getSchool() {
		return school;
	}

	public void setSchool(School school) {
		this.school = school;
	}

	public Boolean getFirstTimeLoginInSchoolYear() {
		return firstTimeLoginInSchoolYear;
	}

	public void setFirstTimeLoginInSchoolYear(
			Boolean firstTimeLoginInSchoolYear) {
		this.firstTimeLoginInSchoolYear = firstTimeLoginInSchoolYear;
	}

	public String getCorpStatus() {
		return corpStatus;
	}

	public void setCorpStatus(String corpStatus) {
		this.corpStatus = corpStatus;
	}

	public String getReadingLevelType() {
		return readingLevelType;
	}

	public void setReadingLevelType(String readingLevelType) {
		this.readingLevelType = readingLevelType;
	}
}
