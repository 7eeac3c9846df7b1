/*
 * Static entry points that create parent test data through shared service instances. createParent
 * asks one service to create a parent and, when a JSON response comes back, prints it and hands it
 * to a second service to persist. createParentWithChildrenTeacher forwards its JSON request string
 * unchanged.
 */
package com.brinezo.torque.tdm.populatedata;

import com.brinezo.torque.exception.TDMGeneralException;
import com.brinezo.torque.exception.TDMInvalidTableOrFieldNameException;
import com.brinezo.torque.tdm.instances.DWServicesInstances;
import com.brinezo.torque.tdm.instances.PopulateServiceInstances;

import java.io.IOException;
import java.text.ParseException;

import javax.persistence.NoResultException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONObject;

public class PopulateParentData {

	public static void createParent() throws ClientProtocolException,
			IOException, NoResultException, TDMInvalidTableOrFieldNameException, ParseException, TDMGeneralException {
		JSONObject responseObj = DWServicesInstances.parentService
				.createDWParent();
		// A null response skips both printing and persisting, so nothing is stored and no
		// exception is raised.
		if (responseObj != null) {
			System.out.println("### DW Teacher Response :");
			System.out.println(responseObj);
			PopulateServiceInstances.parentService
					.persistDataInTDMService(responseObj);
		}
	}

	public static void createParentWithChildrenTeacher(String jsonRequest)
			throws ParseException, ClientProtocolException, IOException, TDMGeneralException {
		PopulateServiceInstances.parentService
				.createParentWithChildrenTeacherService(jsonRequest);
	}
}
