/*
 * Maps a row of the user_payment_info table, which joins one payment_info row and one
 * billing_address row to an owner that may be a teacher or a parent. Every link and the primary
 * flag have a getter and a setter, while the two timestamps can only be set. The tests find these
 * rows by TEACHER_ID or PARENT_ID.
 */
package com.brinezo.torque.entities;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * The persistent class for the user_payment_info database table.
 * 
 */
@Entity
@Table(name = "user_payment_info")
public class UserPaymentInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue
	private long id;

	/**
	 * The teacher and parent links are separate columns; the tests look rows up by one of them at
	 * a time.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TEACHER_ID")
	private TeacherInfo teacherInfo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PARENT_ID")
	private Parent parent;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PAYMENT_INFO_ID")
	private PaymentInfo paymentInfo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "BILLING_ADDRESS_ID")
	private BillingAddress billingAddress;

	/**
	 * A byte used as a flag, 0 until set; the tests expect 1 on a new teacher's first card and 0
	 * on the others, and 0 on a new parent's single card.
	 */
	@Column(name = "IS_PRIMARY_PAYMENT_INFO")
	private byte isPrimaryPaymentInfo;

	@Column(name = "CREATED_ON")
	private Timestamp createdOn;

	@Column(name = "MODIFIED_ON")
	private Timestamp modifiedOn;

	public TeacherInfo getTeacherInfo() {
		return teacherInfo;
	}

	public void setTeacherInfo(TeacherInfo teacherInfo) {
		this.teacherInfo = teacherInfo;
	}

	public Parent getParent() {
		return parent;
	}

	public void setParent(Parent parent) {
		this.parent = parent;
	}

	public PaymentInfo getPaymentInfo() {
		return paymentInfo;
	}

	public void setPaymentInfo(PaymentInfo paymentInfo) {
		this.paymentInfo = paymentInfo;
	}

	public BillingAddress getBillingAddress() {
		return billingAddress;
	}

	public void setBillingAddress(BillingAddress billingAddress) {
		this.billingAddress = billingAddress;
	}

	public byte getIsPrimaryPaymentInfo() {
		return isPrimaryPaymentInfo;
	}

	public void setIsPrimaryPaymentInfo(byte isPrimaryPaymentInfo) {
		this.isPrimaryPaymentInfo = isPrimaryPaymentInfo;
	}

	public void setCreatedOn(Timestamp createdOn) {
		this.createdOn = createdOn;
	}

	public void setModifiedOn(Timestamp modifiedOn) {
		this.modifiedOn = modifiedOn;
	}
}
