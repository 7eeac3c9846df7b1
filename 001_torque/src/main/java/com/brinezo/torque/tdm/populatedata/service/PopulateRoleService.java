/*
 * Looks up one role record by its numeric id through the shared role repository, using an entity
 * manager and transaction supplied by the caller. getRoleById wraps the id in a one-entry criteria
 * request and hands it to the repository's single-object query. Callers reach the service through
 * getInstance rather than by constructing it.
 */
package com.brinezo.torque.tdm.populatedata.service;

import com.brinezo.torque.entities.MstRole;
import com.brinezo.torque.exception.TDMGeneralException;
import com.brinezo.torque.exception.TDMInvalidTableOrFieldNameException;
import com.brinezo.torque.tdm.entity.enums.Table_MstRole_Enum;
import com.brinezo.torque.tdm.instances.RepositoryInstances;
import com.brinezo.torque.tdm.request.model.DBCriteriaBuilderEnum;
import com.brinezo.torque.tdm.request.model.DBCriteriaBuilderOperatorsEnum;
import com.brinezo.torque.tdm.request.model.DBParamModel;
import com.brinezo.torque.tdm.request.model.DBParamModelRequest;
import com.brinezo.torque.util.ClassNameConstants;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;
import javax.persistence.NoResultException;

public class PopulateRoleService {

	private static PopulateRoleService populateRoleService=null;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static PopulateRoleService getInstance(){
		if(populateRoleService==null)
			populateRoleService=new PopulateRoleService();
		return populateRoleService;
	}
	
	/**
	 * Populate single role object by role id
	 * @param entityManager
	 * @param entityTransaction
	 * @param roleId
	 * @return
	 * @throws ParseException
	 * @throws NoResultException
	 * @throws TDMInvalidTableOrFieldNameException 
	 * @throws TDMGeneralException 
	 */
	public MstRole getRoleById(EntityManager entityManager,EntityTransaction entityTransaction,int roleId) 
			throws ParseException, NoResultException, TDMInvalidTableOrFieldNameException, TDMGeneralException{
		
		List<DBParamModel> paramModelList=new ArrayList<DBParamModel>();
		// The id is matched as text, so roleId 7 becomes "7" and is compared with STRING_EQUAL;
		// the AND joiner has nothing to join with a single criterion.
		DBParamModel dbParamModel=new DBParamModel(ClassNameConstants.MST_ROLE_CLASS_NAME, Table_MstRole_Enum.id.toString(), 
				String.valueOf(roleId), DBCriteriaBuilderEnum.STRING_EQUAL, DBCriteriaBuilderOperatorsEnum.AND);
		paramModelList.add(dbParamModel);
		DBParamModelRequest dbParamModelRequest=new DBParamModelRequest();
		dbParamModelRequest.setCriteriaList(paramModelList);
		dbParamModelRequest.setFetchTableList(null);
		// Whatever the repository query throws propagates unchanged to the caller, as the throws
		// clause declares.
		return RepositoryInstances.roleRepo.getWhereSingleObject(entityManager, entityTransaction, ClassNameConstants.MST_ROLE_CLASS, dbParamModelRequest);
	}
}
