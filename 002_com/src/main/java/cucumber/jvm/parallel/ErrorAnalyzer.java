package cucumber.jvm.parallel;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class ErrorAnalyzer {
	
	/**
	 * Add an error tag to the json report element, chosen by the content of the error message
	 */
	public static void addErrorTag(@SuppressWarnings("rawtypes") JSONObject element, String msg){
		try{
			// Checks run in this order and only the first match tags the element, so a message
			// matching several categories gets the earliest one. The non-short-circuit & still
			// evaluates msg.contains, so a null msg throws and is swallowed below.
			if (msg.contains("at com.dw.automation.pages.impl.LoginPage.doLogin")&element.containsKey("tags")){
            	 addJSONObject(element, "Login");
             }else if(msg.contains("Assert")&element.containsKey("tags")){
            	 addJSONObject(element, "Verification");
             }else if(msg.contains("TDMClient.java")&element.containsKey("tags")){
            	 addJSONObject(element, "TDM");
             }else if((msg.contains("org.openqa.selenium.NoSuchElementException")||
            		 msg.toUpperCase().contains("locator".toUpperCase())||
            		 msg.contains("org.openqa.selenium.InvalidSelectorException"))
            		 &element.containsKey("tags")){
            	 addJSONObject(element, "Locator");
             }else if(msg.toUpperCase().contains("Due to a previous error, this job has already finished".toUpperCase())&
            		 element.containsKey("tags")){
            	 addJSONObject(element, "Sauce");
             }else if(element.containsKey("tags")){
            	 addJSONObject(element, "Broken");
             }
		}catch(Exception ex){
			// tagging is best-effort; failures are ignored
		}
	}
	
	/**
	 * Append a tag json object to the element's tags, with line set to the tag count plus one
	 */
	@SuppressWarnings("unchecked")
	private static void addJSONObject(@SuppressWarnings("rawtypes") JSONObject element, String tag){
		@SuppressWarnings("rawtypes")
		JSONArray tags = (JSONArray) element.get("tags");
		@SuppressWarnings("rawtypes")
		JSONObject newTag = new JSONObject();
    	// Line numbers continue from the current count, e.g. two existing tags give line 3.
    	newTag.put("line", tags.size()+1);
    	newTag.put("name", tag);
    	tags.add(newTag);
	}
}
