/*
 * Creates and maintains teacher test data by pairing teacher records from the DW teacher service
 * with local JPA entities. createTeacherWithCreditCardInfo and updateBCOENumberService each open
 * their own entity manager and transaction. Each commits once at the end and rolls back in its
 * finally block if the transaction is still active. The other public methods use the caller's
 * entity manager and transaction and never commit. Every lookup is built the same way:
 * DBParamModel criteria joined with AND, sometimes with an otherFilter map for grouping, random
 * order or a result limit. The request is then passed to a repository's getWhereList or
 * getWhereSingleObject.
 */
package com.brinezo.torque.tdm.populatedata.service;

import com.brinezo.torque.entities.BillingAddress;
import com.brinezo.torque.entities.MstGrade;
import com.brinezo.torque.entities.MstPreferredReadingLevel;
import com.brinezo.torque.entities.PaymentInfo;
import com.brinezo.torque.entities.TeacherInfo;
import com.brinezo.torque.entities.TeacherRoleDetail;
import com.brinezo.torque.entities.UserPaymentInfo;
import com.brinezo.torque.exception.TDMGeneralException;
import com.brinezo.torque.exception.TDMInvalidTableOrFieldNameException;
import com.brinezo.torque.tdm.entity.enums.OtherFiltersEnum;
import com.brinezo.torque.tdm.entity.enums.Table_MstGrade_Enum;
import com.brinezo.torque.tdm.entity.enums.Table_MstPreferredLevelReading_Enum;
import com.brinezo.torque.tdm.entity.enums.Table_School_Enum;
import com.brinezo.torque.tdm.entity.enums.Table_TeacherInfo_Enum;
import com.brinezo.torque.tdm.entity.enums.Table_TeacherRoleDetail_Enum;
import com.brinezo.torque.tdm.instances.DWServicesInstances;
import com.brinezo.torque.tdm.instances.PopulateServiceInstances;
import com.brinezo.torque.tdm.instances.RepositoryInstances;
import com.brinezo.torque.tdm.populatedata.model.School;
import com.brinezo.torque.tdm.populatedata.model.TeacherInfoModel;
import com.brinezo.torque.tdm.populatedata.util.TeacherUtil;
import com.brinezo.torque.tdm.request.model.DBCriteriaBuilderEnum;
import com.brinezo.torque.tdm.request.model.DBCriteriaBuilderOperatorsEnum;
import com.brinezo.torque.tdm.request.model.DBParamModel;
import com.brinezo.torque.tdm.request.model.DBParamModelRequest;
import com.brinezo.torque.tdm.request.model.PopulateTeacherDataRequest;
import com.brinezo.torque.util.ClassNameConstants;
import com.brinezo.torque.util.CommonUtil;
import com.brinezo.torque.util.DateUtil;
import com.brinezo.torque.util.GSONUtil;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;
import javax.persistence.NoResultException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONObject;

/**
 * Reached through getInstance; the private constructor blocks direct construction, and the only
 * field is the shared instance itself.
 */
public class PopulateTeacherService {

	private PopulateTeacherService() {
	}

	/**
	 * Built on the first getInstance call and returned unchanged on every later call.
	 */
	private static PopulateTeacherService populateTeacherService = null;

	public static PopulateTeacherService getInstance() {
		if (populateTeacherService == null) {
			populateTeacherService = new PopulateTeacherService();
		}
		return populateTeacherService;
	}

