package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named Parent
 * 
 *
 */
public enum Table_Parent_Enum {

	/**
	 * inUse and isShared are flags on a record, separate from profile data, and a filter can
	 * select on them.
	 */
	id,
	altTeacherFlag,
	badgeColor,
	childCount,
	corpStatus,
	dwPilotParticipantFlag,
	emailAddress,
	emailStmts,
	firstName,
	firstTimeLogInSchoolYear,
	gender,
	lastName,
	loggedIntoDwPilotFlag,
	offlineAccountFlag,
	password,
	phoneNumber,
	poEnabled,
	realm,
	spsId,
	status,
	title,
	userConsentedLatestPrivPolicy,
	userConsentedLatestTerms,
	userName,
	paymentInfos,
	inUse,
	isShared,
	userPaymentInfos,
	createdOn,
	modifiedOn;
}
