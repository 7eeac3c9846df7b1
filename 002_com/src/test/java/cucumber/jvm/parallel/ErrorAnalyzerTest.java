/*
 * Checks how ErrorAnalyzer.addErrorTag picks one tag name from the text of an error and appends
 * it, as a line and name pair, to the tags array of a json-simple report element.
 */
package cucumber.jvm.parallel;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.testng.annotations.Test;

public class ErrorAnalyzerTest {

	private static JSONObject element(String json) {
		return (JSONObject) JSONValue.parse(json);
	}

	private static String tagOf(String msg) {
		JSONObject element = element("{\"tags\":[]}");
		ErrorAnalyzer.addErrorTag(element, msg);
		return (String) ((JSONObject) ((JSONArray) element.get("tags")).get(0)).get("name");
	}

	@Test
	public void firstMatchingTagInOrderIsAdded() {
		// Rules are tried in a fixed order and the first hit wins. A message with LoginPage and
		// Assert becomes Login, AssertionError beats TDMClient.java, TDMClient.java beats locator,
		// and text matching nothing becomes Broken.
		assertEquals(tagOf("at com.dw.automation.pages.impl.LoginPage.doLogin Assert"), "Login");
		assertEquals(tagOf("java.lang.AssertionError at TDMClient.java:10"), "Verification");
		assertEquals(tagOf("failure in TDMClient.java:10 locator"), "TDM");
		assertEquals(tagOf("no element for LOCATOR id=x"), "Locator");
		assertEquals(tagOf("due to a previous error, this job has already finished"), "Sauce");
		assertEquals(tagOf("java.lang.NullPointerException"), "Broken");
	}

	@Test
	public void newTagIsNumberedAfterTheExistingOnes() {
		JSONObject element = element("{\"tags\":[{\"line\":1,\"name\":\"@smoke\"},{\"line\":1,\"name\":\"@api\"}]}");
		ErrorAnalyzer.addErrorTag(element, "boom");
		assertEquals(element.get("tags").toString(),
				"[{\"line\":1,\"name\":\"@smoke\"},{\"line\":1,\"name\":\"@api\"},{\"line\":3,\"name\":\"Broken\"}]");
	}

	@Test
	public void elementWithoutTagsIsLeftAlone() {
		// Without a tags key nothing is added, and no empty tags array is created either.
		JSONObject element = element("{\"name\":\"step\"}");
		ErrorAnalyzer.addErrorTag(element, "Assert failed");
		assertEquals(element.toJSONString(), "{\"name\":\"step\"}");
		assertFalse(element.containsKey("tags"));
	}
}
