/*
 * Tests the claim and release services for teachers and parents against a database reloaded before
 * each test. Each test builds its filter JSON through filter(), which wraps DBParamModel criteria
 * and an optional extra-filter map in a DBParamModelRequest, then checks both the returned entity
 * and the IN_USE column read back with plain SQL. A claim marks a record in use, so repeating it
 * finds nothing.
 */
package com.brinezo.torque.consumer;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertNull;
import static org.testng.Assert.expectThrows;

import com.brinezo.torque.TdmTestEnvironment;
import com.brinezo.torque.entities.Parent;
import com.brinezo.torque.entities.TeacherInfo;
import com.brinezo.torque.exception.TDMGeneralException;
import com.brinezo.torque.exception.TDMNoRecordFoundException;
import com.brinezo.torque.tdm.entity.enums.OtherFiltersEnum;
import com.brinezo.torque.tdm.entity.enums.Table_Parent_Enum;
import com.brinezo.torque.tdm.entity.enums.Table_TeacherInfo_Enum;
import com.brinezo.torque.tdm.instances.RepositoryInstances;
import com.brinezo.torque.tdm.request.model.DBCriteriaBuilderEnum;
import com.brinezo.torque.tdm.request.model.DBCriteriaBuilderOperatorsEnum;
import com.brinezo.torque.tdm.request.model.DBParamModel;
import com.brinezo.torque.tdm.request.model.DBParamModelRequest;
import com.brinezo.torque.tdm.request.model.EnvironmentEnum;
import com.brinezo.torque.util.ClassNameConstants;
import com.brinezo.torque.util.FilterCriteriaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;

import org.testng.annotations.BeforeMethod;
import org.testng.annotations.Test;

public class ConsumerServiceTest {

	/**
	 * Reloading before every method matters because claims change IN_USE, and each test expects
	 * teacher 1 in its starting state.
	 */
	@BeforeMethod
	public void freshData() throws Exception {
		TdmTestEnvironment.reset();
	}

	/**
	 * The varargs criteria are copied into an ArrayList, so the request holds a mutable list
	 * rather than the immutable one List.of returns; a null map means no extra filter.
	 */
	private static String filter(Map<String, String> otherFilter, DBParamModel... criteria) {
		DBParamModelRequest request = new DBParamModelRequest();
		request.setCriteriaList(new ArrayList<>(List.of(criteria)));
		request.setOtherFilter(otherFilter);
		return FilterCriteriaUtil.getFilterJson(request);
	}

	/**
	 * Criteria for a free teacher with a BCOE number: IN_USE equals 0 and BCOE_NUMBER is not null,
	 * joined with AND; the IS_NOT_NULL criterion carries an empty value.
	 */
	private static String freeTeacherWithBcoe() {
		return filter(null,
				new DBParamModel(ClassNameConstants.TEACHER_INFO_CLASS_NAME, Table_TeacherInfo_Enum.inUse.toString(), "0",
						DBCriteriaBuilderEnum.NUMBER_EQUAL, DBCriteriaBuilderOperatorsEnum.AND),
				new DBParamModel(ClassNameConstants.TEACHER_INFO_CLASS_NAME, Table_TeacherInfo_Enum.bcoeNumber.toString(), "",
						DBCriteriaBuilderEnum.IS_NOT_NULL, DBCriteriaBuilderOperatorsEnum.AND));
	}

	@Test
	public void claimTeacherMarksItInUseUntilNoneIsLeft() throws Exception {
		TeacherInfo teacher = TeacherConsumerService.getTeacherInfo(freeTeacherWithBcoe());
		assertEquals(teacher.getId(), 1L);
		// IN_USE and IS_SHARED are expected to add up to 2 after the claim.
		assertEquals(TdmTestEnvironment.value("SELECT IN_USE + IS_SHARED FROM teacher_info WHERE id = ?", 1), 2);
		// With teacher 1 in use nothing matches, which must raise TDMNoRecordFoundException; an
		// empty JSON object is refused with TDMGeneralException instead.
		expectThrows(TDMNoRecordFoundException.class, () -> TeacherConsumerService.getTeacherInfo(freeTeacherWithBcoe()));
		expectThrows(TDMGeneralException.class, () -> TeacherConsumerService.getTeacherInfo("{}"));
	}

	@Test
	public void releaseTeacherSetsItFree() throws Exception {
		// Teacher 1 is marked in use directly in SQL so the release has a flag to clear.
		TdmTestEnvironment.update("UPDATE teacher_info SET IN_USE = 1 WHERE id = ?", 1);
		TeacherInfo teacher = TeacherConsumerService.releaseTeacher(filter(null, new DBParamModel(
				ClassNameConstants.TEACHER_INFO_CLASS_NAME, Table_TeacherInfo_Enum.id.toString(), "1",
				DBCriteriaBuilderEnum.NUMBER_EQUAL, DBCriteriaBuilderOperatorsEnum.AND)));
		assertEquals(teacher.getInUse(), 0);
		assertEquals(TdmTestEnvironment.value("SELECT IN_USE FROM teacher_info WHERE id = ?", 1), 0);
		// an empty request releases nothing
		assertNull(TeacherConsumerService.releaseTeacher(""));
	}

	@Test
	public void claimParentFiltersByEnvironment() throws Exception {
		// The two parents differ only in user name and environment and both match the criteria, so
		// only the environment filter can pick one.
		storeParent("qa.parent", EnvironmentEnum.QA);
		storeParent("common.parent", EnvironmentEnum.COMMON);
		Map<String, String> otherFilter = new HashMap<>();
		otherFilter.put(OtherFiltersEnum.environment.toString(), EnvironmentEnum.COMMON.toString());
		String json = filter(otherFilter,
				new DBParamModel(ClassNameConstants.PARENT_CLASS_NAME, Table_Parent_Enum.inUse.toString(), "0",
						DBCriteriaBuilderEnum.NUMBER_EQUAL, DBCriteriaBuilderOperatorsEnum.AND),
				new DBParamModel(ClassNameConstants.PARENT_CLASS_NAME, Table_Parent_Enum.childCount.toString(), "2",
						DBCriteriaBuilderEnum.NUMBER_EQUAL, DBCriteriaBuilderOperatorsEnum.AND));
		Parent parent = ParentConsumerService.getParentinfo(json);
		assertEquals(parent.getUserName(), "common.parent");
		// Only the matched parent is marked in use; the QA parent stays free.
		assertEquals(TdmTestEnvironment.value("SELECT IN_USE FROM parent WHERE USER_NAME = ?", "common.parent"), 1);
		assertEquals(TdmTestEnvironment.value("SELECT IN_USE FROM parent WHERE USER_NAME = ?", "qa.parent"), 0);
	}

	/**
	 * Stores a parent in its own transaction and closes the EntityManager afterwards; childCount
	 * is 2 so the claim filter matches it.
	 */
	private static void storeParent(String userName, EnvironmentEnum environment) {
		Parent parent = new Parent();
		parent.setUserName(userName);
		parent.setChildCount(2);
		parent.setEnvironment(environment.toString());
		EntityManager entityManager = RepositoryInstances.parentRepo.getEntityManagerInstance();
		entityManager.getTransaction().begin();
		RepositoryInstances.parentRepo.persist(entityManager, entityManager.getTransaction(), parent);
		entityManager.getTransaction().commit();
		entityManager.close();
	}
}
