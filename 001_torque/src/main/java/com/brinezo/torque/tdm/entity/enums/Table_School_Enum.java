package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named School
 *
 *
 */
public enum Table_School_Enum {

    /**
     * lastJenkinsjob and lastjenkinsbuild differ in case, and each has to match its entity
     * property exactly.
     */
    id,
    inUse,
    lastJenkinsjob,
    lastSystemName,
    lastjenkinsbuild,
    name,
    phoneNumber,
    projectUsedLast,
    streetAddress,
    type,
    usedCount,
    schoolId,
    spsStateCityZip,
    teacherInfos,
    createdOn,
    modifiedOn;
}