	/**
	 * Creates a teacher in DW, reads it back and stores it locally with its school, reading level
	 * and class grades. If the request asks for card info, it then registers one to three credit
	 * cards in DW and stores each one locally. Every local write shares the one transaction opened
	 * here, so nothing is committed until the last card has been handled.
	 */
	public void createTeacherWithCreditCardInfo(String jsonRequest)
			throws TDMGeneralException, ClientProtocolException, IOException,
			NoResultException, TDMInvalidTableOrFieldNameException,
			ParseException {
		// Any exception skips the commit below; the finally block then rolls back and closes the
		// entity manager.
		EntityManager entityManager = RepositoryInstances.teacherRepo
				.getEntityManagerInstance();
		EntityTransaction transaction = entityManager.getTransaction();
		// The transaction begins before the try so that the finally block always has an active
		// transaction to test and roll back.
		transaction.begin();
		TeacherInfo teacherInfo = null;
		try {

			PopulateTeacherDataRequest request = GSONUtil
					.getPopulateTeacherDataRequest(jsonRequest);
			int noOfcreditCard = request.getNoOfcreditCardCreate();
			boolean isCreditcardInfo = request.isCreditCardInfo();

			// When card info is requested, the count must be 1 to 3. For example, 0 or 4 throws
			// here before any DW call is made. When card info is not requested, the count is
			// ignored.
			if (isCreditcardInfo && (noOfcreditCard <= 0||noOfcreditCard>3)) {
				String msg = new StringBuilder(
						"proper value not found for field noOfcreditCard : ")
						.append(noOfcreditCard).toString();
				throw new TDMGeneralException(msg);

			}

			JSONObject responseObj = DWServicesInstances.teacherService
					.createDWTeacher();
			// A null DW response skips all local writes, and the still-empty transaction is
			// committed.
			if (responseObj != null) {
				System.out.println(new StringBuilder(
						"DW  Teacher response Response:").append(responseObj)
						.toString());

				// The DW id becomes the SPS number. A non-numeric id throws NumberFormatException,
				// which escapes and leads to the rollback.
				long spsNumber = Long.parseLong(responseObj.getString("id"));

				CommonUtil.testPause(2000L);

				// The teacher is read back by SPS number after a two-second pause. Only this
				// fetched JSON, not the create response, is turned into the local record.
				JSONObject teacherJson = DWServicesInstances.teacherService
						.getTeacher(spsNumber);
				// If the read-back returns null, teacherInfo stays null for the card loop below.
				if (teacherJson != null) {
					teacherInfo = PopulateServiceInstances.teacherService
							.persistTeacherInfoTDMService(entityManager,
									transaction, teacherJson);
				}

				if (isCreditcardInfo && noOfcreditCard > 0
						&& noOfcreditCard < 4) {
					// Both random lists are indexed by the loop counter, so each must hold at
					// least noOfcreditCard entries. Otherwise get(i) throws
					// IndexOutOfBoundsException and everything rolls back.
					List<PaymentInfo> paymentInfoList = PopulateServiceInstances.paymentInfoService
							.getRandomPaymentInfoList(entityManager,
									transaction);
					List<BillingAddress> billingAddressesList = PopulateServiceInstances.billingAddressService
							.getRandomBillingAddressList(entityManager,
									transaction);

					for (int i = 0; i < noOfcreditCard; i++) {
						UserPaymentInfo userPaymentInfo = new UserPaymentInfo();
						PaymentInfo paymentInfo = null;
						BillingAddress billingAddress = null;

						userPaymentInfo.setCreatedOn(DateUtil.getTimeStamp());
						userPaymentInfo.setModifiedOn(DateUtil.getTimeStamp());
						userPaymentInfo.setTeacherInfo(teacherInfo);
						paymentInfo = paymentInfoList.get(i);
						billingAddress = billingAddressesList.get(i);
						userPaymentInfo.setPaymentInfo(paymentInfo);
						userPaymentInfo.setBillingAddress(billingAddress);
						// Only the first card is primary. With 3 cards, index 0 gets
						// FLAG_VALUE_TRUE and indexes 1 and 2 get FLAG_VALUE_FALSE.
						if (i == 0) {
							userPaymentInfo
									.setIsPrimaryPaymentInfo(CommonUtil.FLAG_VALUE_TRUE);
						} else {
							userPaymentInfo
									.setIsPrimaryPaymentInfo(CommonUtil.FLAG_VALUE_FALSE);
						}
						JSONObject responsePaymentObj = DWServicesInstances.creditCardService
								.addCreditCardInfo(userPaymentInfo);
						// A card is persisted locally only when DW accepted it with a non-null
						// response. A null response skips that card, but the loop moves on to the
						// next index.
						if (responsePaymentObj != null) {
							PopulateServiceInstances.userPaymentInfoService
									.persistUserPaymentInfoTDMService(
											entityManager, transaction,
											userPaymentInfo);
						}
						CommonUtil.testPause(1000L);
					}

				}

			}
			transaction.commit();

		} finally {
			if (transaction.isActive()) {
				transaction.rollback();
			}
			if (entityManager != null) {
				entityManager.close();
			}
		}

	}

