/*
 * Checks the where-list query of CommonRepository by running DBParamModelRequest criteria against
 * the reset master data and comparing what comes back with known rows. The helpers build a request
 * from DBParamModel entries plus an optional otherFilter map. They then open an entity manager,
 * begin its transaction, call getWhereList and close the manager. schoolIds reduces school results
 * to a sorted id set, so assertions ignore row order. The tests cover AND/OR mixing, value kinds,
 * association joins with grouping, result options, the TDM exceptions for bad input, and failed
 * writes.
 */
package com.brinezo.torque.tdm.populatedata.repository;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.expectThrows;

import com.brinezo.torque.TdmTestEnvironment;
import com.brinezo.torque.entities.PaymentInfo;
import com.brinezo.torque.entities.School;
import com.brinezo.torque.entities.TeacherRoleDetail;
import com.brinezo.torque.exception.TDMDateParseException;
import com.brinezo.torque.exception.TDMGeneralException;
import com.brinezo.torque.exception.TDMInvalidTableOrFieldNameException;
import com.brinezo.torque.exception.TDMNumericParseException;
import com.brinezo.torque.tdm.instances.RepositoryInstances;
import com.brinezo.torque.tdm.request.model.DBCriteriaBuilderEnum;
import com.brinezo.torque.tdm.request.model.DBCriteriaBuilderOperatorsEnum;
import com.brinezo.torque.tdm.request.model.DBParamModel;
import com.brinezo.torque.tdm.request.model.DBParamModelRequest;
import com.brinezo.torque.util.ClassNameConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;

import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

/**
 * Criteria builder rules, run against the master data of tdm.sql (four schools, three cards, one
 * teacher with the grades FIRST and SECOND).
 */
public class CommonRepositoryTest {

	private static final DBCriteriaBuilderOperatorsEnum AND = DBCriteriaBuilderOperatorsEnum.AND;
	private static final DBCriteriaBuilderOperatorsEnum OR = DBCriteriaBuilderOperatorsEnum.OR;

	/**
	 * The reset runs once for the class, not before each method. Any test that committed rows
	 * would therefore shift the expected sets of the others.
	 */
	@BeforeClass
	public void freshData() throws Exception {
		TdmTestEnvironment.reset();
	}

	/**
	 * Every entry built here targets the school entity through
	 * ClassNameConstants.SCHOOL_CLASS_NAME, so only column, value, criteria kind and operator
	 * vary.
	 */
	private static DBParamModel school(String column, String value, DBCriteriaBuilderEnum criteria,
			DBCriteriaBuilderOperatorsEnum operator) {
		return new DBParamModel(ClassNameConstants.SCHOOL_CLASS_NAME, column, value, criteria, operator);
	}

	private static DBParamModelRequest request(Map<String, String> otherFilter, DBParamModel... criteria) {
		DBParamModelRequest request = new DBParamModelRequest();
		// The ArrayList copy gives the request a modifiable list rather than the immutable one
		// List.of returns.
		request.setCriteriaList(new ArrayList<>(List.of(criteria)));
		request.setOtherFilter(otherFilter);
		return request;
	}

	/**
	 * The transaction is begun here because getWhereList takes it as an argument, and this helper
	 * never commits it. The finally closes the manager whether the query returns or throws, which
	 * covers the exception tests below.
	 */
	private static <T> List<T> list(CommonRepository<T> repo, Class<T> type, DBParamModelRequest request)
			throws Exception {
		EntityManager entityManager = repo.getEntityManagerInstance();
		try {
			entityManager.getTransaction().begin();
			return repo.getWhereList(entityManager, entityManager.getTransaction(), type, request);
		} finally {
			entityManager.close();
		}
	}

	private static Set<String> schoolIds(DBParamModel... criteria) throws Exception {
		// A TreeSet sorts the ids and drops repeats, so comparing with Set.of holds whatever order
		// or duplicates the query yields.
		Set<String> ids = new TreeSet<>();
		for (School s : list(RepositoryInstances.schoolRepo, School.class, request(null, criteria))) {
			ids.add(s.getSchoolId());
		}
		return ids;
	}

