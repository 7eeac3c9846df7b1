/*
 * Creates teacher users on the remote service and fetches them by number, through a lazily created
 * single instance. Creation opens one EntityManager and transaction and reads the highest teacher
 * and school ids with them. It then picks a random school and grade and posts the TeacherUtil
 * payload built from these to the common environment's user endpoint. The transaction commits only
 * when every step succeeds, and the manager is closed on every path. Fetching is a plain GET on
 * the user path followed by the number.
 */
package com.brinezo.torque.tdm.dw.service;

import com.brinezo.torque.entities.MstGrade;
import com.brinezo.torque.entities.School;
import com.brinezo.torque.exception.TDMGeneralException;
import com.brinezo.torque.exception.TDMInvalidTableOrFieldNameException;
import com.brinezo.torque.tdm.instances.PopulateServiceInstances;
import com.brinezo.torque.tdm.instances.RepositoryInstances;
import com.brinezo.torque.tdm.populatedata.util.TeacherUtil;
import com.brinezo.torque.tdm.request.model.EnvironmentEnum;
import com.brinezo.torque.util.ClassNameConstants;
import com.brinezo.torque.util.EndPointURLEnum;
import com.brinezo.torque.util.EndPointURLs;
import com.brinezo.torque.util.GSONUtil;
import com.brinezo.torque.util.HttpRequestUtil;

import java.io.IOException;
import java.text.ParseException;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;
import javax.persistence.NoResultException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONObject;

public class DWTeacherService {

	private DWTeacherService() {
		
	}
	
	private static DWTeacherService dwTeacherService = null;
	
	public static DWTeacherService getInstance(){
		if(dwTeacherService == null){
			dwTeacherService = new DWTeacherService();
		}
		return dwTeacherService;
	}
	
	public JSONObject createDWTeacher() throws ClientProtocolException, 
						IOException, NoResultException, TDMInvalidTableOrFieldNameException, ParseException, TDMGeneralException{
		
		JSONObject obj = null;
		// The manager comes from the parent repository, yet it serves the teacher, school and
		// grade lookups below, so they all run against one manager and its transaction.
		EntityManager entityManager = RepositoryInstances.parentRepo.getEntityManagerInstance();
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		try{
			Map<String, String> urlNamesMap = EndPointURLs.createURL(EnvironmentEnum.COMMON);
			
			urlNamesMap.put(EndPointURLEnum.endPoint.toString(), EndPointURLs.ENDPOINT_USER);
			
			// Both max ids are read with the same manager and transaction, with the entity class
			// named by a constant.
			long teacher_count = RepositoryInstances.teacherRepo.getMaxId(
					entityManager, transaction, ClassNameConstants.TEACHER_INFO_CLASS_NAME);
			
			long schoolCount = RepositoryInstances.schoolRepo.getMaxId(
					entityManager, transaction, ClassNameConstants.SCHOOL_CLASS_NAME);
			
			School school = PopulateServiceInstances.schoolService.getRandomSchool(
					entityManager, schoolCount);
			
			MstGrade grade = PopulateServiceInstances.gradeService.getRandomGrade(entityManager, transaction);
			
			obj = HttpRequestUtil.postRequest(urlNamesMap, 
					GSONUtil.getStringJSON(TeacherUtil.createTeacherWithMandatoryAttributesPayload(teacher_count, 
							school, grade)));
			
			// Reached only after a successful post; on an exception the transaction is rolled back
			// before the manager is closed.
			transaction.commit();
		} finally {
			// isActive turns false once commit succeeds, so this check separates the success path
			// from the failure path.
			if (transaction.isActive()) {
				transaction.rollback();
			}
			if (entityManager != null) {
				entityManager.close();
			}
		}
		
		return obj;
	}
	
	public JSONObject getTeacher(long spsNumber) throws ClientProtocolException, IOException{
		
		Map<String, String> urlNamesMap = EndPointURLs.createURL(EnvironmentEnum.COMMON);
		
		urlNamesMap.put(EndPointURLEnum.endPoint.toString(), EndPointURLs.ENDPOINT_USER + spsNumber);
		
		return HttpRequestUtil.getRequest(urlNamesMap);
	}
}
