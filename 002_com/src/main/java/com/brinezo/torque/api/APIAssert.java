/*
 * Runs TestNG assertions on Jersey client responses: one checks a header value and one checks the
 * status code expected for an HTTP method. The public status check chooses the accepted codes for
 * each method and passes them to a private helper. That helper reads getStatus() once and fails
 * with a message naming the method, the expected codes and the actual code.
 */
package com.brinezo.torque.api;

import com.sun.jersey.api.client.ClientResponse;

import org.testng.Assert;

public class APIAssert {

	public enum Method {GET, POST, PUT, DELETE}

	
	public static void verifyHeader(ClientResponse response, String headerKey, String value) {
		// The header's value list is compared through its string form, so value must match that
		// whole text rather than a single element.
		Assert.assertTrue(response.getHeaders().get(headerKey).toString().equals(value));		
	}
	
	/**
	 * GET accepts only 200, POST accepts 200 or 201, and PUT and DELETE share one branch that
	 * accepts 200 or 204; for example, a DELETE answered with 404 fails with "Expected DELETE
	 * request status is 200 or 204 but found 404."
	 */
	public static void verifyStatus(ClientResponse response, Method method) {
		
		switch(method) {

			case GET:
				
				verifyGETorPOSTStatus(response, Method.GET, 200);
	        	break;
	        	
	        case POST:
	       			
	       		verifyStatus(response, Method.POST, 200, 201);
	       		break;
	       		
	       	case PUT:
	       		case DELETE:
	       			
	       		verifyStatus(response, method, 200, 204);
	       		break;
	       		
		}
	
	}
	
	
	private static void verifyGETorPOSTStatus(ClientResponse response, Method method, int expected) {
		
		int actual = response.getStatus();
		
		Assert.assertTrue(expected == actual, "Expected " + method + " request status is " + expected + " but found " + actual + ".");	
	}
	
	private static void verifyStatus(ClientResponse response, Method method, int expected1, int expected2 ) {
		
		int actual = response.getStatus();
		
		Assert.assertTrue(expected1 == actual || expected2 == actual, "Expected " + method + " request status is "  + expected1 + " or " + expected2 + " but found " + actual + ".");	
	}

}
