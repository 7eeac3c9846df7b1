package com.brinezo.torque.tdm.request.model;

/**
 * Carries the target environment; a null value makes createURL fall back to the common properties.
 */
public class EnvironmentRequest {
	
	private EnvironmentEnum environment;

	/**
	 * @return the environment
	 */
	public EnvironmentEnum getEnvironment() {
		return environment;
	}

	/**
	 * @param environment the environment to set
	 */
	public void setEnvironment(EnvironmentEnum environment) {
		this.environment = environment;
	}
}
