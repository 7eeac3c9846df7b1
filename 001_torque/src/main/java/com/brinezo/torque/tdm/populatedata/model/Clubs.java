/*
 * Plain mutable bean of flags and activation codes, reached from TeacherInfoModel through
 * Contexts. Every field uses a wrapper or string type, so an unset value reads as null rather than
 * false, and each getter returns the field exactly as last set.
 */
package com.brinezo.torque.tdm.populatedata.model;

public class Clubs {

	/**
	 * Boxed Boolean fields let callers tell an absent flag (null) from an explicit false; unboxing
	 * one of them into a boolean while it is null throws NullPointerException.
	 */
	private Boolean dwPilotParticipantFlag;
	private Boolean loggedIntoDwPilotFlag;
	/**
	 * Both activation values are kept as strings, and the setters store them with no format check.
	 */
	private String activationCode;
	private String activationCodeId;
	private Boolean usedClubsInPast;
	private Boolean mentor;
	private Boolean newTeacherFlag;
	private Boolean smsOptIn;

	public Boolean getUsedClubsInPast() {
		return usedClubsInPast;
	}

	public void setUsedClubsInPast(Boolean usedClubsInPast) {
		this.usedClubsInPast = usedClubsInPast;
	}

	public Boolean getMentor() {
		return mentor;
	}

	public void setMentor(Boolean mentor) {
		this.mentor = mentor;
	}

	public Boolean getNewTeacherFlag() {
		return newTeacherFlag;
	}

	public void setNewTeacherFlag(Boolean newTeacherFlag) {
		this.newTeacherFlag = newTeacherFlag;
	}

	public Boolean getSmsOptIn() {
		return smsOptIn;
	}

	public void setSmsOptIn(Boolean smsOptIn) {
		this.smsOptIn = smsOptIn;
	}

	public Boolean getDwPilotParticipantFlag() {
		return dwPilotParticipantFlag;
	}

	public void setDwPilotParticipantFlag(Boolean dwPilotParticipantFlag) {
		this.dwPilotParticipantFlag = dwPilotParticipantFlag;
	}

	public Boolean getLoggedIntoDwPilotFlag() {
		return loggedIntoDwPilotFlag;
	}

	public void setLoggedIntoDwPilotFlag(Boolean loggedIntoDwPilotFlag) {
		this.loggedIntoDwPilotFlag = loggedIntoDwPilotFlag;
	}

	public String getActivationCode() {
		return activationCode;
	}

	public void setActivationCode(String activationCode) {
		this.activationCode = activationCode;
	}

	public String getActivationCodeId() {
		return activationCodeId;
	}

	public void setActivationCodeId(String activationCodeId) {
		this.activationCodeId = activationCodeId;
	}
}
