/*
 * Unchecked rejection of a bad name, catchable as IllegalArgumentException.
 */
package com.brinezo.torque.exception;

public class TDMInvalidTableOrFieldNameException extends IllegalArgumentException {
	private static final long serialVersionUID = 1L;

	public TDMInvalidTableOrFieldNameException(String s) {
		super(s);
	}
}
