package com.brinezo.torque.tdm.instances;

import com.brinezo.torque.consumer.service.ParentService;
import com.brinezo.torque.consumer.service.TeacherService;

/**
 * Static holders, so every caller shares the one instance returned by each service's getInstance.
 */
public class ConsumerServiceInstances {

	/**
	 * @Description : Consumer parent api service singleton instance
	 */
	public static final ParentService parentService = ParentService.getInstance();
	/**
	 * @Description : Consumer teacher api service singleton instance
	 */
	public static final TeacherService teacherService = TeacherService.getInstance();
}
