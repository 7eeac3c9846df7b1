/*
 * Checked date-parse failure, keeping a message and the failing offset from ParseException.
 */
package com.brinezo.torque.exception;

import java.text.ParseException;

public class TDMDateParseException extends ParseException {
	private static final long serialVersionUID = 1L;

	public TDMDateParseException(String s, int errorOffset) {
		super(s, errorOffset);
	}
}