	/**
	 * Fills in missing BCOE numbers on stored teachers. It fetches each teacher from DW and copies
	 * personas.educator.school.bcoe onto the local row. The entity manager comes from parentRepo,
	 * but the query and updates go through teacherRepo using that entity manager. All updates are
	 * committed together at the end.
	 */
	public void updateBCOENumberService()
			throws TDMInvalidTableOrFieldNameException, NoResultException,
			ParseException, TDMGeneralException {
		EntityManager entityManager = RepositoryInstances.parentRepo
				.getEntityManagerInstance();
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();

		try {
			List<TeacherInfo> teacherInfoList = getExistingTeacherWithoutBCOENumber(
					entityManager, transaction);

			// A null or empty list goes straight to the commit with no changes.
			if (null != teacherInfoList && teacherInfoList.size() > 0) {
				for (TeacherInfo teacherInfo : teacherInfoList) {
					// spsId is stored as a String. A non-numeric value throws
					// NumberFormatException here and leads to the rollback.
					long spsId = Long.parseLong(teacherInfo.getSpsId());
					JSONObject teacherJsonObject = null;
					try {
						teacherJsonObject = DWServicesInstances.teacherService
								.getTeacher(spsId);

					} catch (ClientProtocolException e) {
						transaction.rollback();
						e.printStackTrace();
					} catch (IOException e) {
						transaction.rollback();
						e.printStackTrace();
					}

					// Teachers whose DW fetch produced no JSON are left unchanged.
					if (teacherJsonObject != null) {
						TeacherInfoModel teacherInfoModel = GSONUtil
								.getTeacherInfoModel(teacherJsonObject
										.toString());
						// A missing persona, educator or school throws NullPointerException from
						// this getter chain. A null bcoe value is written as null, so that teacher
						// is selected again on the next run.
						String bcoeNumber = teacherInfoModel.getPersonas()
								.getEducator().getSchool().getBcoe();
						teacherInfo.setBcoeNumber(bcoeNumber);
						teacherInfo.setModifiedOn(DateUtil.getTimeStamp());
						RepositoryInstances.teacherRepo.update(entityManager,
								transaction, teacherInfo);
						CommonUtil.testPause(2000L);

					}

				}
			}
			transaction.commit();
		} finally {
			if (transaction.isActive()) {
				transaction.rollback();
			}
			if (entityManager != null) {
				entityManager.close();
			}
		}

	}

	/**
	 * Returns every TeacherInfo row whose bcoeNumber is null, with no related tables fetched. It
	 * runs in the caller's transaction.
	 */
	private List<TeacherInfo> getExistingTeacherWithoutBCOENumber(
			EntityManager entityManager, EntityTransaction transaction)
			throws ParseException, TDMInvalidTableOrFieldNameException,
			NoResultException, TDMGeneralException {

		List<DBParamModel> paramList = new ArrayList<>();
		paramList.add(new DBParamModel(ClassNameConstants.TEACHER_INFO_CLASS_NAME,
				Table_TeacherInfo_Enum.bcoeNumber.toString(), "",
				DBCriteriaBuilderEnum.IS_NULL, DBCriteriaBuilderOperatorsEnum.AND));

		DBParamModelRequest request = new DBParamModelRequest();
		request.setCriteriaList(paramList);
		request.setFetchTableList(null);
		return RepositoryInstances.teacherRepo.getWhereList(entityManager,
				transaction, ClassNameConstants.TEACHER_INFO_CLASS, request);
	}

