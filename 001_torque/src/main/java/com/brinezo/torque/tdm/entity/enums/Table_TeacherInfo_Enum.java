/*
 * Lists the field names of the TeacherInfo table as enum constants, in the same style as the other
 * Table_*_Enum types; the constants carry no values or methods, so each one supplies only its
 * name() string and its ordinal.
 */
package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named TeacherInfo
 *
 *
 */
public enum Table_TeacherInfo_Enum {

    id,
    activationCodeId,
    altTeacherFlag,
    appleStatus,
    badgeColor,
    bcoeNumber,
    classActivationCode,
    corpStatus,
    domesticTeacher,
    dwPilotParticipantFlag,
    emailAddress,
    emailStmts,
    isMyFirstYearTeaching,
    isOrderedFromReadingClubBefore,
    isMentoringANewTeacherThisYear,
    environment,
    firstName,
    firstTimeLogInSchoolYear,
    gender,
    inUse,
    isFirstTimeTeacher,
    isNewToBookClubs,
    isShared,
    lastJenkinsjob,
    lastName,
    lastSystemName,
    /**
     * The lowercase spelling differs from lastJenkinsjob above; name() returns the exact spelling,
     * case included.
     */
    lastjenkinsbuild,
    loggedIntoDwPilotFlag,
    offlineAccountFlag,
    password,
    phoneNumber,
    poEnabled,
    projectUsedLast,
    realm,
    spsId,
    status,
    title,
    usedCount,
    userConsentedLatestPrivPolicy,
    userConsentedLatestTerms,
    userName,
    paymentInfos,
    school,
    mstPreferredReadingLevel,
    teacherRoleDetails,
    childs,
    orders,
    userPaymentInfos,
    createdOn,
    modifiedOn;

}
