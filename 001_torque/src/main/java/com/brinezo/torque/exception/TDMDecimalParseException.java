/*
 * Unchecked decimal-parse failure that callers may catch as NumberFormatException.
 */
package com.brinezo.torque.exception;

public class TDMDecimalParseException extends NumberFormatException {

	private static final long serialVersionUID = 1L;

	public TDMDecimalParseException(String msg) {
		super(msg);
	}

}
