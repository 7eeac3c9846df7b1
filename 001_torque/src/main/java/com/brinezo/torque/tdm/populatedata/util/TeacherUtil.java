/*
 * Builds the request map for creating a teacher account and converts a returned account model into
 * a TeacherInfo entity, with two helpers that pull the school and reading level out of the model.
 * The payload method assembles credentials, a basic profile, an educator persona with an optional
 * school node, and a clubs context, each gated by a local flag. The school node is filled from the
 * given School and MstGrade. getTeacherInfoFromJson reads back the same clubs keys the payload
 * writes, such as usedClubsInPast, mentor and newTeacherFlag. It maps each boolean to CommonUtil's
 * flag values and attaches the school and reading level the caller looked up.
 */
package com.brinezo.torque.tdm.populatedata.util;

import com.brinezo.torque.entities.MstGrade;
import com.brinezo.torque.entities.MstPreferredReadingLevel;
import com.brinezo.torque.entities.School;
import com.brinezo.torque.entities.TeacherInfo;
import com.brinezo.torque.tdm.populatedata.model.BasicProfile;
import com.brinezo.torque.tdm.populatedata.model.Clubs;
import com.brinezo.torque.tdm.populatedata.model.Credentials;
import com.brinezo.torque.tdm.populatedata.model.Educator;
import com.brinezo.torque.tdm.populatedata.model.TeacherInfoModel;
import com.brinezo.torque.util.CommonUtil;
import com.brinezo.torque.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherUtil {

	// TEACHER CREATION INFO

	@SuppressWarnings("unchecked")
	public static Map<String, Object> createTeacherWithMandatoryAttributesPayload(long teacher_count,
			School schoolObj, MstGrade grade) {

		// Shifted by one so a count of 0 produces teacher-fname-1 and teacher-lname-1.
		teacher_count = teacher_count + 1;

		// flag to control data
		boolean includeCredentials = true;
		boolean includeBasicProfile = true;
		boolean includePersonas = true;
		boolean includeEducator = true;
		boolean includeSchool = true;
		boolean includeClasses = true;
		boolean includeClubContexts = true;
		boolean includeReadingLevelType = true;

		boolean includeGradeRoles = true;
		boolean includePrimaryGrade = true;
		boolean includePositions = false;
		boolean includeSpecialties = false;
		boolean includeMultiGrade = false;

		Map<String, Object> teacherInfo = new HashMap<String, Object>();
		/*
		 * Credential node
		 */
		Map<String, Object> credentials = new HashMap<String, Object>();
		if (includeCredentials) {
			credentials.put("password", "Sample@Hash123$");
			teacherInfo.put("credentials", credentials);

		}

		if (includeBasicProfile) {
			Map<String, Object> basicProfile = new HashMap<String, Object>();

			basicProfile.put("title", "mr");
			// The first name is kept so the email can be built from it, for example
			// teacher-fname-1_<millis>@mail.example.
			String fName = getFirstName(teacher_count);
			basicProfile.put("firstName", fName);
			basicProfile.put("lastName", getLastName(teacher_count));
			basicProfile.put("email", getEmail(fName));
			teacherInfo.put("basicProfile", basicProfile);

		} 
		if (includePersonas) {
			Map<String, Object> personas = new HashMap<String, Object>();

			if (includeEducator) {
				Map<String, Object> educator = new HashMap<String, Object>();

				// flag to control ReadingLevel
				if (includeReadingLevelType) {
					educator.put("readingLevelType", "GRL");
				}

				// A null schoolObj drops the whole school node instead of failing. grade, however,
				// must be non-null whenever this branch runs, because primaryGrade and the classes
				// key both read its name.
				if (includeSchool && schoolObj != null) {

					Map<String, Object> school = new HashMap<String, Object>();

					String graderole = "TGT";
					String position = "DA";
					String specialty = "MT";
					long firstClassSize = 25;
					long secondClassSize = 25;

					school.put("schoolId", schoolObj.getSchoolId());

					if (includeGradeRoles) {
						List<String> gradeRoles = new ArrayList<String>();
						gradeRoles.add(graderole);
						school.put("gradeRoles", gradeRoles);
					}
					if (includePrimaryGrade) {
						school.put("primaryGrade", grade.getGradeName());

					}
					if (includePositions) {
						List<String> positions = new ArrayList<String>();
						positions.add(position);
						school.put("positions", positions);
					}
					if (includeSpecialties) {
						List<String> specialities = new ArrayList<String>();
						specialities.add(specialty);
						school.put("specialities", specialities);
					}

					if (includeClasses) {
						Map<String, Object> classes = new HashMap<String, Object>();

						Map<String, Object> classGrade = new HashMap<String, Object>();
						classGrade.put("classSize", firstClassSize);
						// The classes node is keyed by the grade name, so a grade named G gives a
						// classes map of G to a classSize of 25.
						classes.put(grade.getGradeName(), classGrade);
						if (includeMultiGrade) {
							Map<String, Object> secondClassGrade = new HashMap<String, Object>();
							secondClassGrade.put("classSize", secondClassSize);
							classes.put("TENTH", secondClassGrade);
						}
						school.put("classes", classes);
					}
					educator.put("school", school);
				}

				// Educator Section
				boolean altTeacherFlag = true;
				String corpStatus = "";

				educator.put("altTeacherFlag", altTeacherFlag);
				educator.put("corpStatus", corpStatus);

				personas.put("educator", educator);

				// personas is put into the payload only from inside the educator branch. With
				// includeEducator off, no personas key is sent even when includePersonas is on.
				teacherInfo.put("personas", personas);
			}

		}

		// These clubs values are the ones getTeacherInfoFromJson later turns into the
		// ordered-before, mentoring and first-year flags.
		if (includeClubContexts) {
			Map<String, Object> contexts = new HashMap<String, Object>();

			Map<String, Object> clubs = new HashMap<String, Object>();
			boolean usedClubsInPast = true;
			boolean mentor = true;
			boolean newTeacherFlag = false;
			boolean smsOptIn = true;

			clubs.put("usedClubsInPast", usedClubsInPast);
			clubs.put("mentor", mentor);
			clubs.put("newTeacherFlag", newTeacherFlag);
			clubs.put("smsOptIn", smsOptIn);

			contexts.put("clubs", clubs);

			teacherInfo.put("contexts", contexts);
		}
		return teacherInfo;
	}

	private static String getEmail(String fname) {
		// The first name and the millisecond clock together make the address.
		long unixTime = System.currentTimeMillis();
		return new StringBuilder(fname).append("_").append(unixTime).append("@mail.example").toString();
	}
	private static String getFirstName(long count){
		return new StringBuilder("teacher-fname-").append(count).toString();
	}

	private static String getLastName(long count) {
		return new StringBuilder("teacher-lname-").append(count).toString();

	}

	public static com.brinezo.torque.tdm.populatedata.model.School getTeacherSchool(TeacherInfoModel teacherJsonModel) {
		// Requires getPersonas() to be non-null. Only a missing educator is turned into a null
		// result, which callers must handle.
		Educator educator = teacherJsonModel.getPersonas().getEducator();
		if (educator != null) {

			return educator.getSchool();
		}
		return null;
	}

	public static String getMstPreferredReadingLevel(TeacherInfoModel teacherJsonModel) {
		// Follows the same null rule as getTeacherSchool: a missing educator yields null.
		// Otherwise it returns the raw reading-level code from the model, such as GRL for payloads
		// built here.
		Educator educator = teacherJsonModel.getPersonas().getEducator();
		if (educator != null) {

			return educator.getReadingLevelType();
		}
		return null;
	}

	/**
	 * Requires the model's personas.educator, basic profile, contexts.clubs, credentials and
	 * status to be present. Unlike the two helpers above, a missing educator here throws
	 * NullPointerException.
	 */
	public static TeacherInfo getTeacherInfoFromJson(TeacherInfoModel teacherJsonModel, School dbSchool,
			MstPreferredReadingLevel mstPreferredReadingLevel) {
		TeacherInfo teacherInfo = new TeacherInfo();

		// The password is the same fixed value the payload method sends; it is not read from the
		// model.
		teacherInfo.setPassword("Sample@Hash123$");
		teacherInfo.setSpsId(teacherJsonModel.getId());
		Educator educator = teacherJsonModel.getPersonas().getEducator();
		if (educator.getAltTeacherFlag()) {
			
			teacherInfo.setAltTeacherFlag(CommonUtil.FLAG_VALUE_TRUE);

		} else {
			
			teacherInfo.setAltTeacherFlag(CommonUtil.FLAG_VALUE_FALSE);

		}
		if (educator.getFirstTimeLoginInSchoolYear()) {
			
			teacherInfo.setFirstTimeLogInSchoolYear(CommonUtil.FLAG_VALUE_TRUE);

		} else {
			
			teacherInfo.setFirstTimeLogInSchoolYear(CommonUtil.FLAG_VALUE_FALSE);

		}

		teacherInfo.setCorpStatus(educator.getCorpStatus());

		// Status is true only for active in any letter case; every other value becomes the false
		// flag.
		if (teacherJsonModel.getStatus().equalsIgnoreCase("active")) {
			
			teacherInfo.setStatus(CommonUtil.FLAG_VALUE_TRUE);

		} else {
			
			teacherInfo.setStatus(CommonUtil.FLAG_VALUE_FALSE);

		}

		teacherInfo.setRealm(teacherJsonModel.getRealm());
		BasicProfile profile = teacherJsonModel.getBasicProfile();
		teacherInfo.setLastName(profile.getLastName());
		teacherInfo.setTitle(profile.getTitle());

		if (profile.getUserConsentedLatestPrivPolicy()) {
			
			teacherInfo.setUserConsentedLatestPrivPolicy(CommonUtil.FLAG_VALUE_TRUE);

		} else {
			
			teacherInfo.setUserConsentedLatestPrivPolicy(CommonUtil.FLAG_VALUE_FALSE);

		}

		teacherInfo.setEmailAddress(profile.getEmail());

		if (profile.getUserConsentedLatestTerms()) {
			
			teacherInfo.setUserConsentedLatestTerms(CommonUtil.FLAG_VALUE_TRUE);

		} else {
			
			teacherInfo.setUserConsentedLatestTerms(CommonUtil.FLAG_VALUE_FALSE);

		}
		teacherInfo.setBadgeColor(profile.getBadgeColor());
		teacherInfo.setGender(profile.getGender());

		if (profile.getEmailStmts()) {
			
			teacherInfo.setEmailStmts(CommonUtil.FLAG_VALUE_TRUE);

		} else {
			
			teacherInfo.setEmailStmts(CommonUtil.FLAG_VALUE_FALSE);

		}

		teacherInfo.setFirstName(profile.getFirstName());

		if (profile.getPoEnabled()) {
			
			teacherInfo.setPoEnabled(CommonUtil.FLAG_VALUE_TRUE);

		} else {
			
			teacherInfo.setPoEnabled(CommonUtil.FLAG_VALUE_FALSE);

		}

		Clubs club = teacherJsonModel.getContexts().getClubs();

		if (club.getDwPilotParticipantFlag()) {
			
			teacherInfo.setDwPilotParticipantFlag(CommonUtil.FLAG_VALUE_TRUE);

		} else {
			
			teacherInfo.setDwPilotParticipantFlag(CommonUtil.FLAG_VALUE_FALSE);

		}
		if (club.getLoggedIntoDwPilotFlag()) {
			
			teacherInfo.setLoggedIntoDwPilotFlag(CommonUtil.FLAG_VALUE_TRUE);

		} else {
			
			teacherInfo.setLoggedIntoDwPilotFlag(CommonUtil.FLAG_VALUE_FALSE);

		}

		// The activation code and its id come from the clubs context and are copied unchanged.
		teacherInfo.setClassActivationCode(club.getActivationCode());
		teacherInfo.setActivationCodeId(club.getActivationCodeId());

		Credentials credential = teacherJsonModel.getCredentials();
		teacherInfo.setUserName(credential.getUserName());

		if (teacherJsonModel.getOfflineAccountFlag()) {
			
			teacherInfo.setOfflineAccountFlag(CommonUtil.FLAG_VALUE_TRUE);

		} else {
			
			teacherInfo.setOfflineAccountFlag(CommonUtil.FLAG_VALUE_FALSE);

		}

		// Each clubs boolean maps to a differently named entity field: usedClubsInPast to
		// isOrderedFromReadingClubBefore, mentor to isMentoringANewTeacherThisYear, and
		// newTeacherFlag to isMyFirstYearTeaching.
		if (teacherJsonModel.getContexts().getClubs().getUsedClubsInPast()) {
			
			teacherInfo.setIsOrderedFromReadingClubBefore(CommonUtil.FLAG_VALUE_TRUE);

		} else {
			teacherInfo.setIsOrderedFromReadingClubBefore(CommonUtil.FLAG_VALUE_FALSE);

		}

		if (teacherJsonModel.getContexts().getClubs().getMentor()) {
			teacherInfo.setIsMentoringANewTeacherThisYear(CommonUtil.FLAG_VALUE_TRUE);

		} else {
			teacherInfo.setIsMentoringANewTeacherThisYear(CommonUtil.FLAG_VALUE_FALSE);

		}

		if (teacherJsonModel.getContexts().getClubs().getNewTeacherFlag()) {
			teacherInfo.setIsMyFirstYearTeaching(CommonUtil.FLAG_VALUE_TRUE);

		} else {
			teacherInfo.setIsMyFirstYearTeaching(CommonUtil.FLAG_VALUE_FALSE);

		}

		// Only the bcoe value is null-checked; the educator's school itself must be non-null or
		// this line throws.
		if (teacherJsonModel.getPersonas().getEducator().getSchool().getBcoe() != null){
			teacherInfo.setBcoeNumber(teacherJsonModel.getPersonas().getEducator().getSchool().getBcoe());
		}
		
		// A null school or reading level leaves that field as a new TeacherInfo has it rather than
		// overwriting it.
		if (dbSchool != null) {
			teacherInfo.setSchool(dbSchool);
		}
		if (mstPreferredReadingLevel != null) {
			teacherInfo.setMstPreferredReadingLevel(mstPreferredReadingLevel);
		}
		// The created and modified times each come from their own DateUtil.getTimeStamp() call.
		teacherInfo.setCreatedOn(DateUtil.getTimeStamp());
		teacherInfo.setModifiedOn(DateUtil.getTimeStamp());

		return teacherInfo;
	}
}
