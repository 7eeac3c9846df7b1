/*
 * Wraps Gson to convert between JSON text and the request and response models. Serialization and
 * the two model readers share one static Gson instance, while the other readers create a new Gson
 * on each call. Both kinds use default settings, so the results are the same either way.
 */
package com.brinezo.torque.util;

import com.google.gson.Gson;
import com.brinezo.torque.tdm.populatedata.model.Children;
import com.brinezo.torque.tdm.populatedata.model.IDAMLogInUserResponse;
import com.brinezo.torque.tdm.populatedata.model.TeacherInfoModel;
import com.brinezo.torque.tdm.request.model.DBParamModelRequest;
import com.brinezo.torque.tdm.request.model.EnvironmentRequest;
import com.brinezo.torque.tdm.request.model.PopulateChildDataRequest;
import com.brinezo.torque.tdm.request.model.PopulateTeacherDataRequest;

public class GSONUtil {
	
	private static Gson gson = new Gson();
	
	public static String getStringJSON(Object object){
		// With Gson defaults, fields holding null are left out of the output.
		return gson.toJson(object);
	}
	
	public static TeacherInfoModel getTeacherInfoModel(String teacherObj){
		return gson.fromJson(teacherObj,TeacherInfoModel.class);
	}
	
	public static Children getChildrenInfoModel(String childObj){
		return gson.fromJson(childObj,Children.class);
	}
	
	public static DBParamModelRequest getRequestObjectFromJson(String searchString){
		// A null argument yields null rather than an exception, so callers should check the
		// result.
		return new Gson().fromJson(searchString, DBParamModelRequest.class);
	}
	
	public static PopulateChildDataRequest getPopulateChildDataRequest(String childRequest){
		return new Gson().fromJson(childRequest, PopulateChildDataRequest.class);
	}
	
	public static EnvironmentRequest getEnvironmentRequest(String environmentRequest){
		return new Gson().fromJson(environmentRequest, EnvironmentRequest.class);
	}
	
	public static PopulateTeacherDataRequest getPopulateTeacherDataRequest(String teacherRequest){
		return new Gson().fromJson(teacherRequest, PopulateTeacherDataRequest.class);
	}
	
	public static IDAMLogInUserResponse getIDAMUserResponse(String response){
		return new Gson().fromJson(response, IDAMLogInUserResponse.class);
	}
}
