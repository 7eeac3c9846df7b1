/*
 * Each test calls a populate service with a JSON request built by teacherRequest or childRequest,
 * then checks the stored rows with plain SQL, taking the newest record as the highest id in its
 * table. Setup runs once per class, so rows accumulate across tests: the BCOE update test depends
 * on the teacher test, and the count checks look only at the newest parent. Refused requests must
 * throw TDMGeneralException and leave no row behind.
 */
package com.brinezo.torque.tdm.populatedata;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertNotEquals;
import static org.testng.Assert.assertNotNull;
import static org.testng.Assert.expectThrows;

import com.brinezo.torque.TdmTestEnvironment;
import com.brinezo.torque.exception.TDMGeneralException;
import com.brinezo.torque.exception.TDMNoRecordFoundException;
import com.brinezo.torque.tdm.instances.DWServicesInstances;
import com.brinezo.torque.tdm.instances.PopulateServiceInstances;
import com.brinezo.torque.tdm.instances.RepositoryInstances;
import com.brinezo.torque.tdm.populatedata.model.IDAMLogInUserResponse;
import com.brinezo.torque.tdm.request.model.PopulateChildDataRequest;
import com.brinezo.torque.tdm.request.model.PopulateTeacherDataRequest;
import com.brinezo.torque.util.GSONUtil;

import java.util.List;

import javax.persistence.EntityManager;

import org.json.JSONObject;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

/**
 * Creating teachers, parents, children and cards through the DW user service stand-in, read back
 * from the TDM database.
 */
public class PopulateDataTest {

	@BeforeClass
	public void environment() throws Exception {
		TdmTestEnvironment.startUserService();
		TdmTestEnvironment.reset();
		// teachers 100 (THIRD) and 101 (FOURTH), one grade each, beside teacher 1 (FIRST and SECOND)
		TdmTestEnvironment.update("INSERT INTO teacher_info (id, SPS_ID, BCOE_NUMBER, CLASS_ACTIVATION_CODE, status) VALUES"
				+ " (100, '100', 'BCOE-0100', 'CAC-0100', 1), (101, '101', 'BCOE-0101', 'CAC-0101', 1)");
		// Grade ids 4 and 5 are the ones the child test later expects as "45".
		TdmTestEnvironment.update("INSERT INTO teacher_role_detail (TEACHER_ID, GRADE_ID) VALUES (100, 4), (101, 5)");
	}

	/**
	 * The assertions compare COUNT(*) with long literals such as 1L, because assertEquals on
	 * Object needs the same boxed type.
	 */
	private static Object value(String query, Object... params) throws Exception {
		return TdmTestEnvironment.value(query, params);
	}

	private static String teacherRequest(boolean cards, int noOfCards) {
		PopulateTeacherDataRequest request = new PopulateTeacherDataRequest();
		request.setCreditCardInfo(cards);
		request.setNoOfcreditCardCreate(noOfCards);
		return GSONUtil.getStringJSON(request);
	}

	/**
	 * isCreditCardInfo is derived from the card count, so a count of 0 also turns cards off.
	 */
	private static String childRequest(int children, boolean differentTeacher, List<String> grades, int noOfCards) {
		PopulateChildDataRequest request = new PopulateChildDataRequest();
		request.setNoOfchildCreate(children);
		request.setWantDifferentTeacher(differentTeacher);
		request.setChildGrades(grades);
		request.setCreditCardInfo(noOfCards != 0);
		request.setNoOfcreditCardCreate(noOfCards);
		return GSONUtil.getStringJSON(request);
	}

	@Test
	public void createTeacherWithAndWithoutCards() throws Exception {
		PopulateTeacherData.createTeacherWithCredicardInfo(teacherRequest(false, 0));
		Object id = value("SELECT MAX(id) FROM teacher_info");
		// A teacher without cards must get a school, a BCOE number, an activation code and reading
		// level 1, one role detail with 25 students and no payment rows.
		assertEquals(value("SELECT COUNT(*) FROM teacher_info WHERE id = ? AND school_id IS NOT NULL AND BCOE_NUMBER IS NOT NULL"
				+ " AND CLASS_ACTIVATION_CODE IS NOT NULL AND PREFERRED_READING_LEVEL_ID = 1", id), 1L);
		assertEquals(value("SELECT COUNT(*) FROM teacher_role_detail WHERE TEACHER_ID = ? AND NO_OF_STUDENT = 25", id), 1L);
		assertEquals(value("SELECT COUNT(*) FROM user_payment_info WHERE TEACHER_ID = ?", id), 0L);

		PopulateTeacherData.createTeacherWithCredicardInfo(teacherRequest(true, 2));
		Object withCards = value("SELECT MAX(id) FROM teacher_info");
		// Two cards give two payment rows ordered by id with flags "1,0", each with a card and a
		// billing address.
		assertEquals(value("SELECT GROUP_CONCAT(IS_PRIMARY_PAYMENT_INFO ORDER BY id) FROM user_payment_info"
				+ " WHERE TEACHER_ID = ? AND PAYMENT_INFO_ID IS NOT NULL AND BILLING_ADDRESS_ID IS NOT NULL", withCards), "1,0");

		// Four cards are refused, and MAX(id) staying at the previous teacher shows that no
		// teacher row was kept.
		expectThrows(TDMGeneralException.class, () -> PopulateTeacherData.createTeacherWithCredicardInfo(teacherRequest(true, 4)));
		assertEquals(value("SELECT MAX(id) FROM teacher_info"), withCards);
	}

