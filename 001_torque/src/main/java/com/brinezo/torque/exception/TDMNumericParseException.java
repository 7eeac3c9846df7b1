/*
 * Unchecked numeric-parse failure, catchable wherever NumberFormatException is handled.
 */
package com.brinezo.torque.exception;

public class TDMNumericParseException extends NumberFormatException {

	private static final long serialVersionUID = 1L;

	public TDMNumericParseException(String msg) {
		super(msg);
	}

}
