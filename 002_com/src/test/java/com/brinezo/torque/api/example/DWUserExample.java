/*
 * Walks one flow through the client library. The id read by dotted path from the POST reply feeds
 * the GET path, and the same header table serves all three calls. Replies are read as org.json
 * objects through JSONParser, while the report element is a json-simple object that ErrorAnalyzer
 * edits.
 */
package com.brinezo.torque.api.example;

import com.brinezo.torque.api.APIAssert;
import com.brinezo.torque.api.APIClient;
import com.brinezo.torque.api.JSONParser;
import com.sun.jersey.api.client.ClientResponse;

import cucumber.jvm.parallel.ErrorAnalyzer;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Hashtable;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Example use of the library against the DW user service stand-in (see README): creates a user,
 * checks and reads the answer, fetches the user back, and tags a report element with the error of
 * a failed check.
 */
public class DWUserExample {

	/**
	 * json-simple's JSONObject is a raw Map, so its put calls are unchecked.
	 */
	@SuppressWarnings("unchecked")
	public static void main(String[] args) {
		String endPoint = "http://localhost:8089/dw/api";
		Hashtable<String, String> headers = new Hashtable<>();
		headers.put("Authorization", "Bearer local-stand-in");

		ClientResponse created = APIClient.POST(endPoint, "users/",
				"{\"basicProfile\":{\"email\":\"example.user@mail.example\"},\"credentials\":{\"password\":\"Example@123\"}}",
				headers);
		APIAssert.verifyStatus(created, APIAssert.Method.POST);
		org.json.JSONObject user = JSONParser.getJsonObject(created.getEntity(String.class));
		Object id = JSONParser.getValueFromJsonObject(user, "id");
		System.out.println("created user " + id + " as " + JSONParser.getValueFromJsonObject(user, "credentials.userName"));

		ClientResponse fetched = APIClient.GET(endPoint, "users/" + id, headers, null);
		APIAssert.verifyStatus(fetched, APIAssert.Method.GET);
		System.out.println("fetched: " + fetched.getEntity(String.class));

		JSONObject element = new JSONObject();
		element.put("name", "GET an unknown user");
		// The empty tags array must be present, because ErrorAnalyzerTest shows an element without
		// a tags key is left unchanged.
		element.put("tags", new JSONArray());
		try {
			// This GET is expected not to answer with a success code, so verifyStatus throws
			// AssertionError. The full stack trace text is passed on because ErrorAnalyzer picks
			// its tag from text found in it.
			APIAssert.verifyStatus(APIClient.GET(endPoint, "users/0", headers, null), APIAssert.Method.GET);
		} catch (AssertionError e) {
			StringWriter trace = new StringWriter();
			e.printStackTrace(new PrintWriter(trace));
			ErrorAnalyzer.addErrorTag(element, trace.toString());
		}
		System.out.println("report element: " + element.toJSONString());
	}
}
