/*
 * Sends a prepared request and returns the raw ClientResponse without checking its status; callers
 * check it with APIAssert. Each verb uses the builder when one exists, since it carries the
 * headers, cookie and media type. It falls back to the bare WebResource only when the builder is
 * null.
 */
package com.brinezo.torque.api;

import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;

public class APIResponse {
	
	protected static ClientResponse GETClientResponse(WebResource webResource, WebResource.Builder builder) {
		
		if(builder != null) {
			
			  return builder.get(ClientResponse.class); 
			 
		}
		return webResource.get(ClientResponse.class);

	}
	
	protected static ClientResponse POSTClientResponse(WebResource webResource, WebResource.Builder builder, String input) {
		
		if(builder != null) {
			
			return builder.post(ClientResponse.class, input);

		}
		return webResource.post(ClientResponse.class, input);
	}
	
	protected static ClientResponse PUTClientResponse(WebResource webResource, WebResource.Builder builder, String input) {
		
		if(builder != null) {
			
			return builder.put(ClientResponse.class, input);

		}
		return webResource.put(ClientResponse.class, input);
	}
	
	/**
	 * A null input sends the DELETE without an entity.
	 */
	protected static ClientResponse DELETEClientResponse(WebResource webResource, WebResource.Builder builder, String input) {
		
		if(builder != null) {
			
			return builder.delete(ClientResponse.class, input);

		}
		return webResource.delete(ClientResponse.class, input);
		
	}
	

}
