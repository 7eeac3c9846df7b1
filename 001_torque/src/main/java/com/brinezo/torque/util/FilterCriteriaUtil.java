/*
 * Serializes request objects to JSON through GSONUtil and replaces every double quote with a
 * single quote. For example, {"environment":"QA"} becomes {'environment':'QA'}.
 */
package com.brinezo.torque.util;

import com.brinezo.torque.tdm.populatedata.model.IDAMLogInUserRequest;
import com.brinezo.torque.tdm.request.model.DBParamModelRequest;
import com.brinezo.torque.tdm.request.model.EnvironmentRequest;
import com.brinezo.torque.tdm.request.model.PopulateChildDataRequest;

public class FilterCriteriaUtil {
	
	/**
	 * The four overloads differ only in parameter type, and each runs the same two steps.
	 */
	public static String getFilterJson(DBParamModelRequest filterList){
		String json = GSONUtil.getStringJSON(filterList);
		json = json.replace("\"", "'");
		return json;
	}
	
	public static String getFilterJson(PopulateChildDataRequest filterList){
		String json = GSONUtil.getStringJSON(filterList);
		json = json.replace("\"", "'");
		return json;
	}
	
	public static String getFilterJson(EnvironmentRequest environmentRequest){
		String json = GSONUtil.getStringJSON(environmentRequest);
		json = json.replace("\"", "'");
		return json;
	}
	
	public static String getFilterJson(IDAMLogInUserRequest userRequest){
		String json = GSONUtil.getStringJSON(userRequest);
		json = json.replace("\"", "'");
		return json;
	}

}
