package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named TeacherRoleDetail
 *
 *
 */
public enum Table_TeacherRoleDetail_Enum {

    /**
     * consumerTransactions is a collection; the mst* fields and teacherInfo point to a single row.
     */
    id,
    noOfStudent,
    teachInClassroom,
    consumerTransactions,
    teacherInfo,
    mstAdministrator,
    mstGrade,
    mstSpecialty,
    createdOn,
    modifiedOn;

}
