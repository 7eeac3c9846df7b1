/*
 * Holds endpoint path suffixes and builds a service base URL and an authorization header value
 * from an environment-specific properties file on the classpath. createURL chooses the file by
 * environment and falls back to common.properties when the environment is null. It returns both
 * values in a map keyed by EndPointURLEnum names.
 */
package com.brinezo.torque.util;

import com.brinezo.torque.tdm.request.model.EnvironmentEnum;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class EndPointURLs {
	
	public static final String ENDPOINT_USER = "/users/";
	public static final String ENDPOINT_CAC_CODE = "/educator-cac";
	public static final String ENDPOINT_ADD_CHILD = "/personas/parent/children";
	public static final String ENDPOINT_CREDIT_CARD = "/wallet/credit-cards";
	public static final String ENDPOINT_AUTHENTICATE_USER = "/authentication/";
	

	/**
	 * If loading throws IOException, the stack trace is printed and the map comes back empty,
	 * because both puts run after the load.
	 */
	public static Map<String, String> createURL(EnvironmentEnum environment){
		Properties prop = new Properties();
		Map<String, String> urlMap = new HashMap<>();
		StringBuilder sbURL = new StringBuilder();
		try{
			if(environment != null)
			{
				switch(environment){
				case DEV40:
					prop.load(EndPointURLs.class.getResourceAsStream("/dev40.properties"));  	
					break;
				case DEVELOPEMENT:
					prop.load(EndPointURLs.class.getResourceAsStream("/developement.properties"));
					break;
				case PRODUCTION:
					prop.load(EndPointURLs.class.getResourceAsStream("/production.properties"));  	
					break;
				case QA:
					prop.load(EndPointURLs.class.getResourceAsStream("/qa.properties"));  	
					break;
				case COMMON:
					prop.load(EndPointURLs.class.getResourceAsStream("/common.properties"));  	
					break;
				// Reached only if a constant is added to EnvironmentEnum without its own case.
				default:
					prop.load(EndPointURLs.class.getResourceAsStream("/common.properties"));  	
				break;
				}
			}
			else{
				prop.load(EndPointURLs.class.getResourceAsStream("/common.properties"));  	
			}
			
			// A missing key is appended as "null". For example, baseURL host, basePort 8080,
			// baseEnvironment qa and basePath api give host:8080/qa/api.
			sbURL.append(prop.getProperty("baseURL")).append(":").
			append(prop.getProperty("basePort")).append("/").
			append(prop.getProperty("baseEnvironment")).append("/").
			append(prop.getProperty("basePath"));
			urlMap.put(EndPointURLEnum.url.toString(), sbURL.toString());
			urlMap.put(EndPointURLEnum.authorizationHeaderValue.toString(), prop.getProperty("authorizationHeaderValue"));
		}catch(IOException ex){
			ex.printStackTrace();
		}
		return urlMap;
	}

	
}
