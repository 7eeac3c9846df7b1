/*
 * Static entry point over the shared teacher service in ConsumerServiceInstances: one method
 * fetches a teacher matching a JSON filter, and the other passes the filter on to
 * releaseTeacherInUse.
 */
package com.brinezo.torque.consumer;

import com.brinezo.torque.entities.TeacherInfo;
import com.brinezo.torque.exception.TDMGeneralException;
import com.brinezo.torque.exception.TDMInvalidTableOrFieldNameException;
import com.brinezo.torque.tdm.instances.ConsumerServiceInstances;

import java.text.ParseException;

public class TeacherConsumerService {

	public static TeacherInfo getTeacherInfo(String strJSONFilter)
			throws ParseException, TDMInvalidTableOrFieldNameException, TDMGeneralException {
		return ConsumerServiceInstances.teacherService.getTeacherInfo(strJSONFilter);
	}
	
	/**
	 * Unlike getTeacherInfo, this method declares no checked exceptions.
	 */
	public static TeacherInfo releaseTeacher(String strJSONFilter) {
		return ConsumerServiceInstances.teacherService.releaseTeacherInUse(strJSONFilter);

	}
}