	@Test
	public void andOrAndMixedLists() throws Exception {
		// Both entries use AND, so the result is PUBLIC schools whose name does not start with O:
		// SCH-1001 and SCH-1004.
		assertEquals(schoolIds(school("type", "PUBLIC", DBCriteriaBuilderEnum.STRING_EQUAL, AND),
				school("name", "O%", DBCriteriaBuilderEnum.NOT_LIKE, AND)), Set.of("SCH-1001", "SCH-1004"));
		// With only OR entries the two equalities are alternatives, so both ids come back.
		assertEquals(schoolIds(school("schoolId", "SCH-1001", DBCriteriaBuilderEnum.STRING_EQUAL, OR),
				school("schoolId", "SCH-1003", DBCriteriaBuilderEnum.STRING_EQUAL, OR)), Set.of("SCH-1001", "SCH-1003"));
		// two AND entries and one OR entry: type AND name AND schoolId
		assertEquals(schoolIds(school("type", "PUBLIC", DBCriteriaBuilderEnum.STRING_EQUAL, AND),
				school("name", "O%", DBCriteriaBuilderEnum.NOT_LIKE, AND),
				school("schoolId", "SCH-1004", DBCriteriaBuilderEnum.STRING_EQUAL, OR)), Set.of("SCH-1004"));
		// no entries: every row
		assertEquals(schoolIds().size(), 4);
	}

	@Test
	public void inLikeNullDateAndNumberKinds() throws Exception {
		// IN takes a single comma-separated value, here two ids.
		assertEquals(schoolIds(school("schoolId", "SCH-1002,SCH-1004", DBCriteriaBuilderEnum.IN, AND)),
				Set.of("SCH-1002", "SCH-1004"));
		// The IS_NULL entry carries an empty value. Only SCH-1003 both ends in Academy and has no
		// lastjenkinsbuild.
		assertEquals(schoolIds(school("name", "%Academy", DBCriteriaBuilderEnum.LIKE, AND),
				school("lastjenkinsbuild", "", DBCriteriaBuilderEnum.IS_NULL, AND)), Set.of("SCH-1003"));
		// Dates are written as yyyy-MM-dd HH:mm:ss. No school is expected before 2000, so the set
		// is empty.
		assertEquals(schoolIds(school("createdOn", "2000-01-01 00:00:00", DBCriteriaBuilderEnum.DATE_LESS_THAN, AND)),
				Set.of());
		// A date bound and a number bound combine by AND; id >= 3 leaves SCH-1003 and SCH-1004.
		assertEquals(schoolIds(school("createdOn", "2000-01-01 00:00:00", DBCriteriaBuilderEnum.DATE_GREATER_THAN_EQUAL_TO, AND),
				school("id", "3", DBCriteriaBuilderEnum.NUMBER_GREATER_THAN_EQUAL_TO, AND)), Set.of("SCH-1003", "SCH-1004"));
		// DECIMAL_GREATER_THAN reads 2030.5 as a decimal, and two of the three cards are expected
		// to have an expirationYear above it.
		List<PaymentInfo> cards = list(RepositoryInstances.paymentInfoRepo, PaymentInfo.class, request(null,
				new DBParamModel(ClassNameConstants.PAYMENT_INFO_CLASS_NAME, "expirationYear", "2030.5",
						DBCriteriaBuilderEnum.DECIMAL_GREATER_THAN, AND)));
		assertEquals(cards.size(), 2);
	}

	@Test
	public void joinByAssociationNameAndGroupByHavingCount() throws Exception {
		// The table argument here is the association name mstGrade rather than a class-name
		// constant. The criterion is expected to reach gradeName through it, and only the role
		// with id 2 has grade SECOND.
		List<TeacherRoleDetail> roles = list(RepositoryInstances.teacherRoleDetailRepo, TeacherRoleDetail.class,
				request(null, new DBParamModel("mstGrade", "gradeName", "SECOND", DBCriteriaBuilderEnum.STRING_EQUAL, AND)));
		assertEquals(roles.size(), 1);
		assertEquals(roles.get(0).getId(), 2);

		// Roles are grouped by teacherInfo and kept when the group has the given count. The one
		// teacher has two roles (FIRST and SECOND), so a count of 2 yields one row and a count of
		// 1 yields none.
		Map<String, String> otherFilter = new HashMap<>();
		otherFilter.put("groupByColumnName", "teacherInfo");
		otherFilter.put("groupByHavingCount", "2");
		// IS_NOT_NULL on the grade id matches every role, so the grouping alone decides the
		// result.
		DBParamModel anyGrade = new DBParamModel("mstGrade", "id", "", DBCriteriaBuilderEnum.IS_NOT_NULL, AND);
		assertEquals(list(RepositoryInstances.teacherRoleDetailRepo, TeacherRoleDetail.class,
				request(otherFilter, anyGrade)).size(), 1);
		otherFilter.put("groupByHavingCount", "1");
		assertEquals(list(RepositoryInstances.teacherRoleDetailRepo, TeacherRoleDetail.class,
				request(otherFilter, anyGrade)).size(), 0);
	}

