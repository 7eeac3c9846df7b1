/*
 * Checks that EndPointURLs.createURL reads the url and authorization settings for every
 * EnvironmentEnum value. COMMON uses the dw prefix and the others use their lower-case name, and
 * null falls back to COMMON.
 */
package com.brinezo.torque.util;

import static org.testng.Assert.assertEquals;

import com.brinezo.torque.tdm.request.model.EnvironmentEnum;

import java.util.Map;

import org.testng.annotations.Test;

public class EndPointURLsTest {

	@Test
	public void eachEnvironmentReadsItsOwnSettings() {
		for (EnvironmentEnum environment : EnvironmentEnum.values()) {
			String prefix = environment == EnvironmentEnum.COMMON ? "dw" : environment.toString().toLowerCase();
			Map<String, String> urlMap = EndPointURLs.createURL(environment);
			assertEquals(urlMap.get(EndPointURLEnum.url.toString()), "http://localhost:8089/" + prefix + "/api");
			assertEquals(urlMap.get(EndPointURLEnum.authorizationHeaderValue.toString()), "Bearer local-stand-in");
		}
		assertEquals(EndPointURLs.createURL(null), EndPointURLs.createURL(EnvironmentEnum.COMMON));
	}
}
