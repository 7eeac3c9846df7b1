/*
 * Maps one row of the parent table to an object that JPA loads and saves through the repository
 * used by ParentService. Most fields carry an explicit upper-case column name, and the few without
 * @Column use the field name under default mapping. Flag-like columns are held as byte, with no
 * range check in this class. IN_USE and IS_SHARED are the two that ParentService.getParentInfo
 * sets when it claims a row. Payment records are reached through a lazy one-to-many list whose
 * foreign key is kept on the UserPaymentInfo side.
 */
package com.brinezo.torque.entities;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * The persistent class for the parent database table.
 * 
 */
@Entity
@Table(name = "parent")
public class Parent implements Serializable {

	/**
	 * Serialization version, needed because the class implements Serializable and instances can be
	 * held outside an entity manager.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Key assigned by the persistence provider on insert under the default generation strategy; as
	 * a primitive long it reads 0 until then.
	 */
	@Id
	@GeneratedValue
	private long id;

	/**
	 * Stored as a single byte with no check in the setters, so any value from -128 to 127 passes
	 * through; ParentService writes CommonUtil flag constants only into the in-use and shared
	 * fields.
	 */
	@Column(name = "ALT_TEACHER_FLAG")
	private byte altTeacherFlag;

	@Column(name = "BADGE_COLOR")
	private String badgeColor;

	/**
	 * Kept as a plain int column; nothing here ties it to the size of any loaded list.
	 */
	@Column(name = "CHILD_COUNT")
	private int childCount;

	@Column(name = "CORP_STATUS")
	private String corpStatus;

	/**
	 * Timestamps are java.sql.Timestamp values set only through setters; nothing in this class
	 * fills the created or modified times automatically.
	 */
	@Column(name = "CREATED_ON")
	private Timestamp createdOn;

	@Column(name = "DW_PILOT_PARTICIPANT_FLAG")
	private byte dwPilotParticipantFlag;

	@Column(name = "EMAIL_ADDRESS")
	private String emailAddress;

	@Column(name = "EMAIL_STMTS")
	private byte emailStmts;

	@Column(name = "FIRST_NAME")
	private String firstName;

	@Column(name = "FIRST_TIME_LOG_IN_SCHOOL_YEAR")
	private byte firstTimeLogInSchoolYear;

	private String gender;

	@Column(name = "LAST_NAME")
	private String lastName;

	@Column(name = "LOGGED_INTO_DW_PILOT_FLAG")
	private byte loggedIntoDwPilotFlag;

	@Column(name = "MODIFIED_ON")
	private Timestamp modifiedOn;

	@Column(name = "OFFLINE_ACCOUNT_FLAG")
	private byte offlineAccountFlag;

	private String password;

	@Column(name = "PHONE_NUMBER")
	private String phoneNumber;

	@Column(name = "PO_ENABLED")
	private byte poEnabled;

	private String realm;

	@Column(name = "SPS_ID")
	private String spsId;

	private byte status;

	private String title;

	@Column(name = "USER_CONSENTED_LATEST_PRIV_POLICY")
	private byte userConsentedLatestPrivPolicy;

	@Column(name = "USER_CONSENTED_LATEST_TERMS")
	private byte userConsentedLatestTerms;

	@Column(name = "USER_NAME")
	private String userName;
	
	/**
	 * ParentService.getParentInfo sets this to CommonUtil.FLAG_VALUE_TRUE in the same locked
	 * transaction that looks the row up, so a filter that includes this column can pass over rows
	 * already handed out.
	 */
	@Column(name = "IN_USE")
	private byte inUse;
	
	/**
	 * Set to the same true constant together with inUse whenever getParentInfo claims the row.
	 */
	@Column(name = "IS_SHARED")
	private byte isShared;

	/**
	 * Endpoint environment the user was created in, as an EnvironmentEnum name.
	 */
	private String environment;

	// bi-directional one-to-many association to UserPaymentInfo
	@OneToMany(mappedBy = "parent",fetch = FetchType.LAZY)
	private List<UserPaymentInfo> userPaymentInfos;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public byte getAltTeacherFlag() {
		return altTeacherFlag;
	}