	@Test(dependsOnMethods = "createTeacherWithAndWithoutCards")
	public void updateBcoeNumberFillsItFromTheUserService() throws Exception {
		Object id = value("SELECT MAX(id) FROM teacher_info");
		Object bcoe = value("SELECT BCOE_NUMBER FROM teacher_info WHERE id = ?", id);
		// The number is cleared, and updateBCOENumber is expected to write back the same value it
		// had at creation.
		TdmTestEnvironment.update("UPDATE teacher_info SET BCOE_NUMBER = NULL WHERE id = ?", id);
		PopulateTeacherData.updateBCOENumber();
		assertEquals(value("SELECT BCOE_NUMBER FROM teacher_info WHERE id = ?", id), bcoe);
	}

	@Test
	public void randomSchoolTakesInTheHighestIdAndRefusesAnEmptyRange() {
		EntityManager entityManager = RepositoryInstances.schoolRepo.getEntityManagerInstance();
		try {
			// An upper bound of 1 must pick school SCH-1001, while a bound of 0 leaves no range
			// and throws.
			assertEquals(PopulateServiceInstances.schoolService.getRandomSchool(entityManager, 1).getSchoolId(), "SCH-1001");
			expectThrows(TDMNoRecordFoundException.class,
					() -> PopulateServiceInstances.schoolService.getRandomSchool(entityManager, 0));
		} finally {
			entityManager.close();
		}
	}

	@Test
	public void createParentWithOneCard() throws Exception {
		PopulateParentData.createParent();
		Object id = value("SELECT MAX(id) FROM parent");
		// A plain parent lands in the COMMON environment with exactly one payment row, flagged 0.
		assertEquals(value("SELECT environment FROM parent WHERE id = ?", id), "COMMON");
		assertEquals(value("SELECT GROUP_CONCAT(IS_PRIMARY_PAYMENT_INFO) FROM user_payment_info WHERE PARENT_ID = ?", id), "0");
	}

	/** Creates a parent with children and returns "teacher:grade" of each child, ordered. */
	private static String children(String request) throws Exception {
		PopulateParentData.createParentWithChildrenTeacher(request);
		Object id = value("SELECT MAX(id) FROM parent");
		// CHILD_COUNT must equal noOfchildCreate, read back from the request JSON itself.
		assertEquals(value("SELECT CHILD_COUNT FROM parent WHERE id = ?", id),
				new JSONObject(request).getInt("noOfchildCreate"));
		// Ordered by GRADE_ID, two children of teacher 1 in grades 2 and 3 give "1:2,1:3".
		return (String) value("SELECT GROUP_CONCAT(CONCAT(TEACHER_ID, ':', GRADE_ID) ORDER BY GRADE_ID) FROM child"
				+ " WHERE PARENT_ID = ?", id);
	}

	@Test
	public void createParentWithChildrenInEachTeacherBranch() throws Exception {
		// ChildMain's request: two children, same teacher, no grade list
		assertEquals(children(childRequest(2, false, null, 0)), "1:2,1:3");
		// A grade list in reverse order still comes back ordered by grade id, and 3 cards give 3
		// payment rows on the newest parent.
		assertEquals(children(childRequest(2, false, List.of("SECOND", "FIRST"), 3)), "1:2,1:3");
		assertEquals(value("SELECT COUNT(*) FROM user_payment_info WHERE PARENT_ID = (SELECT MAX(id) FROM parent)"), 3L);
		// different teachers: created teachers have one random grade each, beside teachers 100 and 101
		String[] byGrade = children(childRequest(2, true, List.of("THIRD", "FOURTH"), 0)).split(",");
		// Joining the two grade ids gives "45" for THIRD and FOURTH, and the two children must
		// have different teachers.
		assertEquals(byGrade[0].split(":")[1] + byGrade[1].split(":")[1], "45");
		assertNotEquals(byGrade[0].split(":")[0], byGrade[1].split(":")[0]);
		String[] withoutGrades = children(childRequest(2, true, null, 1)).split(",");
		assertEquals(withoutGrades.length, 2);
		for (String child : withoutGrades) {
			// Each child's teacher has exactly one role detail row.
			assertEquals(value("SELECT COUNT(*) FROM teacher_role_detail WHERE TEACHER_ID = ?", child.split(":")[0]), 1L);
		}
		assertNotEquals(withoutGrades[0].split(":")[0], withoutGrades[1].split(":")[0]);
	}

	@Test
	public void refusedChildRequestsStoreNothing() throws Exception {
		Object parents = value("SELECT COUNT(*) FROM parent");
		// The JSON is edited because childRequest cannot produce cards switched on with a count of
		// 0.
		String zeroCards = childRequest(1, false, null, 0).replace("\"isCreditCardInfo\":false", "\"isCreditCardInfo\":true");
		// Refused in turn: cards on with 0 cards, 4 cards, a negative child count, two children
		// with one grade, and 7 children with different teachers.
		for (String request : new String[] { zeroCards, childRequest(1, false, null, 4), childRequest(-1, false, null, 0),
				childRequest(2, false, List.of("FIRST"), 0), childRequest(7, true, null, 0) }) {
			expectThrows(TDMGeneralException.class, () -> PopulateParentData.createParentWithChildrenTeacher(request));
		}
		assertEquals(value("SELECT COUNT(*) FROM parent"), parents);
	}

	@Test
	public void signInWithAStoredUser() throws Exception {
		JSONObject user = DWServicesInstances.parentService.createDWParent();
		String email = user.getJSONObject("basicProfile").getString("email");
		IDAMLogInUserResponse response = DWServicesInstances.idamUserAuthenticateService.authenticateUser(email, "Sample@Hash123$");
		assertNotNull(response.getStatus());
		assertEquals(response.getUser().getId(), user.getString("id"));
	}
}
