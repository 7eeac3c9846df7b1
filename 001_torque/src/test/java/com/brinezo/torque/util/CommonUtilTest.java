/*
 * Pins down how CommonUtil turns strings into numbers, booleans and a map of nested JSON objects,
 * and which TDM exception each parse failure throws.
 */
package com.brinezo.torque.util;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.expectThrows;

import com.brinezo.torque.exception.TDMDecimalParseException;
import com.brinezo.torque.exception.TDMGeneralException;
import com.brinezo.torque.exception.TDMNumericParseException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.testng.annotations.Test;

public class CommonUtilTest {

	@Test
	public void numbersAreReadOrRefusedWithTheirTdmException() throws Exception {
		assertEquals(CommonUtil.getIntValue("-12"), Integer.valueOf(-12));
		assertEquals(CommonUtil.getLongValue("9000000000"), Long.valueOf(9000000000L));
		assertEquals(CommonUtil.getDoubleValue("2.5"), 2.5);
		// 2147483648 is one above Integer.MAX_VALUE, so it must be refused rather than wrapped.
		// 1.5 is refused as a long because it has a fraction.
		expectThrows(TDMNumericParseException.class, () -> CommonUtil.getIntValue("2147483648"));
		expectThrows(TDMNumericParseException.class, () -> CommonUtil.getLongValue("1.5"));
		// Decimal failures use TDMDecimalParseException, not the numeric exception used for int
		// and long.
		expectThrows(TDMDecimalParseException.class, () -> CommonUtil.getDoubleValue("abc"));
	}

	@Test
	public void booleansAcceptOnlyTrueOrFalseInAnyCase() throws Exception {
		assertTrue(CommonUtil.getBooleanValue("TRUE"));
		assertFalse(CommonUtil.getBooleanValue("false"));
		// yes throws TDMGeneralException instead of reading as false, unlike Boolean.parseBoolean.
		expectThrows(TDMGeneralException.class, () -> CommonUtil.getBooleanValue("yes"));
	}

	@Test
	public void jsonWalkStoresObjectsAndSkipsOtherValues() {
		// Only keys whose values are JSON objects are stored: FIFTH maps to its object, and the
		// string under note is skipped.
		Map<String, JSONObject> out = CommonUtil.parseJsonObject(
				new JSONObject("{\"FIFTH\":{\"classSize\":25},\"note\":\"x\"}"), new HashMap<>());
		assertEquals(out.keySet(), Set.of("FIFTH"));
		assertEquals(out.get("FIFTH").getInt("classSize"), 25);
	}
}
