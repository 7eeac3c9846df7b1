/*
 * Looks up one MstPreferredReadingLevel row that matches criteria built by the caller, through the
 * shared repository instance, inside the caller's EntityManager and transaction.
 */
package com.brinezo.torque.tdm.populatedata.service;

import com.brinezo.torque.entities.MstPreferredReadingLevel;
import com.brinezo.torque.exception.TDMGeneralException;
import com.brinezo.torque.exception.TDMInvalidTableOrFieldNameException;
import com.brinezo.torque.tdm.instances.RepositoryInstances;
import com.brinezo.torque.tdm.request.model.DBParamModelRequest;
import com.brinezo.torque.util.ClassNameConstants;

import java.text.ParseException;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;
import javax.persistence.NoResultException;

public class PopulatePreferredLevelService {
	
	/**
	 * Single shared instance, created lazily by getInstance.
	 */
	private static PopulatePreferredLevelService populatePreferredLevelService = null;

	public static PopulatePreferredLevelService getInstance() {
		if (populatePreferredLevelService == null) {
			populatePreferredLevelService = new PopulatePreferredLevelService();
		}
		return populatePreferredLevelService;
	}

	public MstPreferredReadingLevel getPreferredLevel(EntityManager entityManager,
			EntityTransaction transaction, DBParamModelRequest request)
			throws ParseException, NoResultException,
			TDMInvalidTableOrFieldNameException, TDMGeneralException {
		// Builds no criteria of its own and does not commit. Exceptions from the repository, such
		// as NoResultException, reach the caller unchanged.
		return RepositoryInstances.preferredLevelRepo.getWhereSingleObject(entityManager, transaction, ClassNameConstants.PREFERRED_LEVEL_CLASS, request);
	}
}
