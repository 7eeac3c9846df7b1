/*
 * Unchecked no-record signal that a NullPointerException handler also catches.
 */
package com.brinezo.torque.exception;

public class TDMNoRecordFoundException  extends NullPointerException {

	private static final long serialVersionUID = 1L;
	
	public TDMNoRecordFoundException(String msg) {
		super(msg);
	}
}
