/*
 * Reads PaymentInfo rows through the shared repository instance. Callers either pass their own
 * criteria, or ask for rows with a non-null cardNumber in random order, as a list or as a single
 * object. Each method runs in the caller's EntityManager and transaction and does not commit.
 */
package com.brinezo.torque.tdm.populatedata.service;

import com.brinezo.torque.entities.PaymentInfo;
import com.brinezo.torque.exception.TDMGeneralException;
import com.brinezo.torque.exception.TDMInvalidTableOrFieldNameException;
import com.brinezo.torque.tdm.entity.enums.OtherFiltersEnum;
import com.brinezo.torque.tdm.entity.enums.TableListEnum;
import com.brinezo.torque.tdm.entity.enums.Table_PaymentInfo_Enum;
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

public class PopulatePaymentInfoService {
	
	/**
	 * Single shared instance, created lazily by getInstance.
	 */
	private static PopulatePaymentInfoService populatePaymentInfoService = null;

	public static PopulatePaymentInfoService getInstance() {
		if (populatePaymentInfoService == null) {
			populatePaymentInfoService = new PopulatePaymentInfoService();
		}
		return populatePaymentInfoService;
	}

	/**
	 * Passes the caller's criteria straight to the repository, with no filters added.
	 */
	public PaymentInfo getPaymentInfo(EntityManager entityManager,
			EntityTransaction transaction, DBParamModelRequest request)
			throws ParseException, NoResultException,
			TDMInvalidTableOrFieldNameException, TDMGeneralException {
		return RepositoryInstances.paymentInfoRepo.getWhereSingleObject(
				entityManager, transaction,
				ClassNameConstants.PAYMENT_INFO_CLASS, request);
	}
	
	/**
	 * Builds one IS_NOT_NULL criterion on cardNumber; the value argument is an empty string. The
	 * wantRandomList filter set to "true" asks the repository for a random order. Callers that
	 * index into the result need enough rows.
	 */
	public List<PaymentInfo> getRandomPaymentInfoList(EntityManager entityManager, EntityTransaction transaction) throws ParseException, NoResultException, TDMInvalidTableOrFieldNameException, TDMGeneralException{
		List<DBParamModel> paramList=new ArrayList<DBParamModel>();
		
		// This method names the table with TableListEnum.PaymentInfo, while getRandomPaymentInfo
		// uses ClassNameConstants.PAYMENT_INFO_CLASS_NAME.
		paramList.add(new DBParamModel(TableListEnum.PaymentInfo.toString(), Table_PaymentInfo_Enum.cardNumber.toString(), "",DBCriteriaBuilderEnum.IS_NOT_NULL, DBCriteriaBuilderOperatorsEnum.AND));
		
		Map<String,String> otherFilter=new HashMap<String,String>();
		otherFilter.put(OtherFiltersEnum.wantRandomList.toString(), "true");
		
		DBParamModelRequest request=new DBParamModelRequest();
		request.setCriteriaList(paramList);
		request.setFetchTableList(null);
		request.setOtherFilter(otherFilter);
		
		return RepositoryInstances.paymentInfoRepo.getWhereList(entityManager, transaction, ClassNameConstants.PAYMENT_INFO_CLASS, request);
	}
	
	/**
	 * Uses the same random, non-null cardNumber criteria as the list method but asks for a single
	 * object.
	 */
	public PaymentInfo getRandomPaymentInfo(EntityManager entityManager, EntityTransaction transaction) throws ParseException, NoResultException, TDMInvalidTableOrFieldNameException, TDMGeneralException{
		List<DBParamModel> paramList=new ArrayList<DBParamModel>();
		List<String> fetchTableList=new ArrayList<String>();
		
		paramList.add(new DBParamModel(ClassNameConstants.PAYMENT_INFO_CLASS_NAME, Table_PaymentInfo_Enum.cardNumber.toString(), "", DBCriteriaBuilderEnum.IS_NOT_NULL, DBCriteriaBuilderOperatorsEnum.AND));
		
		Map<String,String> otherFilter=new HashMap<String,String>();
		otherFilter.put(OtherFiltersEnum.wantRandomList.toString(), "true");
		
		DBParamModelRequest request=new DBParamModelRequest();
		request.setCriteriaList(paramList);
		// An empty fetch table list is passed here, where the list method passes null.
		request.setFetchTableList(fetchTableList);
		request.setOtherFilter(otherFilter);
		
		return RepositoryInstances.paymentInfoRepo.getWhereSingleObject(entityManager, transaction, ClassNameConstants.PAYMENT_INFO_CLASS, request);
	}
	
}
