/*
 * Turns a child's JSON description into a stored child record linked to a given parent, teacher
 * and grade. The JSON is mapped to a Children model, and its grade key is resolved to a grade
 * record through the grade service. Only when that lookup yields a grade does ChildUtil build the
 * entity and the child repository persist it. The caller's entity manager and transaction are used
 * throughout, so commit and rollback are left to the caller.
 */
package com.brinezo.torque.tdm.populatedata.service;

import com.brinezo.torque.entities.MstGrade;
import com.brinezo.torque.entities.Parent;
import com.brinezo.torque.entities.TeacherInfo;
import com.brinezo.torque.exception.TDMGeneralException;
import com.brinezo.torque.exception.TDMInvalidTableOrFieldNameException;
import com.brinezo.torque.exception.TDMNoRecordFoundException;
import com.brinezo.torque.tdm.entity.enums.Table_MstGrade_Enum;
import com.brinezo.torque.tdm.instances.PopulateServiceInstances;
import com.brinezo.torque.tdm.instances.RepositoryInstances;
import com.brinezo.torque.tdm.populatedata.model.Children;
import com.brinezo.torque.tdm.populatedata.util.ChildUtil;
import com.brinezo.torque.tdm.request.model.DBCriteriaBuilderEnum;
import com.brinezo.torque.tdm.request.model.DBCriteriaBuilderOperatorsEnum;
import com.brinezo.torque.tdm.request.model.DBParamModel;
import com.brinezo.torque.tdm.request.model.DBParamModelRequest;
import com.brinezo.torque.util.ClassNameConstants;
import com.brinezo.torque.util.GSONUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;
import javax.persistence.NoResultException;

import org.json.JSONObject;

public class PopulateChildService {

	/**
	 * Private constructor, so instances come only from getInstance.
	 */
	private PopulateChildService() {
		super();
	}
	private static PopulateChildService populateChildService = null;
	
	public static PopulateChildService getInstance() {
		if (populateChildService == null) {
			populateChildService = new PopulateChildService();
		}
		
		return populateChildService;
	}
	
	public void persistDataInTDMService( EntityManager entityManager,EntityTransaction transaction, JSONObject childInfoObj, Parent parentInfo, TeacherInfo teacherInfo ) throws ParseException, NoResultException, TDMInvalidTableOrFieldNameException, TDMGeneralException {
		System.out.println(childInfoObj);
		Children childInfoModel = GSONUtil.getChildrenInfoModel(childInfoObj.toString());
		// The grade is looked up by the model's grade key, which is matched against the grade name
		// column.
		MstGrade grade = findGradeByName( entityManager, transaction,childInfoModel.getGrade().getKey() );
		
		// A null grade stops the save with TDMNoRecordFoundException, whose message quotes the
		// grade's value, so no child is persisted without a grade.
		if( grade == null ) {
			String msg = new StringBuilder("No Grade Record Found For Value : ").append(childInfoModel.getGrade().getValue()).toString();
			throw new TDMNoRecordFoundException(msg);
		}
		// The entity is built from the model plus the caller's parent, teacher and the resolved
		// grade, then persisted inside the caller's transaction.
		RepositoryInstances.childRepo.persist( entityManager, transaction,ChildUtil.getChildInfoFromJson( childInfoModel, parentInfo, teacherInfo, grade ) );
	}
	
	private MstGrade findGradeByName(EntityManager entityManager, EntityTransaction transaction, String gradeName) throws ParseException, NoResultException, TDMInvalidTableOrFieldNameException, TDMGeneralException {
		
		List<DBParamModel> paramList = new ArrayList<DBParamModel>();
		DBParamModelRequest request = new DBParamModelRequest();
		
		// Exact string match on the grade name; with a single criterion, the AND operator has
		// nothing else to join.
		paramList.add( new DBParamModel( ClassNameConstants.MST_GRADE_CLASS_NAME, Table_MstGrade_Enum.gradeName.toString(),
				gradeName, DBCriteriaBuilderEnum.STRING_EQUAL, DBCriteriaBuilderOperatorsEnum.AND ) );
		
		request.setCriteriaList(paramList);
		// No extra tables are requested with the grade, and no other filter is set on this
		// request.
		request.setFetchTableList(null);
		
		// Delegates to the grade service, which runs the grade repository's single-object lookup
		// with this request.
		return PopulateServiceInstances.gradeService.getGrade(entityManager, transaction, request);
	}

}
