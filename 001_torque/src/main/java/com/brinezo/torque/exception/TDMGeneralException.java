/*
 * Checked catch-all failure that carries only a message string.
 */
package com.brinezo.torque.exception;

public class TDMGeneralException extends Exception {
	private static final long serialVersionUID = 1L;

	public TDMGeneralException(String msg) {
		super(msg);
	}

}
