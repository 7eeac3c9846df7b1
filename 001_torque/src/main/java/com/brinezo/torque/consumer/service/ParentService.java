/*
 * Claims one parent row for a caller. It parses a JSON filter into a request, then, while holding
 * a lock on ConsumerServiceInstances.parentService, looks up a single matching row and flags it in
 * use and shared within one transaction. The single instance is reached through getInstance, and
 * the entity manager is closed before the found row is returned.
 */
package com.brinezo.torque.consumer.service;

import com.brinezo.torque.entities.Parent;
import com.brinezo.torque.exception.TDMGeneralException;
import com.brinezo.torque.exception.TDMInvalidTableOrFieldNameException;
import com.brinezo.torque.tdm.instances.ConsumerServiceInstances;
import com.brinezo.torque.tdm.instances.RepositoryInstances;
import com.brinezo.torque.tdm.request.model.DBParamModelRequest;
import com.brinezo.torque.util.ClassNameConstants;
import com.brinezo.torque.util.CommonUtil;
import com.brinezo.torque.util.GSONUtil;

import java.text.ParseException;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;
import javax.persistence.NoResultException;

public class ParentService {

	private ParentService() {

	}

	/**
	 * Built eagerly when the class loads, so getInstance needs no lazy check and always returns
	 * this one object.
	 */
	private static ParentService parentService = new ParentService();

	public static synchronized ParentService getInstance() {
		return parentService;
	}

	public Parent getParentInfo(String strJSONFilter)
			throws ParseException, NoResultException, TDMInvalidTableOrFieldNameException, TDMGeneralException {
		Parent parent = null;
		DBParamModelRequest request = GSONUtil.getRequestObjectFromJson(strJSONFilter);
		// Null here means the JSON could not be turned into a request. A request without criteria
		// is refused next, before any entity manager is opened.
		if (request == null) {
			throw new TDMGeneralException("Invalid JSON request provided. request : " + strJSONFilter);
		}
		if (request.getCriteriaList() == null) {
			throw new TDMGeneralException("No criteria passed in request : " + strJSONFilter);
		}

		EntityManager entityManager = RepositoryInstances.parentRepo.getEntityManagerInstance();
		try {
			// Serialize lookup and marking so two callers don't claim the same record.
			synchronized (ConsumerServiceInstances.parentService) {
				EntityTransaction transaction = entityManager.getTransaction();
				transaction.begin();
				parent = RepositoryInstances.parentRepo.getWhereSingleObject(entityManager, transaction,
						ClassNameConstants.PARENT_CLASS, request);
				// With no match nothing is written. The empty transaction still commits and null
				// is returned to the caller.
				if (parent != null) {
					parent.setInUse(CommonUtil.FLAG_VALUE_TRUE);
					parent.setIsShared(CommonUtil.FLAG_VALUE_TRUE);
					RepositoryInstances.parentRepo.update(entityManager, transaction, parent);
				}else {
					System.out.println("------ null");
				}
				transaction.commit();
			}
		} finally {
			// The entity manager is closed even when lookup or commit throws, after rolling back a
			// transaction still open, so the returned Parent is detached.
			if (entityManager.getTransaction().isActive()) { entityManager.getTransaction().rollback(); }
			if (entityManager != null) { entityManager.close(); }
		}
		return parent;
	}

}
