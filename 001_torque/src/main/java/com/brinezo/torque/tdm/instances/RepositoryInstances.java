package com.brinezo.torque.tdm.instances;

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
import com.brinezo.torque.entities.UserPaymentInfo;
import com.brinezo.torque.tdm.populatedata.repository.CommonRepository;

/**
 * Unlike the service holders, each repository is created here with new, one per entity type. These
 * are the only instances this holder keeps, and every caller that uses these fields shares them.
 */
public class RepositoryInstances {

	/**
	 * @Description : Teacher entity repository instance
	 */
	public static final CommonRepository<TeacherInfo> teacherRepo = new CommonRepository<TeacherInfo>();
	/**
	 * @Description : Parent entity repository instance
	 */
	public static final CommonRepository<Parent> parentRepo = new CommonRepository<Parent>();
	/**
	 * @Description : Child entity repository instance
	 */
	public static final CommonRepository<Child> childRepo = new CommonRepository<Child>();
	/**
	 * @Description : Grade entity repository instance
	 */
	public static final CommonRepository<MstGrade> gradeRepo = new CommonRepository<MstGrade>();
	/**
	 * @Description : PreferredLevel entity repository instance
	 */
	public static final CommonRepository<MstPreferredReadingLevel> preferredLevelRepo = new CommonRepository<MstPreferredReadingLevel>();
	/**
	 * @Description : MstRole entity repository instance
	 */
	public static final CommonRepository<MstRole> roleRepo = new CommonRepository<MstRole>();
	/**
	 * @Description : School entity repository instance
	 */
	public static final CommonRepository<School> schoolRepo = new CommonRepository<School>();
	/**
	 * @Description : TeacherRoleDetail entity repository instance
	 */
	public static final CommonRepository<TeacherRoleDetail> teacherRoleDetailRepo = new CommonRepository<TeacherRoleDetail>();
	/**
	 * @Description : UserPaymentInfo entity repository instance
	 */
	public static final CommonRepository<UserPaymentInfo> userPaymentInfoRepo = new CommonRepository<UserPaymentInfo>();
	/**
	 * @Description : PaymentInfo entity repository instance
	 */
	public static final CommonRepository<PaymentInfo> paymentInfoRepo = new CommonRepository<PaymentInfo>();
	/**
	 * @Description : BillingAddress entity repository instance
	 */
	public static final CommonRepository<BillingAddress> billingAddressRepo = new CommonRepository<BillingAddress>();
}
