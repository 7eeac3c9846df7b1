/*
 * Creates and fetches parent users on the remote service through a lazily created single instance.
 * Both methods start from the common environment's URL map and set its endPoint entry. Creation
 * posts to the bare user path, while fetching sends a GET to that path followed by the spsId.
 * Responses come back as JSON unchanged.
 */
package com.brinezo.torque.tdm.dw.service;

import com.brinezo.torque.tdm.instances.PopulateServiceInstances;
import com.brinezo.torque.tdm.populatedata.util.ParentUtil;
import com.brinezo.torque.tdm.request.model.EnvironmentEnum;
import com.brinezo.torque.util.EndPointURLEnum;
import com.brinezo.torque.util.EndPointURLs;
import com.brinezo.torque.util.GSONUtil;
import com.brinezo.torque.util.HttpRequestUtil;

import java.io.IOException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONObject;

public class DWParentService {
	
	private DWParentService() {
		
	}

	private static DWParentService dwParentService = null;
	
	public static DWParentService getInstance(){
		if(dwParentService == null){
			dwParentService = new DWParentService();
		}
		return dwParentService;
	}
	
	public JSONObject createDWParent() throws ClientProtocolException, IOException{
		
		Map<String, String> urlNamesMap = EndPointURLs.createURL(EnvironmentEnum.COMMON);
		
		urlNamesMap.put(EndPointURLEnum.endPoint.toString(), EndPointURLs.ENDPOINT_USER);
		
		// The value from getMaxParentInfoIdService feeds ParentUtil, which builds the
		// mandatory-attribute payload for the new parent.
		long parent_count = PopulateServiceInstances.parentService.getMaxParentInfoIdService();
		
		return HttpRequestUtil.postRequest(urlNamesMap, 
				GSONUtil.getStringJSON(ParentUtil.createParentMandatoryAttributesOnly(parent_count)));
	}
	
	public JSONObject getParent(long spsId) throws ClientProtocolException, IOException{
		
		Map<String, String> urlNamesMap = EndPointURLs.createURL(EnvironmentEnum.COMMON);
		
		urlNamesMap.put(EndPointURLEnum.endPoint.toString(), EndPointURLs.ENDPOINT_USER + spsId);
		
		return HttpRequestUtil.getRequest(urlNamesMap);
	}
}
