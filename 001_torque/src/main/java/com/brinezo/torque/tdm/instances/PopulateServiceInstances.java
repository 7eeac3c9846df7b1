package com.brinezo.torque.tdm.instances;

import com.brinezo.torque.tdm.populatedata.service.PopulateBillingAddressService;
import com.brinezo.torque.tdm.populatedata.service.PopulateChildService;
import com.brinezo.torque.tdm.populatedata.service.PopulateGradeService;
import com.brinezo.torque.tdm.populatedata.service.PopulateParentService;
import com.brinezo.torque.tdm.populatedata.service.PopulatePaymentInfoService;
import com.brinezo.torque.tdm.populatedata.service.PopulatePreferredLevelService;
import com.brinezo.torque.tdm.populatedata.service.PopulateSchoolService;
import com.brinezo.torque.tdm.populatedata.service.PopulateTeacherRoleDetailService;
import com.brinezo.torque.tdm.populatedata.service.PopulateTeacherService;
import com.brinezo.torque.tdm.populatedata.service.PopulateUserPaymentInfoService;

/**
 * One shared populate service per entity. All fields are set on first use of the class in the
 * order they are declared, so a failure in any getInstance leaves every field here unusable.
 */
public class PopulateServiceInstances {

	/**
	 * @Description : School populate service singleton instance
	 */
	public static final PopulateSchoolService schoolService = PopulateSchoolService.getInstance();
	/**
	 * @Description : Grade populate service singleton instance
	 */
	public static final PopulateGradeService gradeService = PopulateGradeService.getInstance();
	/**
	 * @Description : PreferredLevel populate service singleton instance
	 */
	public static final PopulatePreferredLevelService preferredLevelService = PopulatePreferredLevelService
			.getInstance();
	/**
	 * @Description : TeacherRoleDetail populate service singleton instance
	 */
	public static final PopulateTeacherRoleDetailService teacherRoleDetailService = PopulateTeacherRoleDetailService
			.getInstance();
	/**
	 * @Description : Teacher populate service singleton instance
	 */
	public static final PopulateTeacherService teacherService = PopulateTeacherService.getInstance();
	/**
	 * @Description : Parent populate service singleton instance
	 */
	public static final PopulateParentService parentService = PopulateParentService.getInstance();
	/**
	 * @Description : Child populate service singleton instance
	 */
	public static final PopulateChildService childService = PopulateChildService.getInstance();
	/**
	 * @Description : PaymentInfo populate service singleton instance
	 */
	public static final PopulatePaymentInfoService paymentInfoService = PopulatePaymentInfoService.getInstance();
	/**
	 * @Description : UserPaymentInfo populate service singleton instance
	 */
	public static final PopulateUserPaymentInfoService userPaymentInfoService = PopulateUserPaymentInfoService
			.getInstance();
	/**
	 * @Description : BillingAddress populate service singleton instance
	 */
	public static final PopulateBillingAddressService billingAddressService = PopulateBillingAddressService
			.getInstance();

}
