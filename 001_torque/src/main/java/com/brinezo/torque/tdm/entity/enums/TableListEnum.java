package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain list
 * of tables which u can accessed
 */
public enum TableListEnum {

    /**
     * Each constant names one table that can be queried; adding a table means adding its constant
     * here along with its own field enum.
     */
    Book,
    Child,
    ConsumerTransaction,
    MstAdministartor,
    MstConsumer,
    MstFormat,
    MstGrade,
    MstOrderStatus,
    MstPaymentMethod,
    MstPreferredLevelReading,
    MstProductType,
    MstRole,
    MstSery,
    MstSpecialty,
    MstSubjectAndTheme,
    Order,
    OrderBillingInfo,
    OrderDetail,
    Parent,
    PaymentInfo,
    School,
    SpsStateCityZip,
    TeacherBonusPoint,
    TeacherInfo,
    TeacherRoleDetail,
    UserPaymentInfo
}
