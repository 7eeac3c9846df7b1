package com.brinezo.torque.tdm.populatedata.model;

/**
 * Basic profile of a user as the user service returns it. The Boolean flags can be null when the
 * service leaves them out.
 */
public class BasicProfile {

	private String title;
	private String firstName;
	private String lastName;
	private String email;
	private String gender;
	private String badgeColor;
	/**
	 * These are boxed, so unboxing a flag the service left out throws a NullPointerException.
	 * Check for null first.
	 */
	private Boolean userConsentedLatestPrivPolicy;
	private Boolean userConsentedLatestTerms;
	private Boolean emailStmts;
	private Boolean poEnabled;

	public String getTitle() {
		return title;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getEmail() {
		return email;
	}

	public String getGender() {
		return gender;
	}

	public String getBadgeColor() {
		return badgeColor;
	}

	public Boolean getUserConsentedLatestPrivPolicy() {
		return userConsentedLatestPrivPolicy;
	}

	public Boolean getUserConsentedLatestTerms() {
		return userConsentedLatestTerms;
	}

	public Boolean getEmailStmts() {
		return emailStmts;
	}

	public Boolean getPoEnabled() {
		return poEnabled;
	}
}
