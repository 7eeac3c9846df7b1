/*
 * Builds the request map for creating a parent account and converts a returned account model into
 * a Parent entity. createParentMandatoryAttributesOnly fills names from a running count, adds a
 * clock-based email and fixed credential and title values, and its shape is set by static include
 * flags. getParentInfoFromJson copies profile, context and credential fields onto a new Parent,
 * turning each boolean into CommonUtil's flag values. The password field feeds both the outgoing
 * payload and the entity, so the entity carries the same password that was sent.
 */
package com.brinezo.torque.tdm.populatedata.util;

import com.brinezo.torque.entities.Parent;
import com.brinezo.torque.tdm.populatedata.model.BasicProfile;
import com.brinezo.torque.tdm.populatedata.model.Clubs;
import com.brinezo.torque.tdm.populatedata.model.Credentials;
import com.brinezo.torque.tdm.populatedata.model.TeacherInfoModel;
import com.brinezo.torque.tdm.request.model.EnvironmentEnum;
import com.brinezo.torque.util.CommonUtil;
import com.brinezo.torque.util.DateUtil;

import java.util.HashMap;
import java.util.Map;

public class ParentUtil {

	// FULL ACCOUNT CREATION INFO
	private static String password = "Sample@Hash123$";
	private static String title = "MR";

	private static String updaterFirstName = "UpdaterTim";
	private static String updaterLastName = "UpdaterCook";

	private static boolean offlineAccountFlag = false;
	/**
	 * Overwritten with a new address on each payload call, even when includeEmail is off and the
	 * value is not placed in the map.
	 */
	private static String email;
	private static boolean updaterFlag = false;

	// flag to control data
	private static boolean includeCredential = true;
	private static boolean includeBasicProfile = true;
	private static boolean includeEmail = true;


	@SuppressWarnings("unchecked")
	public static Map<String, Object> createParentMandatoryAttributesOnly(long parent_count) {

		// Shifted by one so names start at 1 for a count of 0, giving parent-fname-1 and
		// parent-lname-1.
		parent_count = parent_count + 1;

		Map<String, Object> parentInfo = new HashMap<String, Object>();

		/*
		 * Identifiers node
		 */
		Map<String, Object> identifiers = new HashMap<String, Object>();

		parentInfo.put("offlineAccountFlag", offlineAccountFlag);
		// identifiers is always an empty map. It is put in before the credential and profile
		// nodes, and nothing is ever added to it.
		parentInfo.put("identifiers", identifiers);

		email = getEmail();
		if (includeCredential) {
			/*
			 * Credential node
			 */
			Map<String, Object> credentials = new HashMap<String, Object>();
			credentials.put("password", password);
			parentInfo.put("credentials", credentials);

		}
		if (includeBasicProfile) {
			/*
			 * BasicProfile Node
			 */
			Map<String, Object> basicProfile = new HashMap<String, Object>();

			basicProfile.put("title", title);

			// updater flag switches to the fixed updater user names
			if (updaterFlag) {
				basicProfile.put("firstName", updaterFirstName);
				basicProfile.put("lastName", updaterLastName);
			} else {
				basicProfile.put("firstName", getFirstName(parent_count));
				basicProfile.put("lastName",  getLastName(parent_count));
			}

			if (includeEmail) {
				basicProfile.put("email", email);
			}
			parentInfo.put("basicProfile", basicProfile);
		} 
		// personas node

		Map<String, Object> personas = new HashMap<String, Object>();

		// personas always holds a consumer key mapped to an empty map, whatever the include flags
		// are set to.
		Map<String, Object> consumer = new HashMap<String, Object>();
        personas.put("consumer", consumer);

		parentInfo.put("personas", personas);
		return parentInfo;
	}

	private static String getEmail() {
		long unixTime = System.currentTimeMillis();
		// Two calls in the same millisecond return the same address, because the clock reading is
		// the only part that varies.
		return new StringBuilder("fname_").append(unixTime).append("@mail.example").toString();
	}
	private static String getFirstName(long count){
		return new StringBuilder("parent-fname-").append(count).toString();
	}

	private static String getLastName(long count) {
		return new StringBuilder("parent-lname-").append(count).toString();

	}

