/*
 * Checked parse failure carrying a message and the offset where parsing stopped.
 */
package com.brinezo.torque.exception;

import java.text.ParseException;

public class TDMDataParseException extends ParseException {
	private static final long serialVersionUID = 1L;

	public TDMDataParseException(String s, int errorOffset) {
		super(s, errorOffset);
	}

}
