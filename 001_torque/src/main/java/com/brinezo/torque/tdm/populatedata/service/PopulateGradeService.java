/*
 * Saves and looks up grade records through the grade repository. Saving manages its own work: it
 * takes a fresh entity manager, begins and commits a transaction, then closes the manager. The two
 * lookups instead run inside an entity manager and transaction that the caller supplies. The
 * random lookup asks for one grade that has a non-null name and the random-list flag set.
 */
package com.brinezo.torque.tdm.populatedata.service;

import com.brinezo.torque.entities.MstGrade;
import com.brinezo.torque.exception.TDMGeneralException;
import com.brinezo.torque.exception.TDMInvalidTableOrFieldNameException;
import com.brinezo.torque.tdm.entity.enums.OtherFiltersEnum;
import com.brinezo.torque.tdm.entity.enums.Table_MstGrade_Enum;
import com.brinezo.torque.tdm.instances.RepositoryInstances;
import com.brinezo.torque.tdm.request.model.DBCriteriaBuilderEnum;
import com.brinezo.torque.tdm.request.model.DBCriteriaBuilderOperatorsEnum;
import com.brinezo.torque.tdm.request.model.DBParamModel;
import com.brinezo.torque.tdm.request.model.DBParamModelRequest;
import com.brinezo.torque.util.ClassNameConstants;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;
import javax.persistence.NoResultException;

public class PopulateGradeService {
	/**
	 * Shared instance, created lazily on the first getInstance call.
	 */
	private static PopulateGradeService populateGradeService = null;
	
	public static PopulateGradeService getInstance() {
		if (populateGradeService == null) {
			populateGradeService = new PopulateGradeService();
		}
		return populateGradeService;
	}
	

	public MstGrade persistGradeTDMService(MstGrade mstGrade)
	{
		// The entity manager comes from the parent repository and is closed in the finally block,
		// so callers get back only the grade object, not the manager.
		EntityManager entityManager=RepositoryInstances.parentRepo.getEntityManagerInstance();
        EntityTransaction transaction=entityManager.getTransaction();
        transaction.begin();
        // Stays null only when persist throws, and then the exception propagates, so the return is
        // never reached.
        MstGrade  msGradeObj=null;
        try
        {
			msGradeObj = RepositoryInstances.gradeRepo.persist(entityManager,
						transaction,mstGrade); 
        // If persist throws, commit is skipped and the finally block rolls back.
        transaction.commit();
        }
        finally
        {
        	if(transaction.isActive())
        		transaction.rollback();
        	if(entityManager!=null)
        		entityManager.close();
        }
		// Returns the object handed back by the repository's persist call.
		return msGradeObj;
	}
	
	
	
	public MstGrade getGrade(EntityManager entityManager,EntityTransaction transaction,DBParamModelRequest request) throws ParseException, NoResultException, TDMInvalidTableOrFieldNameException, TDMGeneralException
	{
		// Passes the caller's criteria unchanged to the repository, typed to the grade class;
		// PopulateChildService uses this for its lookups by grade name.
		return RepositoryInstances.gradeRepo.getWhereSingleObject(entityManager, transaction, ClassNameConstants.MST_GRADE_CLASS, request);

	}
	
	public MstGrade getRandomGrade(EntityManager entityManager,EntityTransaction transaction) 
			throws ParseException, NoResultException, TDMInvalidTableOrFieldNameException, TDMGeneralException
	{
		List<DBParamModel> paramList=new ArrayList<DBParamModel>();
		List<String> fetchTableList=new ArrayList<String>();	
	    
	    // A single not-null check on the grade name, joined by AND and given an empty value
	    // string.
	    paramList.add(new DBParamModel(ClassNameConstants.MST_GRADE_CLASS_NAME, Table_MstGrade_Enum.gradeName.toString(), "", DBCriteriaBuilderEnum.IS_NOT_NULL, DBCriteriaBuilderOperatorsEnum.AND));
	    
	    Map<String,String> otherFilter=new HashMap<String, String>();
	    // Random-list flag set as the string true, as in the billing address random lookups.
	    otherFilter.put(OtherFiltersEnum.wantRandomList.toString(), "true");
	    
	    DBParamModelRequest request=new  DBParamModelRequest();
	    request.setCriteriaList(paramList);
	    request.setFetchTableList(fetchTableList);
	    request.setOtherFilter(otherFilter);
	    
	    
	    // Single-object lookup, so one grade comes back rather than a list.
	    return RepositoryInstances.gradeRepo.getWhereSingleObject(entityManager, transaction, ClassNameConstants.MST_GRADE_CLASS, request);

	}
}
