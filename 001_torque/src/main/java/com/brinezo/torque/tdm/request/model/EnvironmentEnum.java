/*
 * Deployment targets; EndPointURLs.createURL maps each one to a properties file.
 */
package com.brinezo.torque.tdm.request.model;

public enum EnvironmentEnum {
	DEV40,
	DEVELOPEMENT,
	PRODUCTION,
	QA,
	COMMON;
}
