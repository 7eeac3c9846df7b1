/*
 * Singleton that persists a UserPaymentInfo through userPaymentInfoRepo. It uses the caller's
 * entity manager and transaction and leaves commit and rollback to the caller.
 */
package com.brinezo.torque.tdm.populatedata.service;

import com.brinezo.torque.entities.UserPaymentInfo;
import com.brinezo.torque.tdm.instances.RepositoryInstances;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;

public class PopulateUserPaymentInfoService {
	
	private static PopulateUserPaymentInfoService populateUserPaymentInfoService=null;
	
	public static PopulateUserPaymentInfoService getInstance(){
		if(populateUserPaymentInfoService==null){
			populateUserPaymentInfoService = new PopulateUserPaymentInfoService();
		}
		return populateUserPaymentInfoService;
	}
	
	/**
	 * Called once for each accepted card from createTeacherWithCreditCardInfo.
	 */
	public void persistUserPaymentInfoTDMService(EntityManager entityManager,EntityTransaction transaction,UserPaymentInfo userPaymentInfo){
		RepositoryInstances.userPaymentInfoRepo.persist(entityManager, transaction, userPaymentInfo);
	}

}