	/**
	 * Turns fetched teacher JSON into a TeacherInfo row. The school is resolved by schoolId and
	 * the reading level by exact name. It then persists one TeacherRoleDetail per grade key under
	 * personas.educator.school.classes. It returns the entity that persist gave back and leaves
	 * committing to the caller.
	 */
	public TeacherInfo persistTeacherInfoTDMService(EntityManager entityManager,
			EntityTransaction transaction, JSONObject teacherInfoJsonObj)
			throws ParseException, NoResultException,
			TDMInvalidTableOrFieldNameException, TDMGeneralException {

		TeacherInfo teacherInfoObj = null;
		TeacherInfoModel teacherJsonModel = GSONUtil
				.getTeacherInfoModel(teacherInfoJsonObj.toString());
		School schoolModel = TeacherUtil.getTeacherSchool(teacherJsonModel);

		String mstPreferredReadingLevelString = TeacherUtil
				.getMstPreferredReadingLevel(teacherJsonModel);

		com.brinezo.torque.entities.School dbSchool = null;
		// The school lookup runs only when the JSON yields a school; otherwise the teacher is
		// built with a null school.
		if (schoolModel != null) {
			List<DBParamModel> paramList = new ArrayList<>();
			paramList.add(new DBParamModel(ClassNameConstants.SCHOOL_CLASS_NAME,
					Table_School_Enum.schoolId.toString(),
					schoolModel.getSchoolId(), DBCriteriaBuilderEnum.STRING_EQUAL,
					DBCriteriaBuilderOperatorsEnum.AND));

			DBParamModelRequest request = new DBParamModelRequest();
			request.setCriteriaList(paramList);
			request.setFetchTableList(null);
			dbSchool = PopulateServiceInstances.schoolService
					.getParameterizedSingleSchool(entityManager, transaction,
							request);
		}

		MstPreferredReadingLevel mstPreferredReadingLevel = null;

		// An empty reading-level string skips the lookup and leaves the level null on the teacher.
		if (!mstPreferredReadingLevelString.isEmpty()) {

			List<DBParamModel> paramList = new ArrayList<>();
			paramList.add(new DBParamModel(
					ClassNameConstants.PREFERRED_LEVEL_CLASS_NAME,
					Table_MstPreferredLevelReading_Enum.name.toString(),
					mstPreferredReadingLevelString,
					DBCriteriaBuilderEnum.STRING_EQUAL,
					DBCriteriaBuilderOperatorsEnum.AND));

			DBParamModelRequest request = new DBParamModelRequest();
			request.setCriteriaList(paramList);
			request.setFetchTableList(null);
			mstPreferredReadingLevel = PopulateServiceInstances.preferredLevelService
					.getPreferredLevel(entityManager, transaction, request);
		}

		TeacherInfo teacherInfo = TeacherUtil.getTeacherInfoFromJson(
				teacherJsonModel, dbSchool, mstPreferredReadingLevel);
		teacherInfo.setModifiedOn(DateUtil.getTimeStamp());

		// The role details below link to the object returned by persist, not to teacherInfo.
		teacherInfoObj = RepositoryInstances.teacherRepo.persist(entityManager,
				transaction, teacherInfo);

		if (teacherInfo != null) {

			// org.json getJSONObject throws JSONException if any key on this path is missing. The
			// exception propagates and the caller's transaction rolls back.
			JSONObject classJsonObj = teacherInfoJsonObj
					.getJSONObject("personas")
					.getJSONObject("educator")
					.getJSONObject("school")
					.getJSONObject("classes");

			if (classJsonObj != null) {
				List<TeacherRoleDetail> teacherRoleDetailsList = new ArrayList<TeacherRoleDetail>();

				// The loop reads each grade's JSON from out using the same key it takes from
				// classJsonObj. out must therefore hold an entry for every key, or obj is null at
				// getInt.
				Map<String, JSONObject> out = new HashMap<>();

				CommonUtil.parseJsonObject(classJsonObj, out);

				// Each key of classes is a grade name, matched exactly against MstGrade.gradeName.
				// For example, two keys give two role details, each with that class's classSize as
				// its student count. There is a one-second pause after each one.
				for (Iterator<String> keys = classJsonObj.keys(); keys.hasNext();) {
					String gradeName = keys.next();
					TeacherRoleDetail teacherRoleDetail = new TeacherRoleDetail();
					MstGrade mstGrade = null;
					JSONObject obj = out.get(gradeName);
					List<DBParamModel> paramList = new ArrayList<>();
					DBParamModelRequest request = new DBParamModelRequest();
					paramList.add(new DBParamModel(ClassNameConstants.MST_GRADE_CLASS_NAME,
							Table_MstGrade_Enum.gradeName.toString(), gradeName,
							DBCriteriaBuilderEnum.STRING_EQUAL,
							DBCriteriaBuilderOperatorsEnum.AND));
					request.setCriteriaList(paramList);
					request.setFetchTableList(null);
					mstGrade = RepositoryInstances.gradeRepo.getWhereSingleObject(
							entityManager, transaction, ClassNameConstants.MST_GRADE_CLASS,
							request);

					teacherRoleDetail.setMstGrade(mstGrade);
					teacherRoleDetail.setNoOfStudent(obj
							.getInt("classSize"));
					teacherRoleDetail.setTeacherInfo(teacherInfoObj);
					teacherRoleDetail.setCreatedOn(DateUtil.getTimeStamp());
					teacherRoleDetail.setModifiedOn(DateUtil.getTimeStamp());
					teacherRoleDetailsList.add(teacherRoleDetail);

					PopulateServiceInstances.teacherRoleDetailService
							.persistTeacherRoleDetailTDMService(entityManager,
									transaction, teacherRoleDetail);
					CommonUtil.testPause(1000L);

				}

				return teacherInfoObj;
			}
		}

		return teacherInfoObj;

	}


