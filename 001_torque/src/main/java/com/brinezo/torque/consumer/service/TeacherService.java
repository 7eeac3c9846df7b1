package com.brinezo.torque.consumer.service;

import com.brinezo.torque.entities.TeacherInfo;
import com.brinezo.torque.exception.TDMGeneralException;
import com.brinezo.torque.exception.TDMInvalidTableOrFieldNameException;
import com.brinezo.torque.tdm.instances.ConsumerServiceInstances;
import com.brinezo.torque.tdm.instances.RepositoryInstances;
import com.brinezo.torque.tdm.request.model.DBParamModel;
import com.brinezo.torque.tdm.request.model.DBParamModelRequest;
import com.brinezo.torque.util.ClassNameConstants;
import com.brinezo.torque.util.CommonUtil;
import com.brinezo.torque.util.GSONUtil;

import java.text.ParseException;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;
import javax.persistence.NoResultException;

/**
 *
 * Teacher Service Singleton Class.
 *
 */
public class TeacherService {

	private TeacherService() {

	}

	private static final TeacherService teacherService = new TeacherService();

	public static synchronized TeacherService getInstance() {
		return teacherService;
	}

	/**
	 * This method will receive JSON string for selecting record for teacher table and returns one matched record object
	 * @param strJSONFilter
	 * @return
	 * @throws ParseException
	 * @throws TDMInvalidTableOrFieldNameException
	 * @throws TDMGeneralException
	 */
	public TeacherInfo getTeacherInfo(String strJSONFilter) throws ParseException, TDMInvalidTableOrFieldNameException, TDMGeneralException {
		System.out.println("Json : \n " + strJSONFilter);
		// Stays null unless a record was found and marked; this method never returns null
		// normally.
		TeacherInfo teacherInfo = null;
		DBParamModelRequest request = GSONUtil.getRequestObjectFromJson(strJSONFilter);
		if (request == null) {
			throw new TDMGeneralException("Invalid JSON request provided. request : " + strJSONFilter);
		}
		if (request.getCriteriaList() == null) {
			throw new TDMGeneralException("No criteria passed in request : " + strJSONFilter);
		}

		EntityManager entityManager = RepositoryInstances.teacherRepo.getEntityManagerInstance();
		try {
			// Lookup and marking run under one shared lock so concurrent callers in this JVM
			// cannot claim the same teacher row.
			synchronized (ConsumerServiceInstances.teacherService) {
				EntityTransaction transaction = entityManager.getTransaction();
				transaction.begin();
				teacherInfo = RepositoryInstances.teacherRepo.getWhereSingleObject(entityManager, transaction, ClassNameConstants.TEACHER_INFO_CLASS, request);
				if (teacherInfo != null) {
					// 1 marks the row claimed so later filters can skip it; releaseTeacherInUse
					// sets it back to 0.
					teacherInfo.setInUse(CommonUtil.FLAG_VALUE_TRUE);
					teacherInfo.setIsShared(CommonUtil.FLAG_VALUE_TRUE);
					RepositoryInstances.teacherRepo.update(entityManager, transaction, teacherInfo);
				} else {
					// The transaction is rolled back before throwing so no open transaction is
					// left behind when no row matches.
					transaction.rollback();
					CommonUtil.throwNoRecordFoundException("No Teacher Record Found for given filter criteria.");
				}
				transaction.commit();
			}
		} catch (NoResultException e) {
			CommonUtil.throwNoRecordFoundException("No Teacher Record Found for given filter criteria.");
		} finally {
		    // Closing in finally releases the entity manager on every path, including thrown
		    // no-record errors; a transaction still open then is rolled back first.
		    if (entityManager.getTransaction().isActive()) { entityManager.getTransaction().rollback(); }
		    if (entityManager != null) { entityManager.close(); }
		}
		return teacherInfo;
	}

	/**
	 * This method will receive JSON string contain one filter criteria with Teacher ID and release
	 * the record which block in Teacher Table.
	 * 
	 * @param strJSONFilter
	 * @return
	 */
	public TeacherInfo releaseTeacherInUse(String strJSONFilter) {
		EntityManager entityManager = RepositoryInstances.teacherRepo.getEntityManagerInstance();
		// The transaction is begun before the request is parsed, so every later path must end it
		// by commit or rollback.
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		TeacherInfo teacherInfo = null;
		try {
			DBParamModelRequest request = GSONUtil.getRequestObjectFromJson(strJSONFilter);
			// With an empty request, or a null or empty criteria list, nothing is read and the empty
			// transaction is committed, returning null.
			if (request != null && request.getCriteriaList() != null && request.getCriteriaList().size() > 0) {
				DBParamModel param = request.getCriteriaList().get(0);
				try {
					// The column value is converted to a long id; only the first criterion is used
					// and any others are ignored.
					teacherInfo = RepositoryInstances.teacherRepo.get(entityManager, ClassNameConstants.TEACHER_INFO_CLASS, CommonUtil.getLongValue(param.getColumnValue()));
					if (teacherInfo != null) {
						teacherInfo.setInUse(CommonUtil.FLAG_VALUE_FALSE);
						RepositoryInstances.teacherRepo.update(entityManager, transaction, teacherInfo);
					} else {
						CommonUtil.throwNoRecordFoundException("No Teacher Record Found for given id : " + param.getColumnValue());
					}
				} catch (NoResultException e) {
					transaction.rollback();
					CommonUtil.throwNoRecordFoundException("No Teacher Record Found for given filter criteria.");
				}

			}
			transaction.commit();
		} finally {
		    if (transaction.isActive()) { transaction.rollback(); }
		    if (entityManager != null) { entityManager.close(); }
		}
		return teacherInfo;
	}
}
