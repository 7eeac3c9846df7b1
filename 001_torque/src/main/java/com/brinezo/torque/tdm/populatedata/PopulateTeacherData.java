/*
 * Static pass-through methods that hand teacher data work to the shared teacher service instance
 * and add no logic of their own; every checked exception from the service reaches the caller.
 */
package com.brinezo.torque.tdm.populatedata;

import com.brinezo.torque.exception.TDMGeneralException;
import com.brinezo.torque.exception.TDMInvalidTableOrFieldNameException;
import com.brinezo.torque.tdm.instances.PopulateServiceInstances;

import java.io.IOException;
import java.text.ParseException;

import javax.persistence.NoResultException;

import org.apache.http.client.ClientProtocolException;

public class PopulateTeacherData {

	public static void updateBCOENumber() throws ClientProtocolException,
			IOException, ParseException, TDMInvalidTableOrFieldNameException, NoResultException, TDMGeneralException {
		PopulateServiceInstances.teacherService.updateBCOENumberService();
	}

	/**
	 * The JSON request string is passed on as is, with no parsing or null check here.
	 */
	public static void createTeacherWithCredicardInfo(String jsonRequest)
			throws ClientProtocolException, IOException, ParseException, NoResultException, TDMInvalidTableOrFieldNameException, TDMGeneralException {
		PopulateServiceInstances.teacherService
				.createTeacherWithCreditCardInfo(jsonRequest);
	}
}
