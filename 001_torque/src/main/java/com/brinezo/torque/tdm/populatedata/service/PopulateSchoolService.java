package com.brinezo.torque.tdm.populatedata.service;

import com.brinezo.torque.entities.School;
import com.brinezo.torque.exception.TDMGeneralException;
import com.brinezo.torque.exception.TDMInvalidTableOrFieldNameException;
import com.brinezo.torque.tdm.instances.RepositoryInstances;
import com.brinezo.torque.tdm.request.model.DBParamModelRequest;
import com.brinezo.torque.util.ClassNameConstants;
import com.brinezo.torque.util.CommonUtil;

import java.text.ParseException;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;
import javax.persistence.NoResultException;

public class PopulateSchoolService {

	private static PopulateSchoolService populateSchoolService;
	
	private PopulateSchoolService(){}

	public static PopulateSchoolService getInstance() {
		if(populateSchoolService==null)
			populateSchoolService=new PopulateSchoolService();
		return populateSchoolService;
	}
	
	/**
	 * Recurses until an id in 1..maxSchoolCount maps to an existing school, so it never returns
	 * null; with no school at all (maxSchoolCount below 1) it throws TDMNoRecordFoundException.
	 */
	public School getRandomSchool(EntityManager entityManager,long maxSchoolCount){
		if(maxSchoolCount<1)
			CommonUtil.throwNoRecordFoundException("No School Record Found.");
		// CommonUtil.getRandomNumber stays below its argument, so the range is widened by one to
		// take in maxSchoolCount itself.
		long randomSchoolId=CommonUtil.getRandomNumber(maxSchoolCount+1);
		School school=RepositoryInstances.schoolRepo.get(entityManager, ClassNameConstants.SCHOOL_CLASS, randomSchoolId);
		return school!=null?school:getRandomSchool(entityManager, maxSchoolCount);
	}
	
	public School getParameterizedSingleSchool(EntityManager entityManager, EntityTransaction entityTransaction,
			DBParamModelRequest dbParamModelRequest) throws ParseException, NoResultException, TDMInvalidTableOrFieldNameException, TDMGeneralException {
		// Passes the caller's criteria straight through, and throws NoResultException when nothing
		// matches.
		return RepositoryInstances.schoolRepo.getWhereSingleObject(entityManager, entityTransaction, ClassNameConstants.SCHOOL_CLASS, dbParamModelRequest);
	}
}