	/**
	 * Finds role details whose teacher has both a BCOE number and a class activation code and
	 * whose grade is set. Results are grouped by teacher, with groupByHavingCount set to 1 for the
	 * repository to apply.
	 */
	public List<TeacherRoleDetail> getChildGradeDifferentTeacher(
			EntityManager entityManager, EntityTransaction transaction,
			int noOfChildCreate) throws NoResultException, ParseException,
			TDMInvalidTableOrFieldNameException, TDMGeneralException {

		List<DBParamModel> paramList = new ArrayList<>();
		paramList.add(new DBParamModel(Table_TeacherRoleDetail_Enum.teacherInfo.toString(),
				Table_TeacherInfo_Enum.bcoeNumber.toString(),
				"", DBCriteriaBuilderEnum.IS_NOT_NULL,
				DBCriteriaBuilderOperatorsEnum.AND));
		paramList.add(new DBParamModel(Table_TeacherRoleDetail_Enum.teacherInfo.toString(),
				Table_TeacherInfo_Enum.classActivationCode.toString(),
				"", DBCriteriaBuilderEnum.IS_NOT_NULL,
				DBCriteriaBuilderOperatorsEnum.AND));
		paramList.add(new DBParamModel(Table_TeacherRoleDetail_Enum.mstGrade.toString(),
				Table_MstGrade_Enum.id.toString(), "",
				DBCriteriaBuilderEnum.IS_NOT_NULL,
				DBCriteriaBuilderOperatorsEnum.AND));

		Map<String, String> otherFilter = new HashMap<>();

		otherFilter.put(OtherFiltersEnum.groupByColumnName.toString(),
				Table_TeacherRoleDetail_Enum.teacherInfo.toString());
		// The having count is the constant 1, so noOfChildCreate has no effect on this query.
		otherFilter.put(OtherFiltersEnum.groupByHavingCount.toString(), String.valueOf(1));

		DBParamModelRequest request = new DBParamModelRequest();
		request.setCriteriaList(paramList);
		request.setOtherFilter(otherFilter);

		return RepositoryInstances.teacherRoleDetailRepo.getWhereList(
				entityManager, transaction, ClassNameConstants.TEACHER_ROLE_CLASS,
				request);
	}


