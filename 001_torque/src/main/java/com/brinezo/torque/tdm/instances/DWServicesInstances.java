package com.brinezo.torque.tdm.instances;

import com.brinezo.torque.tdm.dw.service.DWChildService;
import com.brinezo.torque.tdm.dw.service.DWCreditCardInfoService;
import com.brinezo.torque.tdm.dw.service.DWParentService;
import com.brinezo.torque.tdm.dw.service.DWTeacherService;
import com.brinezo.torque.tdm.dw.service.IDAMUserAuthenticateService;

/**
 * These fields are set when the class is first used, so a getInstance that throws fails the
 * loading of this whole holder.
 */
public class DWServicesInstances {

	/**
	 * @Description : DWChild service singleton instance
	 */
	public static final DWChildService childService = DWChildService.getInstance();
	/**
	 * @Description : DWParent service singleton instance
	 */
	public static final DWParentService parentService = DWParentService.getInstance();
	/**
	 * @Description : DWTeacher service singleton instance
	 */
	public static final DWTeacherService teacherService = DWTeacherService.getInstance();
	/**
	 * @Description : DWCreditCardInfo service singleton instance
	 */
	public static final DWCreditCardInfoService creditCardService = DWCreditCardInfoService.getInstance();
	/**
	 * @Description : IDAMUserAuthenticate service singleton instance
	 */
	public static final IDAMUserAuthenticateService idamUserAuthenticateService = IDAMUserAuthenticateService
			.getInstance();

}