	@Test
	public void maxResultAndRandomList() throws Exception {
		// id > 0 matches all four schools, which gives the options a full set to trim.
		DBParamModel all = school("id", "0", DBCriteriaBuilderEnum.NUMBER_GREATER_THAN, AND);
		Map<String, String> otherFilter = new HashMap<>();
		otherFilter.put("maxResult", "2");
		assertEquals(list(RepositoryInstances.schoolRepo, School.class, request(otherFilter, all)).size(), 2);
		otherFilter.clear();
		// With wantRandomList and isDistinct set, all 4 rows still come back. Upper-case TRUE is
		// accepted, as getBooleanValue accepts it in CommonUtilTest.
		otherFilter.put("wantRandomList", "TRUE");
		otherFilter.put("isDistinct", "true");
		assertEquals(list(RepositoryInstances.schoolRepo, School.class, request(otherFilter, all)).size(), 4);
	}

	@Test
	public void badNamesValuesAndOptionsThrowTdmExceptions() throws Exception {
		// Unknown field names and unknown table names both end in
		// TDMInvalidTableOrFieldNameException rather than a persistence error.
		expectThrows(TDMInvalidTableOrFieldNameException.class,
				() -> schoolIds(school("noSuchField", "x", DBCriteriaBuilderEnum.STRING_EQUAL, AND)));
		expectThrows(TDMInvalidTableOrFieldNameException.class,
				() -> schoolIds(new DBParamModel("noSuchTable", "name", "x", DBCriteriaBuilderEnum.STRING_EQUAL, AND)));
		// A value that does not fit the criteria kind throws the matching TDM exception: text for
		// a number, or a date not in yyyy-MM-dd HH:mm:ss form.
		expectThrows(TDMNumericParseException.class,
				() -> schoolIds(school("usedCount", "many", DBCriteriaBuilderEnum.NUMBER_EQUAL, AND)));
		expectThrows(TDMDateParseException.class,
				() -> schoolIds(school("createdOn", "12/01/2020", DBCriteriaBuilderEnum.DATE_EQUAL, AND)));
		DBParamModel all = school("id", "0", DBCriteriaBuilderEnum.NUMBER_GREATER_THAN, AND);
		Map<String, String> otherFilter = new HashMap<>();
		// otherFilter values are parsed as well. A non-numeric maxResult gives
		// TDMNumericParseException, and a boolean other than true or false gives
		// TDMGeneralException.
		otherFilter.put("maxResult", "ten");
		expectThrows(TDMNumericParseException.class,
				() -> list(RepositoryInstances.schoolRepo, School.class, request(otherFilter, all)));
		otherFilter.clear();
		otherFilter.put("wantRandomList", "maybe");
		expectThrows(TDMGeneralException.class,
				() -> list(RepositoryInstances.schoolRepo, School.class, request(otherFilter, all)));
	}

	@Test
	public void failedWritesRollBackAndReachTheCaller() {
		School stored = new School();
		// Id 1 already exists in the reset data, so persisting this school is expected to fail.
		stored.setId(1);
		EntityManager entityManager = RepositoryInstances.schoolRepo.getEntityManagerInstance();
		try {
			entityManager.getTransaction().begin();
			expectThrows(PersistenceException.class,
					() -> RepositoryInstances.schoolRepo.persist(entityManager, entityManager.getTransaction(), stored));
			// The failed persist must leave the transaction inactive, with the exception still
			// reaching the caller; that is what allows the fresh begin on the next line.
			assertFalse(entityManager.getTransaction().isActive());
			entityManager.getTransaction().begin();
			// update with null must fail with IllegalArgumentException and likewise end the
			// transaction.
			expectThrows(IllegalArgumentException.class,
					() -> RepositoryInstances.schoolRepo.update(entityManager, entityManager.getTransaction(), null));
			assertFalse(entityManager.getTransaction().isActive());
		} finally {
			entityManager.close();
		}
	}
}
