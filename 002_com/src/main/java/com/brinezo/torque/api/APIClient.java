/*
 * Provides static entry points that send GET, POST, PUT and DELETE requests with the Jersey 1
 * client. The public overloads fill in defaults, such as a null resource path, headers, parameters
 * or cookie and a JSON media type. The File variants first read the payload into a string through
 * APIUtility.readFile. Every overload ends in one private method per verb, which builds a
 * WebResource from the endpoint and adds the optional path and query parameters. It then layers
 * media type, headers and cookie onto one WebResource.Builder through APIRequest and sends the
 * request through APIResponse, so each request uses its own new Client.
 */
package com.brinezo.torque.api;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;

import java.io.File;
import java.util.Hashtable;

import javax.ws.rs.core.Cookie;
import javax.ws.rs.core.MediaType;

public class APIClient {
		
	/**
	 * Passes through the GET overloads below down to GETMethod, with no path, headers, parameters
	 * or cookie and the JSON media type.
	 */
	public static ClientResponse GET(String endPoint) {
				
		return GET(endPoint, null, null, null, null);
	}
	
	public static ClientResponse GET(String endPoint, String resource) {
		
		return GET(endPoint, resource, null, null, null);
	}
	
	public static ClientResponse GET(String endPoint, String resource, Hashtable<String, String> headers, 
			Hashtable<String, String> parameters) {
			
		return GET(endPoint, resource, headers, parameters, null);
		
	}
	
	/**
	 * Supplies APPLICATION_JSON_TYPE, which GETMethod applies with type(), so even a GET carries a
	 * JSON content type unless a caller passes another.
	 */
	public static ClientResponse GET(String endPoint, String resource, Hashtable<String, String> headers, 
			Hashtable<String, String> parameters, Cookie cookie) {
		

		
		return GET(endPoint, resource, headers, parameters, cookie, MediaType.APPLICATION_JSON_TYPE);

	}
	
	public static ClientResponse GET(String endPoint, String resource, Hashtable<String, String> headers, 
			Hashtable<String, String> parameters, Cookie cookie, MediaType mediaType) {

		
		return GETMethod(endPoint, resource, headers, parameters, cookie, mediaType);

	}
	
			
	/**
	 * The string is sent unchanged as the entity; a null resource sends the request to the
	 * endpoint itself.
	 */
	public static ClientResponse POST(String endpoint, String payloadJsonString, Hashtable<String, String> headers) { 
		
		return POST(endpoint, null, payloadJsonString, headers, MediaType.APPLICATION_JSON_TYPE);
	}
	
	/**
	 * Reads the whole file before any resource or builder is created, so the file content becomes
	 * the request body.
	 */
	public static ClientResponse POST(String endpoint, File payloadFile, Hashtable<String, String> headers) { 
		
		return POST(endpoint, null, APIUtility.readFile(payloadFile), headers, MediaType.APPLICATION_JSON_TYPE);
	}
	
	public static ClientResponse POST(String endpoint, String resource, String payloadJsonString, Hashtable<String, String> headers) {  
		
		return POST(endpoint, resource, payloadJsonString, headers, MediaType.APPLICATION_JSON_TYPE);
	}
	
	public static ClientResponse POST(String endpoint, String resource, File payloadFile, Hashtable<String, String> headers) {  
		
		return POST(endpoint, resource, APIUtility.readFile(payloadFile), headers, MediaType.APPLICATION_JSON_TYPE);
	}

	
	public static ClientResponse POST(String endpoint, String resource, String payloadJsonString, Hashtable<String, String> headers, MediaType mediaType) {

	    
		return POSTMethod(endpoint, resource, payloadJsonString, headers, mediaType);
	}
	
	
	/**
	 * Unlike the other PUT overloads, this one passes no media type, headers or parameters to
	 * PUTMethod.
	 */
	public static ClientResponse PUT(String endPoint, String payloadJsonString) {
		
		return PUTMethod(endPoint, null, payloadJsonString, null, null, null);
	}
	
	
	public static ClientResponse PUT(String endPoint, File payloadFile) {
		
		return PUTMethod(endPoint, null, APIUtility.readFile(payloadFile), MediaType.APPLICATION_JSON_TYPE, null, null);
	}
	
	
	public static ClientResponse PUT(String endPoint, String resource, File payloadFile) {
		
		return PUTMethod(endPoint, resource, APIUtility.readFile(payloadFile), MediaType.APPLICATION_JSON_TYPE, null, null);
	}
	
	public static ClientResponse PUT(String endPoint, String resource, String payloadJsonString) {
	
		return PUTMethod(endPoint, resource, payloadJsonString, MediaType.APPLICATION_JSON_TYPE, null, null);

	}
	
	
	/**
	 * Reorders the arguments for PUTMethod, which takes the media type before headers and
	 * parameters.
	 */
	public static ClientResponse PUT(String endpoint, String resource, String payloadJsonString, Hashtable<String, String> headers, Hashtable<String, String> parameters, MediaType mediaType) {

		return PUTMethod(endpoint, resource, payloadJsonString, mediaType, headers, parameters);

	}
	