	/**
	 * Uses the same criteria as getChildGradeDifferentTeacher, but the group count comes from
	 * noOfChildCreate, and one random row is returned. For example, noOfChildCreate 2 puts "2"
	 * into groupByHavingCount.
	 */
	public TeacherRoleDetail getChildGradeTeacher(EntityManager entityManager,
			EntityTransaction transaction, int noOfChildCreate)
			throws NoResultException, ParseException,
			TDMInvalidTableOrFieldNameException, TDMGeneralException {

		List<DBParamModel> paramList = new ArrayList<>();
		paramList.add(new DBParamModel(Table_TeacherRoleDetail_Enum.teacherInfo.toString(),
				Table_TeacherInfo_Enum.bcoeNumber.toString(),
				"", DBCriteriaBuilderEnum.IS_NOT_NULL,
				DBCriteriaBuilderOperatorsEnum.AND));
		paramList.add(new DBParamModel(Table_TeacherRoleDetail_Enum.teacherInfo.toString(),
				Table_TeacherInfo_Enum.classActivationCode.toString(),
				"", DBCriteriaBuilderEnum.IS_NOT_NULL,
				DBCriteriaBuilderOperatorsEnum.AND));
		paramList.add(new DBParamModel(Table_TeacherRoleDetail_Enum.mstGrade.toString(),
				Table_MstGrade_Enum.id.toString(), "",
				DBCriteriaBuilderEnum.IS_NOT_NULL,
				DBCriteriaBuilderOperatorsEnum.AND));

		Map<String, String> otherFilter = new HashMap<>();

		otherFilter.put(OtherFiltersEnum.groupByColumnName.toString(),
				Table_TeacherRoleDetail_Enum.teacherInfo.toString());
		otherFilter.put(OtherFiltersEnum.groupByHavingCount.toString(),
				String.valueOf(noOfChildCreate));

		otherFilter.put(OtherFiltersEnum.wantRandomList.toString(), "true");
		otherFilter.put(OtherFiltersEnum.maxResult.toString(), "1");

		DBParamModelRequest request = new DBParamModelRequest();
		request.setCriteriaList(paramList);
		request.setOtherFilter(otherFilter);

		return RepositoryInstances.teacherRoleDetailRepo.getWhereSingleObject(
				entityManager, transaction, ClassNameConstants.TEACHER_ROLE_CLASS,
				request);
	}



	/**
	 * Returns role details in random order whose teacher has a BCOE number and class activation
	 * code and whose grade name matches grade through the IN operator. How grade is split into
	 * values is left to the repository.
	 */
	public List<TeacherRoleDetail> getChildGradeListWithDifferentTeacher(
			EntityManager entityManager, EntityTransaction transaction,
			String grade) throws NoResultException, ParseException,
			TDMInvalidTableOrFieldNameException, TDMGeneralException {

		List<DBParamModel> paramList = new ArrayList<>();
		Map<String, String> otherFilter = new HashMap<>();

		paramList.add(new DBParamModel(
				Table_TeacherRoleDetail_Enum.teacherInfo.toString(),
				Table_TeacherInfo_Enum.bcoeNumber.toString(), "",
				DBCriteriaBuilderEnum.IS_NOT_NULL,
				DBCriteriaBuilderOperatorsEnum.AND));
		paramList.add(new DBParamModel(
				Table_TeacherRoleDetail_Enum.teacherInfo.toString(),
				Table_TeacherInfo_Enum.classActivationCode.toString(),
				"", DBCriteriaBuilderEnum.IS_NOT_NULL,
				DBCriteriaBuilderOperatorsEnum.AND));

		// Unlike the other queries here, there is no non-null check on the grade id and no
		// grouping.
		paramList.add(new DBParamModel(Table_TeacherRoleDetail_Enum.mstGrade.toString(),
				Table_MstGrade_Enum.gradeName.toString(), grade,
				DBCriteriaBuilderEnum.IN, DBCriteriaBuilderOperatorsEnum.AND));
		otherFilter.put(OtherFiltersEnum.wantRandomList.toString(), "true");
		DBParamModelRequest request = new DBParamModelRequest();
		request.setCriteriaList(paramList);
		request.setFetchTableList(null);
		request.setOtherFilter(otherFilter);

		return RepositoryInstances.teacherRoleDetailRepo.getWhereList(
				entityManager, transaction, ClassNameConstants.TEACHER_ROLE_CLASS,
				request);

	}

