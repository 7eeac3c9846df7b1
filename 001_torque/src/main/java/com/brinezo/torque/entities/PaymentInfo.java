/*
 * Maps a row of the payment_info table holding one card's name, number, expiration and security
 * code, with getters only; UserPaymentInfo joins such a row to its owner and a billing address.
 */
package com.brinezo.torque.entities;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the payment_info database table.
 * 
 */
@Entity
@Table(name = "payment_info")
public class PaymentInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue
	private long id;

	@Column(name = "CARD_NAME")
	private String cardName;

	/**
	 * Card number and security code are kept as text, which preserves any leading zeros.
	 */
	@Column(name = "CARD_NUMBER")
	private String cardNumber;

	/**
	 * Expiration month and year are plain ints; a new instance holds 0 for both until a row is
	 * loaded.
	 */
	@Column(name = "EXPIRATION_MONTH")
	private int expirationMonth;

	@Column(name = "EXPIRATION_YEAR")
	private int expirationYear;

	@Column(name = "SECURITY_CODE")
	private String securityCode;

	@Column(name = "CREATED_ON")
	private Timestamp createdOn;

	@Column(name = "MODIFIED_ON")
	private Timestamp modifiedOn;

	public String getCardName() {
		return cardName;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public int getExpirationMonth() {
		return expirationMonth;
	}

	public int getExpirationYear() {
		return expirationYear;
	}

	public String getSecurityCode() {
		return securityCode;
	}
}
