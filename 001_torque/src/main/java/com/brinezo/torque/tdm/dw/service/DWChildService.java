/*
 * Adds a child under an existing parent with a POST to the remote user service, through a lazily
 * created single instance. The common environment's URL map is built, and its endPoint entry is
 * set to the user path with the parent id spliced in before the add-child segment. The JSON
 * payload from ChildUtil is then posted, and the response JSON is returned unchanged.
 */
package com.brinezo.torque.tdm.dw.service;

import com.brinezo.torque.tdm.populatedata.util.ChildUtil;
import com.brinezo.torque.tdm.request.model.EnvironmentEnum;
import com.brinezo.torque.util.EndPointURLEnum;
import com.brinezo.torque.util.EndPointURLs;
import com.brinezo.torque.util.GSONUtil;
import com.brinezo.torque.util.HttpRequestUtil;

import java.io.IOException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONObject;

public class DWChildService {

	private DWChildService() {
		
	}
	
	private static DWChildService dwChildService = null;
	
	public static DWChildService getInstance(){
		if(dwChildService == null){
			dwChildService = new DWChildService();
		}
		return dwChildService;
	}
	
	public JSONObject createDWChild(long parentId, String teacherCAC_Code,
			long child_count, String grade)
			throws ClientProtocolException, IOException {
		
		Map<String, String> urlNamesMap = EndPointURLs.createURL(EnvironmentEnum.COMMON);
		
		urlNamesMap.put(EndPointURLEnum.endPoint.toString(),
				EndPointURLs.ENDPOINT_USER + parentId + EndPointURLs.ENDPOINT_ADD_CHILD);
		
		return HttpRequestUtil.postRequest(urlNamesMap,
				GSONUtil.getStringJSON(ChildUtil.createChildWithMandatoryAttributesPayload(
						teacherCAC_Code, child_count, grade)));
	}
}