	/**
	 * Takes the account model type also used for teachers. Its status, basic profile,
	 * contexts.clubs and credentials must be non-null, or the getters throw NullPointerException.
	 */
	public static Parent getParentInfoFromJson(TeacherInfoModel parentJsonModel) {

		Parent parentInfo = new Parent();
		parentInfo.setSpsId(parentJsonModel.getId());
		// The environment and password come from this class, not from the model.
		parentInfo.setEnvironment(EnvironmentEnum.COMMON.toString());
		parentInfo.setPassword(password);
		// Any status other than active, in any letter case, is stored as the false flag: "ACTIVE"
		// maps to true and "inactive" maps to false.
		if (parentJsonModel.getStatus().equalsIgnoreCase("active")) {
			
			parentInfo.setStatus(CommonUtil.FLAG_VALUE_TRUE);

		} else {
			
			parentInfo.setStatus(CommonUtil.FLAG_VALUE_FALSE);

		}
		parentInfo.setRealm(parentJsonModel.getRealm());
		BasicProfile profile = parentJsonModel.getBasicProfile();
		parentInfo.setFirstName(parentJsonModel.getBasicProfile().getFirstName());
		parentInfo.setLastName(parentJsonModel.getBasicProfile().getLastName());
		parentInfo.setEmailAddress(parentJsonModel.getBasicProfile().getEmail());
		parentInfo.setTitle(parentJsonModel.getBasicProfile().getTitle());

		if (profile.getUserConsentedLatestPrivPolicy()) {
			
			parentInfo.setUserConsentedLatestPrivPolicy(CommonUtil.FLAG_VALUE_TRUE);

		} else{
			
			parentInfo.setUserConsentedLatestPrivPolicy(CommonUtil.FLAG_VALUE_FALSE);

		}

		if (profile.getUserConsentedLatestTerms()) {
			
			parentInfo.setUserConsentedLatestTerms(CommonUtil.FLAG_VALUE_TRUE);

		} else {
			
			parentInfo.setUserConsentedLatestTerms(CommonUtil.FLAG_VALUE_FALSE);

		}
		parentInfo.setBadgeColor(profile.getBadgeColor());
		parentInfo.setGender(profile.getGender());

		if (profile.getEmailStmts()) {
			
			parentInfo.setEmailStmts(CommonUtil.FLAG_VALUE_TRUE);

		} else {
			
			parentInfo.setEmailStmts(CommonUtil.FLAG_VALUE_FALSE);

		}
		if (profile.getPoEnabled()) {
			
			parentInfo.setPoEnabled(CommonUtil.FLAG_VALUE_TRUE);

		} else {
			
			parentInfo.setPoEnabled(CommonUtil.FLAG_VALUE_FALSE);

		}

		Clubs club = parentJsonModel.getContexts().getClubs();
		if (club.getDwPilotParticipantFlag()) {
			
			parentInfo.setDwPilotParticipantFlag(CommonUtil.FLAG_VALUE_TRUE);

		} else {
			
			parentInfo.setDwPilotParticipantFlag(CommonUtil.FLAG_VALUE_FALSE);

		}

		if (club.getLoggedIntoDwPilotFlag()) {
			
			parentInfo.setLoggedIntoDwPilotFlag(CommonUtil.FLAG_VALUE_TRUE);

		} else {
			
			parentInfo.setLoggedIntoDwPilotFlag(CommonUtil.FLAG_VALUE_FALSE);

		}

		Credentials credential = parentJsonModel.getCredentials();
		parentInfo.setUserName(credential.getUserName());

		if (parentJsonModel.getOfflineAccountFlag()) {
			
			parentInfo.setOfflineAccountFlag(CommonUtil.FLAG_VALUE_TRUE);

		} else {
			
			parentInfo.setOfflineAccountFlag(CommonUtil.FLAG_VALUE_FALSE);

		}
		// The created and modified times each come from their own DateUtil.getTimeStamp() call.
		parentInfo.setCreatedOn(DateUtil.getTimeStamp());
		parentInfo.setModifiedOn(DateUtil.getTimeStamp());

		return parentInfo;
	}
}
