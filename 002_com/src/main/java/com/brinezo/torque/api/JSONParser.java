/*
 * Wraps org.json parsing and lookups, and adds one method that follows a dotted path with array
 * indexes through nested objects. The typed getters throw JSONException when a key is missing or
 * holds the wrong type.
 */
package com.brinezo.torque.api;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONParser {
	
	public static JSONObject getJsonObject(String response) {
		
		return new JSONObject(response);
	}
	 
	public static JSONArray getJsonArray(String response) {
		
		return new JSONArray(response);
	}
	 
	 
	
	public static Object getValue(JSONObject jsonObject, String key) {
		
		return jsonObject.get(key);
	}
	
	public static JSONObject getJsonObject(JSONArray jsonArray, int index) {
		
		return jsonArray.getJSONObject(index);
	}
	
	public static JSONArray getJsonArray(JSONArray jsonArray, int index) {
		
		return jsonArray.getJSONArray(index);
	}
	
	public static JSONArray getJsonArray(JSONObject jsonObject, String key) {
		
		return jsonObject.getJSONArray(key);
	}
	
	/**
	 * For example, "data.items[2].name" splits into "data", "items[2]" and "name". The segment
	 * "items[2]" gives index 2 and key "items", so element 2 of that array is taken. Every segment
	 * except the last must resolve to a JSONObject, otherwise the cast fails. A missing key throws
	 * JSONException.
	 */
	public static Object getValueFromJsonObject(JSONObject jsonObject, String objectKey) {
		
		String[] keys = objectKey.split("\\.");
		
		Object result = jsonObject;
		
		for(String key:keys) {
			
			if(key.endsWith("]")) {
				
				// The index is taken from the text between the first "[" and the first "]", and
				// the key is everything before the "[".
				int index = Integer.parseInt(key.substring(key.indexOf("[") + 1, key.indexOf("]")));
				key = key.substring(0, key.indexOf("["));
				
				result = ((JSONObject) result).getJSONArray(key).get(index);
				
			}
			
				else
					
					result = ((JSONObject) result).get(key);
		
		}

		return result;

	}
	
}
