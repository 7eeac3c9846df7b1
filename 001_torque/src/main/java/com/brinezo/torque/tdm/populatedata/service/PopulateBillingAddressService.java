/*
 * Builds query requests for billing address records and hands them to the billing address
 * repository. A request is either passed through from the caller or built here to ask for a random
 * address whose postal code, first address line, city and state are all set. The caller supplies
 * the entity manager and transaction for every call, so opening, committing and closing them stay
 * outside this class. The two random lookups build identical requests and differ only in whether
 * the repository is asked for a list or a single object.
 */
package com.brinezo.torque.tdm.populatedata.service;

import com.brinezo.torque.entities.BillingAddress;
import com.brinezo.torque.exception.TDMGeneralException;
import com.brinezo.torque.exception.TDMInvalidTableOrFieldNameException;
import com.brinezo.torque.tdm.entity.enums.OtherFiltersEnum;
import com.brinezo.torque.tdm.entity.enums.Table_Billing_Address_Enum;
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

public class PopulateBillingAddressService {
	/**
	 * Shared instance, created on the first getInstance call and reused for every later call.
	 */
	private static PopulateBillingAddressService populateBillingAddressService = null;
	
	public static PopulateBillingAddressService getInstance() {
		if (populateBillingAddressService == null) {
			populateBillingAddressService = new PopulateBillingAddressService();
		}
		return populateBillingAddressService;
	}
	
	/**
	 * Passes the caller's criteria straight to the repository's single-object lookup, typed to the
	 * billing address class; nothing is added to the request here.
	 */
	public BillingAddress getBillingAddress(EntityManager entityManager,EntityTransaction transaction,DBParamModelRequest request) throws ParseException, NoResultException, TDMInvalidTableOrFieldNameException, TDMGeneralException
	{
		return RepositoryInstances.billingAddressRepo.getWhereSingleObject(entityManager, transaction, ClassNameConstants.BILLING_ADDRESS_CLASS, request);
	}
	
	public List<BillingAddress> getRandomBillingAddressList(EntityManager entityManager,EntityTransaction transaction)
			throws ParseException, NoResultException, TDMInvalidTableOrFieldNameException, TDMGeneralException
	{
		// The fetch table list stays empty, so the request names no extra tables to load with the
		// address.
		List<DBParamModel> paramList = new ArrayList<DBParamModel>();
	    List<String> fetchTableList = new ArrayList<String>();
	    
	    // Four IS_NOT_NULL checks, all joined with AND, keep only addresses whose postal code,
	    // address1, city and state are filled in; each check passes an empty value string.
	    paramList.add(new DBParamModel(ClassNameConstants.BILLING_ADDRESS_CLASS_NAME, Table_Billing_Address_Enum.postalCode.toString(), "", DBCriteriaBuilderEnum.IS_NOT_NULL, DBCriteriaBuilderOperatorsEnum.AND));
	    paramList.add(new DBParamModel(ClassNameConstants.BILLING_ADDRESS_CLASS_NAME, Table_Billing_Address_Enum.address1.toString(), "", DBCriteriaBuilderEnum.IS_NOT_NULL, DBCriteriaBuilderOperatorsEnum.AND));
	    paramList.add(new DBParamModel(ClassNameConstants.BILLING_ADDRESS_CLASS_NAME, Table_Billing_Address_Enum.city.toString(), "", DBCriteriaBuilderEnum.IS_NOT_NULL, DBCriteriaBuilderOperatorsEnum.AND));
	    paramList.add(new DBParamModel(ClassNameConstants.BILLING_ADDRESS_CLASS_NAME, Table_Billing_Address_Enum.state.toString(), "", DBCriteriaBuilderEnum.IS_NOT_NULL, DBCriteriaBuilderOperatorsEnum.AND));
	    
	    Map<String,String> otherFilter=new HashMap<String, String>();
	    // Adds the wantRandomList key with the string value true to the request's other filters.
	    otherFilter.put(OtherFiltersEnum.wantRandomList.toString(), "true");
	    
	    DBParamModelRequest request=new  DBParamModelRequest();
	    request.setCriteriaList(paramList);
	    request.setFetchTableList(fetchTableList);
	    request.setOtherFilter(otherFilter);
	    
	    // Returns the repository's list of matches for these criteria and the random flag.
	    return RepositoryInstances.billingAddressRepo.getWhereList(entityManager, transaction, ClassNameConstants.BILLING_ADDRESS_CLASS, request);
	}
	
	public BillingAddress getRandomBillingAddress(EntityManager entityManager,EntityTransaction transaction)
			throws ParseException, NoResultException, TDMInvalidTableOrFieldNameException, TDMGeneralException
	{
		List<DBParamModel> paramList = new ArrayList<DBParamModel>();
	    List<String> fetchTableList = new ArrayList<String>();
	    
	    // Same four not-null criteria, empty fetch list and random flag as the list method; only
	    // the final repository call differs.
	    paramList.add(new DBParamModel(ClassNameConstants.BILLING_ADDRESS_CLASS_NAME, Table_Billing_Address_Enum.postalCode.toString(), "", DBCriteriaBuilderEnum.IS_NOT_NULL, DBCriteriaBuilderOperatorsEnum.AND));
	    paramList.add(new DBParamModel(ClassNameConstants.BILLING_ADDRESS_CLASS_NAME, Table_Billing_Address_Enum.address1.toString(), "", DBCriteriaBuilderEnum.IS_NOT_NULL, DBCriteriaBuilderOperatorsEnum.AND));
	    paramList.add(new DBParamModel(ClassNameConstants.BILLING_ADDRESS_CLASS_NAME, Table_Billing_Address_Enum.city.toString(), "", DBCriteriaBuilderEnum.IS_NOT_NULL, DBCriteriaBuilderOperatorsEnum.AND));
	    paramList.add(new DBParamModel(ClassNameConstants.BILLING_ADDRESS_CLASS_NAME, Table_Billing_Address_Enum.state.toString(), "", DBCriteriaBuilderEnum.IS_NOT_NULL, DBCriteriaBuilderOperatorsEnum.AND));
	    
	    Map<String,String> otherFilter=new HashMap<String, String>();
	    otherFilter.put(OtherFiltersEnum.wantRandomList.toString(), "true");
	    
	    DBParamModelRequest request=new  DBParamModelRequest();
	    request.setCriteriaList(paramList);
	    request.setFetchTableList(fetchTableList);
	    request.setOtherFilter(otherFilter);
	    
	    // Asks the repository for one object instead of a list, so a caller wanting a single
	    // random address does not pick one from a list itself.
	    return RepositoryInstances.billingAddressRepo.getWhereSingleObject(entityManager, transaction, ClassNameConstants.BILLING_ADDRESS_CLASS, request);
	}	
	
	
}
