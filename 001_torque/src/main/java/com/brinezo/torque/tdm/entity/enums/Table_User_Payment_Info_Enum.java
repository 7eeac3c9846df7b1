package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named UserPaymentInfo
 *
 *
 */
public enum Table_User_Payment_Info_Enum {


    /**
     * This table joins a paymentInfo to a teacherInfo or a parent.
     */
    id,
    teacherInfo,
    parent,
    paymentInfo,
    createdOn,
    modifiedOn;
}
