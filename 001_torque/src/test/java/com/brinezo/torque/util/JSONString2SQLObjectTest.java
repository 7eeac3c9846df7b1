/*
 * Feeds JSON search objects to JSONString2SQLObject and checks the SQL condition text it builds.
 * Entries are joined by AND and booleans are upper-cased, while $gt, $lt, $gte and $lte become
 * operators on the parent key. Keys with spaces, arrays and nulls are refused with
 * JsonParseException.
 */
package com.brinezo.torque.util;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertNull;
import static org.testng.Assert.expectThrows;

import com.google.gson.JsonParseException;

import org.testng.annotations.Test;

public class JSONString2SQLObjectTest {

	private String parse(String json) {
		return new JSONString2SQLObject().parse(json).getSearchCondition();
	}

	@Test
	public void plainValuesAreJoinedWithAndAndStringsQuoted() {
		// O'Neil becomes 'O''Neil', the SQL way to write a quote inside a string literal.
		assertEquals(parse("{\"searchCondition\":{\"name\":\"O'Neil\",\"age\":7,\"active\":true}}"),
				"name='O''Neil' AND age=7 AND active=TRUE");
	}

	@Test
	public void nestedComparisonsUseTheParentKey() {
		// The string "9" under $lte stays quoted while 1.5 is written bare, so the value's type,
		// not the operator, decides the quoting.
		assertEquals(parse("{\"searchCondition\":{\"age\":{\"$gt\":5,\"$lt\":10},\"size\":{\"$gte\":1.5,\"$lte\":\"9\"}}}"),
				"age>5 AND age<10 AND size>=1.5 AND size<='9'");
	}

	@Test
	public void noSearchConditionLeavesItNull() {
		// Without a searchCondition key the result is null, not an empty string.
		assertNull(parse("{\"orderList\":\"name\"}"));
	}

	@Test
	public void keysThatAreNoPlainNamesAndArrayOrNullValuesAreRefused() {
		expectThrows(JsonParseException.class, () -> parse("{\"searchCondition\":{\"first name\":\"Ann\"}}"));
		expectThrows(JsonParseException.class, () -> parse("{\"searchCondition\":{\"grade\":[1,2]}}"));
		expectThrows(JsonParseException.class, () -> parse("{\"searchCondition\":{\"age\":{\"$gt\":null}}}"));
	}
}
