/*
 * Builds test data for a parent account. A parent is created through a remote service, children
 * are created remotely against teachers taken from the local database, and then the parent, its
 * children and, if asked, its credit cards are written locally.
 * createParentWithChildrenTeacherService picks teachers by one of four branches (grades given or
 * not, same or different teacher) and hands the collected children to persistParentChildUtil. The
 * children and teacher lists are filled together, so equal indexes pair a child with its teacher.
 * Each entry point that opens its own EntityManager commits at the end and, in finally, rolls back
 * if the transaction is still active.
 */
package com.brinezo.torque.tdm.populatedata.service;

import com.brinezo.torque.entities.BillingAddress;
import com.brinezo.torque.entities.Parent;
import com.brinezo.torque.entities.PaymentInfo;
import com.brinezo.torque.entities.TeacherInfo;
import com.brinezo.torque.entities.TeacherRoleDetail;
import com.brinezo.torque.entities.UserPaymentInfo;
import com.brinezo.torque.exception.TDMGeneralException;
import com.brinezo.torque.exception.TDMInvalidTableOrFieldNameException;
import com.brinezo.torque.tdm.entity.enums.Table_Parent_Enum;
import com.brinezo.torque.tdm.instances.DWServicesInstances;
import com.brinezo.torque.tdm.instances.PopulateServiceInstances;
import com.brinezo.torque.tdm.instances.RepositoryInstances;
import com.brinezo.torque.tdm.populatedata.model.TeacherInfoModel;
import com.brinezo.torque.tdm.populatedata.util.ParentUtil;
import com.brinezo.torque.tdm.request.model.DBCriteriaBuilderEnum;
import com.brinezo.torque.tdm.request.model.DBCriteriaBuilderOperatorsEnum;
import com.brinezo.torque.tdm.request.model.DBParamModel;
import com.brinezo.torque.tdm.request.model.DBParamModelRequest;
import com.brinezo.torque.tdm.request.model.PopulateChildDataRequest;
import com.brinezo.torque.util.ClassNameConstants;
import com.brinezo.torque.util.CommonUtil;
import com.brinezo.torque.util.DateUtil;
import com.brinezo.torque.util.GSONUtil;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;
import javax.persistence.NoResultException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class PopulateParentService {

	/**
	 * Single shared instance, created lazily by getInstance and reused after that.
	 */
	private static PopulateParentService populateParentService = null;

	public static PopulateParentService getInstance() {
		if (populateParentService == null) {
			populateParentService = new PopulateParentService();
		}
		return populateParentService;
	}

	/**
	 * Runs the whole parent, children and cards flow in one local transaction. If any step throws
	 * before the commit, the finally block rolls back all local writes, but remote records already
	 * created are left in place.
	 */
	public void createParentWithChildrenTeacherService(String jsonRequest)throws TDMGeneralException, ClientProtocolException, IOException, NoResultException, ParseException {
		EntityManager entityManager = RepositoryInstances.parentRepo.getEntityManagerInstance();
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		
		try{
		PopulateChildDataRequest request=GSONUtil.getPopulateChildDataRequest(jsonRequest);
		
		boolean wantDifferentTeacher=request.isWantDifferentTeacher();
		int noOfchildCreate=request.getNoOfchildCreate();
		int noOfcreditCard=request.getNoOfcreditCardCreate();
		boolean isCreditcardInfo=request.isCreditCardInfo();
		
		// The card count is checked only when cards are requested and must be 1 to 3. A negative
		// child count is rejected, and a grade list, when given, must have exactly noOfchildCreate
		// entries.
		if(isCreditcardInfo && (noOfcreditCard <=0 ||noOfcreditCard >3)){
			String msg="proper value not found for field noOfcreditCard : "+noOfcreditCard;
			throw new TDMGeneralException(msg);
		}else if(noOfchildCreate<0){
			String msg="proper value not found for field noOfchildCreate : "+noOfchildCreate;
			throw new TDMGeneralException(msg);
		}else if(request.getChildGrades()!=null && noOfchildCreate!=request.getChildGrades().size()){
			String msg="No of child create not match with child grade list size.";
			throw new TDMGeneralException(msg);
		}
		
		JSONObject parentJsonObject=null;
		List<TeacherInfo> existTeacherInfoList=new ArrayList<TeacherInfo>();
		List<JSONObject> jsonChildrenList=new ArrayList<JSONObject>();
		parentJsonObject=DWServicesInstances.parentService.createDWParent();
		
		if(parentJsonObject!=null){
			
			// The remote parent's "id" is a string and is parsed to a Long. A non-numeric value
			// throws NumberFormatException here.
			Long parentId=Long.parseLong(parentJsonObject.getString("id"));
			
			// Starts from the highest child id in the local table. It is raised by one for each
			// child the remote service accepts, so every createDWChild call gets the next value.
			long db_child_count=RepositoryInstances.childRepo.getMaxId(entityManager, transaction,ClassNameConstants.CHILD_CLASS_NAME);
			
			if(request.getChildGrades()!=null && request.getChildGrades().size()>0){
				if(noOfchildCreate>0){
					if(wantDifferentTeacher==false){
						// Turns the grade list into a comma-separated string for the teacher
						// lookup; for example [1, 2, 3] prints as "[1, 2, 3]" and becomes "1,2,3".
						String grades=request.getChildGrades().toString().replace("[", "").replace("]", "").replace(", ", ",");
						TeacherRoleDetail teacherRole=PopulateServiceInstances.teacherService.getChildGradeTeacher(entityManager, transaction,grades);
						// One teacher must cover all requested grades in this branch. If none is
						// found, the whole request fails before any child is created.
						if(teacherRole==null){
							String msg="No Teacher Found For Grades : "+grades;
							throw new TDMGeneralException(msg);
						}
						TeacherInfo teacher=teacherRole.getTeacherInfo();
						System.out.println("#### teacher id : "+teacher.getId());
						String teacherCAC_Code=teacher.getClassActivationCode();
						
						for(String grade:request.getChildGrades()){
							JSONObject childObject=DWServicesInstances.childService.createDWChild(parentId,teacherCAC_Code, db_child_count, grade);
							if(childObject!=null){
								// The teacher is added only when the child was created, which
								// keeps existTeacherInfoList the same length and order as
								// jsonChildrenList.
								existTeacherInfoList.add(teacher);
								jsonChildrenList.add(childObject);
								db_child_count++;
							}
						}
						
					}else{//create child with different teacher
						System.out.println("############ different teachers with child list.");
						
						String grades=request.getChildGrades().toString().replace("[", "").replace("]", "").replace(", ", ",");
						List<TeacherRoleDetail> teacherRoles=PopulateServiceInstances.teacherService.getChildGradeListWithDifferentTeacher(entityManager, transaction, grades);
						
						// These sets track teachers and grades already used, so each child in this
						// branch gets a teacher and a grade that no earlier child has.
						Set<Long> teacherIdSet=new HashSet<Long>();
						Set<Integer> gradeIdSet=new HashSet<Integer>();
						int createChildCount=0;
						
						if(teacherRoles!=null && teacherRoles.size()>0){
							for(TeacherRoleDetail teacherRole:teacherRoles){
								if(createChildCount>request.getChildGrades().size())break;
								
								TeacherInfo teacher=teacherRole.getTeacherInfo();
								// A role is skipped when either its teacher or its grade is
								// already taken, so the number of children can be fewer than the
								// grades requested.
								if(teacherIdSet.contains(teacher.getId()) || gradeIdSet.contains(teacherRole.getMstGrade().getId())){
									continue;
								}
								teacherIdSet.add(teacher.getId());
								gradeIdSet.add(teacherRole.getMstGrade().getId());
								
									System.out.println("#### teacher id : "+teacher.getId());
									String teacherCAC_Code=teacher.getClassActivationCode();
									
									JSONObject childObject=DWServicesInstances.childService.createDWChild(parentId,teacherCAC_Code,db_child_count,teacherRole.getMstGrade().getGradeName());
									if(childObject!=null){
										existTeacherInfoList.add(teacher);
										jsonChildrenList.add(childObject);
										db_child_count++;
										createChildCount++;
									}
							}
						}
						
					}
				}
			}else{
				if(noOfchildCreate>0){
					if(wantDifferentTeacher==false){
						
						System.out.println("############ same teacher with default.");
						//create child with same teacher
						TeacherRoleDetail groupByteacherRole=PopulateServiceInstances.teacherService.getChildGradeTeacher(entityManager, transaction,noOfchildCreate);
						TeacherInfo groupByTeacher=groupByteacherRole.getTeacherInfo();
						
						for(TeacherRoleDetail teacherRoleDtl:groupByTeacher.getTeacherRoleDetails()){
							TeacherInfo teacherObj=teacherRoleDtl.getTeacherInfo();
							System.out.println("#### teacher id : "+teacherObj.getId());
							String teacherCAC_Code=teacherObj.getClassActivationCode();
							JSONObject childObject=DWServicesInstances.childService.createDWChild(parentId,teacherCAC_Code, db_child_count,teacherRoleDtl.getMstGrade().getGradeName());
							if(childObject!=null){
								existTeacherInfoList.add(teacherObj);
								jsonChildrenList.add(childObject);
								db_child_count++;
							}
						}
						
					}else{
						System.out.println("############ different teachers with default.");
						//create child with different teacher
						long gradeCount=RepositoryInstances.gradeRepo.count(entityManager, transaction,ClassNameConstants.MST_GRADE_CLASS_NAME);
						
						if(noOfchildCreate>gradeCount){
							String msg="Not sufficient grades available for "+noOfchildCreate+" childs.";
							throw new TDMGeneralException(msg);
						}
						
						List<TeacherRoleDetail> teacherRoles=PopulateServiceInstances.teacherService.getChildGradeDifferentTeacher(entityManager, transaction,noOfchildCreate);
						
						// A null or empty role list creates no children and raises no error. A
						// list shorter than the child count is rejected instead.
						if(teacherRoles!=null && teacherRoles.size()>0){
							if(teacherRoles.size()<noOfchildCreate){
								String msg="Sufficient different teachers not found for no of child : "+noOfchildCreate +". Please provide less number for creating child.";
								throw new TDMGeneralException(msg);
							}else{
								// The list is shuffled and taken in order, so each teacher role is
								// picked at most once.
								Collections.shuffle(teacherRoles);
								for(int i=0;i<noOfchildCreate;i++){
									TeacherRoleDetail teacherRole=teacherRoles.get(i);
									TeacherInfo teacher=teacherRole.getTeacherInfo();
									System.out.println("#### Grade Name : "+teacherRole.getMstGrade().getGradeName());
									System.out.println("#### teacher id : "+teacher.getId());
									String teacherCAC_Code=teacher.getClassActivationCode();
									JSONObject childObject=DWServicesInstances.childService.createDWChild(parentId,teacherCAC_Code, db_child_count,teacherRole.getMstGrade().getGradeName());
									if(childObject!=null){
										existTeacherInfoList.add(teacher);
										jsonChildrenList.add(childObject);
										
										db_child_count++;
									}
								}
							}
						}
					}
				}
			}
			
			// The parent is persisted after all children exist. It receives the number of children
			// actually created.
			Parent parent=persistParentChildUtil(entityManager,transaction,parentId,jsonChildrenList,existTeacherInfoList,noOfchildCreate);
			
			//Create Credit Card Info in Parent
			if(isCreditcardInfo){
				// Repeats the 1 to 3 range from the validation at the top of the method.
				if(noOfcreditCard>0 && noOfcreditCard<4){
					
					// Index i is read from both random lists, so each must hold at least
					// noOfcreditCard entries.
					List<PaymentInfo> paymentInfoList=PopulateServiceInstances.paymentInfoService.getRandomPaymentInfoList(entityManager, transaction);
					List<BillingAddress> billingAddressesList=PopulateServiceInstances.billingAddressService.getRandomBillingAddressList(entityManager, transaction);
					
					for(int i=0;i<noOfcreditCard;i++){
						
						UserPaymentInfo userPaymentInfo=new UserPaymentInfo();
						PaymentInfo paymentInfo=null;
						BillingAddress billingAddress=null;
						userPaymentInfo.setCreatedOn(DateUtil.getTimeStamp());
						userPaymentInfo.setModifiedOn(DateUtil.getTimeStamp());
						userPaymentInfo.setParent(parent);
						
						paymentInfo=paymentInfoList.get(i);
						billingAddress=billingAddressesList.get(i);
					
						userPaymentInfo.setPaymentInfo(paymentInfo);
						userPaymentInfo.setBillingAddress(billingAddress);
						// The first card is marked primary and the rest are not; for example, with
						// 3 cards, card 0 is primary and cards 1 and 2 are not.
						if(i==0){
							userPaymentInfo.setIsPrimaryPaymentInfo(CommonUtil.FLAG_VALUE_TRUE);
						}else{
							userPaymentInfo.setIsPrimaryPaymentInfo(CommonUtil.FLAG_VALUE_FALSE);
						}
						JSONObject responsePaymentObj=DWServicesInstances.creditCardService.addCreditCardInfo(userPaymentInfo);
						// The card is saved locally only when the remote add returned a response.
						// A null response skips the save without failing the request.
						if(responsePaymentObj!=null){
							//save payment info in DB
							PopulateServiceInstances.userPaymentInfoService.persistUserPaymentInfoTDMService(entityManager, transaction,userPaymentInfo);
						}
						// Called after each card, whether or not it was saved.
						CommonUtil.testPause(1000L);
					}
				}
			}
		}
		
		// When createDWParent returns null, nothing is built and the commit ends the method.
		transaction.commit();
		}finally{
			if(transaction.isActive()){
				transaction.rollback();
			}
			if(entityManager!=null){
				entityManager.close();
			}
		}
		
	}
	
	/**
	 * Stores one parent from its remote JSON and gives it one non-primary card. The PaymentInfo
	 * and BillingAddress are chosen at random, and the card is sent to the remote card service
	 * before it is saved locally.
	 */
	public void persistDataInTDMService(JSONObject parentInfoObj) throws NoResultException, TDMInvalidTableOrFieldNameException,ParseException, TDMGeneralException, NumberFormatException,ClientProtocolException, IOException {
		EntityManager entityManager = RepositoryInstances.parentRepo.getEntityManagerInstance();
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		
		try{
		TeacherInfoModel parentJsonModel=GSONUtil.getTeacherInfoModel(parentInfoObj.toString());
		
		// The parent returned by persist is the one linked to the payment record below.
		Parent parent=RepositoryInstances.parentRepo.persist(entityManager, transaction, ParentUtil.getParentInfoFromJson(parentJsonModel));
		CommonUtil.testPause(1000L);
		
		UserPaymentInfo userPaymentInfo=new UserPaymentInfo();
		PaymentInfo paymentInfo=null;
		BillingAddress billingAddress=null;
		
		userPaymentInfo.setCreatedOn(DateUtil.getTimeStamp());
		userPaymentInfo.setParent(parent);
		
		paymentInfo=PopulateServiceInstances.paymentInfoService.getRandomPaymentInfo(entityManager, transaction);
		billingAddress=PopulateServiceInstances.billingAddressService.getRandomBillingAddress(entityManager, transaction);
	
		userPaymentInfo.setPaymentInfo(paymentInfo);
		userPaymentInfo.setBillingAddress(billingAddress);
		userPaymentInfo.setIsPrimaryPaymentInfo(CommonUtil.FLAG_VALUE_FALSE);
		
		JSONObject responseObj=DWServicesInstances.creditCardService.addCreditCardInfo(userPaymentInfo);
		// As in the multi-card flow, a null remote response leaves the payment record unsaved.
		if(responseObj!=null){
			//save payment info in DB
			PopulateServiceInstances.userPaymentInfoService.persistUserPaymentInfoTDMService(entityManager, transaction,userPaymentInfo);
		
		}
		transaction.commit();
		}finally{
			if(transaction.isActive()){
				transaction.rollback();
			}
			if(entityManager!=null){
				entityManager.close();
			}
		}
	}

	
	/**
	 * Opens its own EntityManager and transaction just to read the highest parent id. An exception
	 * from the repository propagates after rollback and close.
	 */
	public long getMaxParentInfoIdService(){
		EntityManager entityManager = RepositoryInstances.parentRepo.getEntityManagerInstance();
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		
		long maxVal=0;
		try{
		
		maxVal = RepositoryInstances.parentRepo.getMaxId(entityManager, transaction,ClassNameConstants.PARENT_CLASS_NAME);
		transaction.commit();
		}finally{
			if(transaction.isActive()){
				transaction.rollback();
			}
			if(entityManager!=null){
				entityManager.close();
			}
		}
		
		return maxVal;
		
	}
	
	/**
	 * Looks up a parent by spsId using the caller's EntityManager and transaction, and does not
	 * commit. The id is compared as a string through a single STRING_EQUAL criterion.
	 */
	public Parent getParentBySPSId(EntityManager entityManager,EntityTransaction transaction,Long spsId) throws ParseException, NoResultException, TDMInvalidTableOrFieldNameException, TDMGeneralException {
		List<DBParamModel> paramList=new ArrayList<DBParamModel>();
		paramList.add(new DBParamModel(ClassNameConstants.PARENT_CLASS_NAME, Table_Parent_Enum.spsId.toString(), spsId.toString(), DBCriteriaBuilderEnum.STRING_EQUAL, DBCriteriaBuilderOperatorsEnum.AND));
		
		DBParamModelRequest request=new DBParamModelRequest();
		request.setCriteriaList(paramList);
		request.setFetchTableList(null);
		
		return RepositoryInstances.parentRepo.getWhereSingleObject(entityManager, transaction, ClassNameConstants.PARENT_CLASS, request);
	}
	
	/**
	 * Fetches the parent from the remote service and persists it. It then reads the parent back by
	 * spsId to get the stored entity, persists each child against it, and updates its child count.
	 * It returns null when the remote service returns nothing, and writes nothing in that case.
	 */
	public Parent persistParentChildUtil(EntityManager entityManager,EntityTransaction transaction,Long parentId,List<JSONObject> jsonChildrenList,List<TeacherInfo> existTeacherInfoList,int childCount)throws ClientProtocolException,IOException, NumberFormatException, JSONException, ParseException, NoResultException, TDMInvalidTableOrFieldNameException, TDMGeneralException {
		//get parent from DW service
		JSONObject parentInfoObj = DWServicesInstances.parentService.getParent(parentId);
		Parent parent=null;
		
		if (parentInfoObj != null) {
			//persist parent record in db
			TeacherInfoModel parentJsonModel=GSONUtil.getTeacherInfoModel(parentInfoObj.toString());
			RepositoryInstances.parentRepo.persist(entityManager, transaction,ParentUtil.getParentInfoFromJson(parentJsonModel));
			
			// The spsId used for the lookup is the remote record's "id", the same value given to
			// persist just above.
			Parent parentInfo=getParentBySPSId(entityManager,transaction, Long.parseLong(parentInfoObj.getString("id")));
			//persist child record in db
			if(childCount>0){
				int existTeacherIndex=0;
				for (JSONObject jsonChild : jsonChildrenList) {
					PopulateServiceInstances.childService.persistDataInTDMService(entityManager, transaction, jsonChild, parentInfo,existTeacherInfoList.get(existTeacherIndex));
					existTeacherIndex++;
				}
			}
			// The stored count comes from the children actually created, not from the childCount
			// argument. For example, 3 requested with 2 created stores 2.
			parentInfo.setChildCount(jsonChildrenList.size());
			parent=RepositoryInstances.parentRepo.update(entityManager, transaction, parentInfo);
		}
		return parent;
	}
}
