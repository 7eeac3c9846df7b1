/*
 * Top-level mutable bean describing one teacher account, built from nested objects such as
 * Personas, Identifiers and Contexts plus plain status fields. Setters store references without
 * copying, so a change made to a nested object after setting it shows up through the getter.
 */
package com.brinezo.torque.tdm.populatedata.model;

public class TeacherInfoModel {

	/**
	 * Id, status and realm are free strings with no validation or defaults, and all start null.
	 */
	private String id;
	/**
	 * Nested objects all start null, so reading a value such as getPersonas().getEducator() needs
	 * each level set first.
	 */
	private Personas personas;
	private Identifiers identifiers;
	private String status;
	private String realm;
	private BasicProfile basicProfile;
	private Contexts contexts;
	private Credentials credentials;
	/**
	 * Boxed so an unknown offline state stays null instead of defaulting to false.
	 */
	private Boolean offlineAccountFlag;
	private Wallet wallet;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Personas getPersonas() {
		return personas;
	}

	public void setPersonas(Personas personas) {
		this.personas = personas;
	}

	public Identifiers getIdentifiers() {
		return identifiers;
	}

	public void setIdentifiers(Identifiers identifiers) {
		this.identifiers = identifiers;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRealm() {
		return realm;
	}

	public void setRealm(String realm) {
		this.realm = realm;
	}

	public BasicProfile getBasicProfile() {
		return basicProfile;
	}

	public void setBasicProfile(BasicProfile basicProfile) {
		this.basicProfile = basicProfile;
	}

	public Contexts getContexts() {
		return contexts;
	}

	public void setContexts(Contexts contexts) {
		this.contexts = contexts;
	}

	public Credentials getCredentials() {
		return credentials;
	}

	public void setCredentials(Credentials credentials) {
		this.credentials = credentials;
	}

	public Boolean getOfflineAccountFlag() {
		return offlineAccountFlag;
	}

	public void setOfflineAccountFlag(Boolean offlineAccountFlag) {
		this.offlineAccountFlag = offlineAccountFlag;
	}

	public Wallet getWallet() {
		return wallet;
	}

	public void setWallet(Wallet wallet) {
		this.wallet = wallet;
	}
}