	public static ClientResponse PUT(String endpoint, String resource, File payloadFile, Hashtable<String, String> headers, Hashtable<String, String> parameters, MediaType mediaType) {

		return PUTMethod(endpoint, resource, APIUtility.readFile(payloadFile), mediaType, headers, parameters);

	}
	
	
	/**
	 * Sends a DELETE with a null body, no path and no headers.
	 */
	public static ClientResponse DELETE(String endPoint) {
		
		return DELETEMethod(endPoint, null, null, MediaType.APPLICATION_JSON_TYPE, null);
	}
	
	 	
	public static ClientResponse DELETE(String endPoint, String resource, Hashtable<String, String> headers) {
	
		return DELETEMethod(endPoint, resource, null, MediaType.APPLICATION_JSON_TYPE, headers);

	}
	
	
	/**
	 * Lets a DELETE carry a body and a chosen media type, for services that read an entity on
	 * delete.
	 */
	public static ClientResponse DELETE(String endPoint, String resource, String payloadJsonString, Hashtable<String, String> headers, MediaType mediaType) {
	
		return DELETEMethod(endPoint, resource, payloadJsonString, mediaType, headers);

	}
	
	public static ClientResponse DELETE(String endPoint, String resource, File payloadFile, Hashtable<String, String> headers, MediaType mediaType) {
		
		return DELETEMethod(endPoint, resource, APIUtility.readFile(payloadFile), mediaType, headers);

	}

	
	/**
	 * Path and query parameters go on the WebResource first, because builder steps can't change
	 * the URI. Media type is set next, and setMediaType always returns a builder, so the headers
	 * are then chained onto it.
	 */
	private static ClientResponse PUTMethod(String endPoint, String resource, 
			String input, MediaType mediaType, Hashtable<String, String> headers,  
			Hashtable<String, String> parameters) {

		
		WebResource webResource = APIRequest.getWebResource(endPoint);
		
		webResource = APIRequest.setResourcePath(webResource, resource);
		
		webResource = APIRequest.setParameters(webResource, parameters);
				
		WebResource.Builder builder = null;
		builder = APIRequest.setMediaType(webResource, builder, mediaType);
		builder = APIRequest.setHeaders(webResource, builder, headers);

		System.out.println(webResource);
		
		return APIResponse.PUTClientResponse(webResource, builder, input);

	}
	
	/**
	 * Unlike PUT and GET, this path has no query parameter step, so a DELETE can only address the
	 * endpoint plus an optional path.
	 */
	private static ClientResponse DELETEMethod(String endPoint, String resource, 
			String input, MediaType mediaType, Hashtable<String, String> headers) {
		

		WebResource webResource = APIRequest.getWebResource(endPoint);
		
		webResource = APIRequest.setResourcePath(webResource, resource);
		
		WebResource.Builder builder = null;
		builder = APIRequest.setMediaType(webResource, builder, mediaType);
		builder = APIRequest.setHeaders(webResource, builder, headers);

		return APIResponse.DELETEClientResponse(webResource, builder, input);

	}
	
	
	/**
	 * The builder starts as null; setHeaders and setCookie keep it null when given nothing, and
	 * setMediaType then creates it from webResource. With no headers and no cookie, for example,
	 * the first builder comes from setMediaType, so GETClientResponse always receives a builder.
	 */
	private static ClientResponse GETMethod(String endPoint, String resource,
			Hashtable<String, String> headers, Hashtable<String, String> parameters,
			Cookie cookie, MediaType mediaType) {

		
		WebResource webResource = APIRequest.getWebResource(endPoint);

		webResource = APIRequest.setResourcePath(webResource, resource);
		
		webResource = APIRequest.setParameters(webResource, parameters);
		
		WebResource.Builder builder = null;
		builder = APIRequest.setHeaders(webResource, builder, headers);
		builder = APIRequest.setCookie(webResource, builder, cookie);
		builder = APIRequest.setMediaType(webResource, builder, mediaType);
		
		return APIResponse.GETClientResponse(webResource, builder);

	}
	
	
	/**
	 * Creates its Client directly instead of through APIRequest.getWebResource. It adds headers
	 * before the media type and has no query parameter step.
	 */
	private static ClientResponse POSTMethod(String endpoint, String resource, 
			String input, Hashtable<String, String> headers, MediaType mediaType) { 

		// Each call creates a new Client, so no connection settings are shared between requests.
		Client client = Client.create();
		
		WebResource webResource = client.resource(endpoint);
		
		webResource = APIRequest.setResourcePath(webResource, resource);
		
		WebResource.Builder builder = null;
		builder = APIRequest.setHeaders(webResource, builder, headers);
		builder = APIRequest.setMediaType(webResource, builder, mediaType);
		
		return APIResponse.POSTClientResponse(webResource, builder, input);

	}

		
}
