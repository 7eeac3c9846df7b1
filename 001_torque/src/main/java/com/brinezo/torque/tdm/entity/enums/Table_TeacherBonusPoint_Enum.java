package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named TeacherBonusPoint
 *
 *
 */
public enum Table_TeacherBonusPoint_Enum {

	/**
	 * teacherInfo is the owning teacher of these points.
	 */
	id,
	bonusPoint,
	paymentMethodDescription,
	teacherInfo,
	createdOn,
	modifiedOn;
}