	public void setAltTeacherFlag(byte altTeacherFlag) {
		this.altTeacherFlag = altTeacherFlag;
	}

	public String getBadgeColor() {
		return badgeColor;
	}

	public void setBadgeColor(String badgeColor) {
		this.badgeColor = badgeColor;
	}

	public int getChildCount() {
		return childCount;
	}

	public void setChildCount(int childCount) {
		this.childCount = childCount;
	}

	public String getCorpStatus() {
		return corpStatus;
	}

	public void setCorpStatus(String corpStatus) {
		this.corpStatus = corpStatus;
	}

	public Timestamp getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Timestamp createdOn) {
		this.createdOn = createdOn;
	}

	public byte getDwPilotParticipantFlag() {
		return dwPilotParticipantFlag;
	}

	public void setDwPilotParticipantFlag(byte dwPilotParticipantFlag) {
		this.dwPilotParticipantFlag = dwPilotParticipantFlag;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public byte getEmailStmts() {
		return emailStmts;
	}

	public void setEmailStmts(byte emailStmts) {
		this.emailStmts = emailStmts;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public byte getFirstTimeLogInSchoolYear() {
		return firstTimeLogInSchoolYear;
	}

	public void setFirstTimeLogInSchoolYear(byte firstTimeLogInSchoolYear) {
		this.firstTimeLogInSchoolYear = firstTimeLogInSchoolYear;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public byte getLoggedIntoDwPilotFlag() {
		return loggedIntoDwPilotFlag;
	}

	public void setLoggedIntoDwPilotFlag(byte loggedIntoDwPilotFlag) {
		this.loggedIntoDwPilotFlag = loggedIntoDwPilotFlag;
	}

	public Timestamp getModifiedOn() {
		return modifiedOn;
	}

	public void setModifiedOn(Timestamp modifiedOn) {
		this.modifiedOn = modifiedOn;
	}

	public byte getOfflineAccountFlag() {
		return offlineAccountFlag;
	}

	public void setOfflineAccountFlag(byte offlineAccountFlag) {
		this.offlineAccountFlag = offlineAccountFlag;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public byte getPoEnabled() {
		return poEnabled;
	}

	public void setPoEnabled(byte poEnabled) {
		this.poEnabled = poEnabled;
	}

	public String getRealm() {
		return realm;
	}

	public void setRealm(String realm) {
		this.realm = realm;
	}

	public String getSpsId() {
		return spsId;
	}

	public void setSpsId(String spsId) {
		this.spsId = spsId;
	}

	public byte getStatus() {
		return status;
	}

	public void setStatus(byte status) {
		this.status = status;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public byte getUserConsentedLatestPrivPolicy() {
		return userConsentedLatestPrivPolicy;
	}

	public void setUserConsentedLatestPrivPolicy(byte userConsentedLatestPrivPolicy) {
		this.userConsentedLatestPrivPolicy = userConsentedLatestPrivPolicy;
	}

	public byte getUserConsentedLatestTerms() {
		return userConsentedLatestTerms;
	}

	public void setUserConsentedLatestTerms(byte userConsentedLatestTerms) {
		this.userConsentedLatestTerms = userConsentedLatestTerms;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Returns the raw byte, so callers compare it with the CommonUtil flag constants rather than
	 * with a boolean.
	 */
	public byte getInUse() {
		return inUse;
	}

	public void setInUse(byte inUse) {
		this.inUse = inUse;
	}

	public byte getIsShared() {
		return isShared;
	}

	public void setIsShared(byte isShared) {
		this.isShared = isShared;
	}

	/**
	 * The list is mapped by the parent field of UserPaymentInfo and loaded lazily; because
	 * ParentService closes its entity manager before returning, reading it on that returned object
	 * may not be able to load the rows.
	 */
	public List<UserPaymentInfo> getUserPaymentInfos() {
		return userPaymentInfos;
	}

	public void setUserPaymentInfos(List<UserPaymentInfo> userPaymentInfos) {
		this.userPaymentInfos = userPaymentInfos;
	}

	

	/**
	 * Stores the string as given; it is not checked against any enum here.
	 */
	public void setEnvironment(String environment) {
		this.environment = environment;
	}
}