	/**
	 * Picks one random role detail for the given grade or grades. A teacher must have a BCOE
	 * number and class activation code to qualify.
	 */
	public TeacherRoleDetail getChildGradeTeacher(EntityManager entityManager,
			EntityTransaction transaction, String grade)
			throws NoResultException, ParseException,
			TDMInvalidTableOrFieldNameException, TDMGeneralException {
		List<DBParamModel> paramList = new ArrayList<>();
		Map<String, String> otherFilter = new HashMap<>();

		paramList.add(new DBParamModel(
				Table_TeacherRoleDetail_Enum.teacherInfo.toString(),
				Table_TeacherInfo_Enum.bcoeNumber.toString(), "",
				DBCriteriaBuilderEnum.IS_NOT_NULL,
				DBCriteriaBuilderOperatorsEnum.AND));
		paramList.add(new DBParamModel(
				Table_TeacherRoleDetail_Enum.teacherInfo.toString(),
				Table_TeacherInfo_Enum.classActivationCode.toString(),
				"", DBCriteriaBuilderEnum.IS_NOT_NULL,
				DBCriteriaBuilderOperatorsEnum.AND));

		// A comma-separated grade uses IN and groups by teacher, with a count equal to the number
		// of listed grades. For example, "X,Y" gives count 2, and "X,Y," also gives 2 because
		// split drops trailing empty strings.
		if (grade.contains(",")) {
			paramList.add(new DBParamModel(Table_TeacherRoleDetail_Enum.mstGrade.toString(),
					Table_MstGrade_Enum.gradeName.toString(), grade,
					DBCriteriaBuilderEnum.IN, DBCriteriaBuilderOperatorsEnum.AND));
			otherFilter.put(OtherFiltersEnum.groupByColumnName.toString(),
					Table_TeacherRoleDetail_Enum.teacherInfo.toString());
			int length = grade.split(",").length;
			otherFilter.put(OtherFiltersEnum.groupByHavingCount.toString(),
					String.valueOf(length));

		} else {
			// A single grade uses an exact string match with no grouping.
			paramList.add(new DBParamModel(Table_TeacherRoleDetail_Enum.mstGrade.toString(),
					Table_MstGrade_Enum.gradeName.toString(), grade,
					DBCriteriaBuilderEnum.STRING_EQUAL,
					DBCriteriaBuilderOperatorsEnum.AND));
		}

		otherFilter.put(OtherFiltersEnum.wantRandomList.toString(), "true");
		DBParamModelRequest request = new DBParamModelRequest();
		request.setCriteriaList(paramList);
		request.setFetchTableList(null);
		request.setOtherFilter(otherFilter);

		return RepositoryInstances.teacherRoleDetailRepo.getWhereSingleObject(
				entityManager, transaction, ClassNameConstants.TEACHER_ROLE_CLASS,
				request);

	}

	/**
	 * Looks up one teacher by SPS id, compared as a string against the spsId column. Any exception
	 * from the repository's single-result lookup propagates to the caller.
	 */
	public TeacherInfo getTeacherBySPSId(EntityManager entityManager,
			EntityTransaction transaction, Long spsID) throws ParseException,
			NoResultException, TDMInvalidTableOrFieldNameException,
			TDMGeneralException {
		List<DBParamModel> paramList = new ArrayList<>();
		paramList.add(new DBParamModel(ClassNameConstants.TEACHER_INFO_CLASS_NAME,
				Table_TeacherInfo_Enum.spsId.toString(), spsID.toString(),
				DBCriteriaBuilderEnum.STRING_EQUAL,
				DBCriteriaBuilderOperatorsEnum.AND));

		DBParamModelRequest request = new DBParamModelRequest();
		request.setCriteriaList(paramList);
		request.setFetchTableList(null);
		return RepositoryInstances.teacherRepo.getWhereSingleObject(entityManager,
				transaction, ClassNameConstants.TEACHER_INFO_CLASS, request);

	}
}
