/*
 * Persists a teacher role detail through the shared repository, using the entity manager and
 * transaction the caller passes in. Callers reach the service through getInstance.
 */
package com.brinezo.torque.tdm.populatedata.service;

import com.brinezo.torque.entities.TeacherRoleDetail;
import com.brinezo.torque.tdm.instances.RepositoryInstances;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;

public class PopulateTeacherRoleDetailService {

	private static PopulateTeacherRoleDetailService populateTeacherRoleDetailService=null;
	
	/**
	 * Builds the instance lazily on the first call, then returns the same one afterwards.
	 */
	public static PopulateTeacherRoleDetailService getInstance(){
		if(populateTeacherRoleDetailService==null)
			populateTeacherRoleDetailService=new PopulateTeacherRoleDetailService();
		return populateTeacherRoleDetailService;
	}
	
	/**
	 * Persist teacher role detail
	 * @param entityManager
	 * @param entityTransaction
	 * @param teacherRoleDetail
	 */
	public void persistTeacherRoleDetailTDMService(EntityManager entityManager,EntityTransaction entityTransaction,
			TeacherRoleDetail teacherRoleDetail){
		
		// Passes the caller's transaction straight through to the repository.
		RepositoryInstances.teacherRoleDetailRepo.persist(entityManager, entityTransaction, teacherRoleDetail);
	}
	
	
}
