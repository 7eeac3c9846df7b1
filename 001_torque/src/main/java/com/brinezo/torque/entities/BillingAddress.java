/*
 * Maps one row of the billing_address table and exposes its name, contact and address fields
 * through getters only, so nothing in this class sets them; UserPaymentInfo points at such a row
 * through BILLING_ADDRESS_ID.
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
 * The persistent class for the billing_address database table.
 * 
 */
@Entity
@Table(name = "billing_address")
public class BillingAddress implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key comes from the provider's default generation strategy when the row is first
	 * persisted; a new instance holds 0 until then.
	 */
	@Id
	@GeneratedValue
	private long id;

	@Column(name = "FIRST_NAME")
	private String firstName;

	@Column(name = "LAST_NAME")
	private String lastName;

	private String address1;

	private String address2;

	private String email;

	private String phone;

	private String city;

	private String state;

	@Column(name = "POSTAL_CODE")
	private String postalCode;

	private String country;

	/**
	 * Neither timestamp has a getter or setter in this class.
	 */
	@Column(name = "CREATED_ON")
	private Timestamp createdOn;

	@Column(name = "MODIFIED_ON")
	private Timestamp modifiedOn;

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getAddress1() {
		return address1;
	}

	public String getAddress2() {
		return address2;
	}

	public String getEmail() {
		return email;
	}

	public String getPhone() {
		return phone;
	}

	public String getCity() {
		return city;
	}

	public String getState() {
		return state;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public String getCountry() {
		return country;
	}
}
