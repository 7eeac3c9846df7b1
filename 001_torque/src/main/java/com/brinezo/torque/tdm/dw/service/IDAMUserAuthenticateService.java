/*
 * Logs a user in against the remote identity service and turns the reply into a typed response.
 * The common environment's URL map gets the authenticate endpoint, and the user name and password
 * are wrapped in a request object and serialized to JSON for the POST. The returned JSON is
 * converted back to a string and parsed by GSONUtil into an IDAMLogInUserResponse.
 */
package com.brinezo.torque.tdm.dw.service;

import com.brinezo.torque.tdm.populatedata.model.IDAMLogInUserRequest;
import com.brinezo.torque.tdm.populatedata.model.IDAMLogInUserResponse;
import com.brinezo.torque.tdm.request.model.EnvironmentEnum;
import com.brinezo.torque.util.EndPointURLEnum;
import com.brinezo.torque.util.EndPointURLs;
import com.brinezo.torque.util.GSONUtil;
import com.brinezo.torque.util.HttpRequestUtil;

import java.io.IOException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONObject;

public class IDAMUserAuthenticateService {

	private IDAMUserAuthenticateService() {

	}

	private static IDAMUserAuthenticateService idamUserAuthenticateService = null;

	public static IDAMUserAuthenticateService getInstance() {
		if (idamUserAuthenticateService == null) {
			idamUserAuthenticateService = new IDAMUserAuthenticateService();
		}

		return idamUserAuthenticateService;
	}

	public IDAMLogInUserResponse authenticateUser(String userName,
			String password) throws ClientProtocolException, IOException {

		Map<String, String> urlMap = EndPointURLs
				.createURL(EnvironmentEnum.COMMON);
		urlMap.put(EndPointURLEnum.endPoint.toString(),
				EndPointURLs.ENDPOINT_AUTHENTICATE_USER);

		IDAMLogInUserRequest user = new IDAMLogInUserRequest(userName, password);

		JSONObject json = HttpRequestUtil.postRequest(urlMap,
				GSONUtil.getStringJSON(user));

		return GSONUtil.getIDAMUserResponse(json.toString());
	}
}
