/*
 * Builds a Jersey request in steps shared by the client's verb methods. URI steps, which set the
 * path and the query parameters, return new WebResource objects and must run before any builder
 * step. Builder steps take the current builder, where null means none yet. They start one from the
 * WebResource when needed, so callers must pass each returned builder into the next call.
 */
package com.brinezo.torque.api;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.WebResource;

import java.util.Hashtable;
import java.util.Set;

import javax.ws.rs.core.Cookie;
import javax.ws.rs.core.MediaType;

public class APIRequest {
	

	
	/**
	 * Creates a new Client on every call.
	 */
	protected static WebResource getWebResource(String endPoint) {
		
		Client client = Client.create();
		
		return client.resource(endPoint);
	}
	
	
	/**
	 * A null resource leaves the URI unchanged; otherwise path() appends it, so resource "users"
	 * on an endpoint ending in "api" yields ".../api/users".
	 */
	protected static WebResource setResourcePath(WebResource webResource, String resource) {
	
		if(resource != null) {
			
			return webResource.path(resource);
		}
		
		return webResource;
		
	}
	
	/**
	 * Each queryParam call returns a new resource, so the result must be reassigned. Hashtable key
	 * order is unspecified, so the parameter order in the URI may differ from insertion order.
	 */
	protected static WebResource setParameters(WebResource webResource, Hashtable<String, String> parameters) {
		
		if(parameters != null) {
			
			Set<String> parameterKeys = parameters.keySet();
			
			for(String parameterKey:parameterKeys)
				
				webResource = webResource.queryParam(parameterKey, parameters.get(parameterKey));
				
			return webResource;
		}
		
		return webResource;
		
	}
	
	/**
	 * The first header starts a builder from webResource when none was passed, and later headers
	 * chain onto it. A null or empty table returns the incoming builder unchanged, which may still
	 * be null.
	 */
	protected static WebResource.Builder setHeaders(WebResource webResource, WebResource.Builder builder, Hashtable<String, String> headers) {
		
		if(headers != null ) {

			Set<String> headerKeys = headers.keySet();
			
			for(String headerKey:headerKeys) {
				
				if(builder == null) {
					
					builder = webResource.header(headerKey, headers.get(headerKey));
					
				}

				else {
					
					builder = builder.header(headerKey, headers.get(headerKey));
					
				}
				
			}

			return builder;
		}
		
		return builder;
		
	}
	
	/**
	 * A null cookie returns the builder as given; otherwise the cookie is added to the existing
	 * builder or starts a new one.
	 */
	protected static WebResource.Builder setCookie(WebResource webResource, WebResource.Builder builder, Cookie cookie) {
		
		if(cookie != null) {
			
			if(builder != null) {
				
				builder = builder.cookie(cookie);
			}
				
			else {
				
				builder = webResource.cookie(cookie);	
			}
		}
		
		return builder;
	}
	
	/**
	 * Always returns a non-null builder, which is why callers run it before sending.
	 */
	protected static WebResource.Builder setMediaType(WebResource webResource, WebResource.Builder builder, 
			MediaType mediaType) {
		
		if(builder != null)
			
			return builder.type(mediaType);
		
		return webResource.type(mediaType);
	}
	
}
