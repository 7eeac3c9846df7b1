/*
 * Pairs each entity class with its simple name as constants, so callers can use the class object
 * or its unqualified name without repeating a literal. Each name is computed with getSimpleName
 * when the class initializes. Renaming an entity therefore updates the string, and the two
 * constants of a pair always agree.
 */
package com.brinezo.torque.util;

import com.brinezo.torque.entities.BillingAddress;
import com.brinezo.torque.entities.Child;
import com.brinezo.torque.entities.MstGrade;
import com.brinezo.torque.entities.MstPreferredReadingLevel;
import com.brinezo.torque.entities.MstRole;
import com.brinezo.torque.entities.Parent;
import com.brinezo.torque.entities.PaymentInfo;
import com.brinezo.torque.entities.School;
import com.brinezo.torque.entities.TeacherInfo;
import com.brinezo.torque.entities.TeacherRoleDetail;

public class ClassNameConstants {

	//Models
	
	// TeacherInfo Entity
	public static final Class<TeacherInfo> TEACHER_INFO_CLASS = TeacherInfo.class;
	/**
	 * getSimpleName drops the package, so this holds "TeacherInfo" and not the fully qualified
	 * name. Each NAME field must stay below its CLASS field, because reading a static field by
	 * simple name before it is declared is an illegal forward reference.
	 */
	public static final String TEACHER_INFO_CLASS_NAME = TEACHER_INFO_CLASS.getSimpleName();

	// School Entity
	public static final Class<School> SCHOOL_CLASS = School.class;
	public static final String SCHOOL_CLASS_NAME = SCHOOL_CLASS.getSimpleName();
	
	//MstPreferredReadingLevel Entity
	public static final Class<MstPreferredReadingLevel> PREFERRED_LEVEL_CLASS = MstPreferredReadingLevel.class;
	public static final String PREFERRED_LEVEL_CLASS_NAME = PREFERRED_LEVEL_CLASS.getSimpleName();

	// MstGrade Entity
	public static final Class<MstGrade> MST_GRADE_CLASS = MstGrade.class;
	public static final String MST_GRADE_CLASS_NAME = MST_GRADE_CLASS.getSimpleName();

	// Child Entity
	public static final Class<Child> CHILD_CLASS = Child.class;
	public static final String CHILD_CLASS_NAME = CHILD_CLASS.getSimpleName();
	
	// Parent Entity
	public static final Class<Parent> PARENT_CLASS = Parent.class;
	public static final String PARENT_CLASS_NAME = PARENT_CLASS.getSimpleName();
	
	// MST_ROLE Entity
	public static final Class<MstRole> MST_ROLE_CLASS = MstRole.class;
	public static final String MST_ROLE_CLASS_NAME = MST_ROLE_CLASS.getSimpleName();
	
	// TEACHER_ROLE Entity
	public static final Class<TeacherRoleDetail> TEACHER_ROLE_CLASS = TeacherRoleDetail.class;
	public static final String TEACHER_ROLE_CLASS_NAME = TEACHER_ROLE_CLASS.getSimpleName();
	
	// PAYMENT_INFO Entity
	public static final Class<PaymentInfo> PAYMENT_INFO_CLASS = PaymentInfo.class;
	public static final String PAYMENT_INFO_CLASS_NAME = PAYMENT_INFO_CLASS.getSimpleName();
	
	// BILLING_ADDRESS Entity
	public static final Class<BillingAddress> BILLING_ADDRESS_CLASS = BillingAddress.class;
	/**
	 * These name strings come from a method call, so they are not compile-time constants. They
	 * cannot serve as switch case labels or annotation values.
	 */
	public static final String BILLING_ADDRESS_CLASS_NAME = BILLING_ADDRESS_CLASS.getSimpleName();
	
}
