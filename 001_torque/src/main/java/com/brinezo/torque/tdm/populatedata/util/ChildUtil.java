/*
 * Builds a test-data map for creating a child and converts a returned child model into a Child
 * entity. The payload method combines numbered names, fixed class-level values from the static
 * fields, and a randomly drawn birth month and year. getChildInfoFromJson copies the model's id,
 * names and birth date onto a new Child and links the given parent, teacher and grade.
 */
package com.brinezo.torque.tdm.populatedata.util;

import com.brinezo.torque.entities.Child;
import com.brinezo.torque.entities.MstGrade;
import com.brinezo.torque.entities.Parent;
import com.brinezo.torque.entities.TeacherInfo;
import com.brinezo.torque.tdm.populatedata.model.Children;
import com.brinezo.torque.util.DateUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class ChildUtil {
	
	private static String gender = "MALE"; // MALE/FEMALE
	/**
	 * These hold the last month and year drawn. Each payload call overwrites them, so every caller
	 * of the class shares them.
	 */
	private static int monthOfYear;
	private static int year;
	private static boolean classRoomTeacherFlag = true;
	private static String classRoomTeacherName = "Amy Parker";
	

	@SuppressWarnings("unchecked")
	public static Map<String, Object> createChildWithMandatoryAttributesPayload(String CAC_Code, long childCount, String grade) {

		// The count is shifted by one, so a caller passing 0 gets names ending in 1, such as
		// child-fname-1.
		childCount = childCount + 1;

		Map<String, Object> childInfo = new HashMap<String, Object>();

		childInfo.put("classId", CAC_Code);	
	    childInfo.put("firstName", getFirstName(childCount));
	    childInfo.put("lastName", getLastName(childCount));
	    childInfo.put("gender", gender);
	    childInfo.put("classRoomTeacherFlag", classRoomTeacherFlag);
	    childInfo.put("classRoomTeacherName",classRoomTeacherName);
	    childInfo.put("grade",grade);
	    
		Map<String, Object> dob = new HashMap<String, Object>();

		dob.put("monthOfYear", getMonthOfYear());
		dob.put("year", getYear());
				
        childInfo.put("dob", dob);
      
		return childInfo;
	}

	public static Child getChildInfoFromJson(Children childInfoModel, Parent parentInfo, TeacherInfo teacherInfo, MstGrade grade) {
		Child childInfo = new Child();
		childInfo.setChildId(childInfoModel.getId());
		childInfo.setFirstName(childInfoModel.getFirstName());
		childInfo.setLastName(childInfoModel.getLastName());
		childInfo.setGrade(grade);
		// The birth month and year arrive as strings and are parsed here, so a non-numeric value
		// throws NumberFormatException.
		childInfo.setBirthMonth(Integer.parseInt(childInfoModel.getDob().getMonthOfYear()));
		childInfo.setBirthYear(Integer.parseInt(childInfoModel.getDob().getYear()));
		childInfo.setCreatedOn(DateUtil.getTimeStamp());
		childInfo.setModifiedOn(DateUtil.getTimeStamp());
		childInfo.setTeacherInfo(teacherInfo);
		childInfo.setParent(parentInfo);

		return childInfo;
	}
	
	private static String getFirstName(long count){
		return new StringBuilder("child-fname-").append(count).toString();
	}

	private static String getLastName(long count) {
		return new StringBuilder("child-lname-").append(count).toString();
	}

	private static int getMonthOfYear() {
		int max = 12;
		int min = 8;
		// Math.random() lies in [0,1), so the product lies in [0,5) and truncates to 0..4. Adding
		// 8 gives a month from 8 to 12.
		monthOfYear = (int) (Math.random() * ((max-min)+1)) + min;
		return monthOfYear;
	}
	
	private static int getYear() {		
		// nextInt(5) yields 0..4, and adding 10 gives 10..14. The "20" prefix turns that into a
		// year from 2010 to 2014.
		year = Integer.parseInt("20"+String.valueOf(new Random().nextInt(5)+10));
	    return year;
	}

}
