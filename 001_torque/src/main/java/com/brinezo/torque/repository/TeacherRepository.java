/*
 * Lazily created single instance whose getTeacherInfo returns a new TeacherInfo from its no-arg
 * constructor, whatever filter string is passed.
 */
package com.brinezo.torque.repository;

import com.brinezo.torque.entities.TeacherInfo;

public final class TeacherRepository {
	
	private static TeacherRepository teacherRepository = null; 
	
	private TeacherRepository() {
		
	}
	
	public static TeacherRepository getInstance(){
		if(teacherRepository == null){
			teacherRepository = new TeacherRepository();
		}
		return teacherRepository;
	}
	
	public TeacherInfo getTeacherInfo(String strJSONFilter){
		TeacherInfo teacher = new TeacherInfo();
		return teacher;
	}

}
