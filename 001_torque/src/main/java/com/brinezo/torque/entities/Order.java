/*
 * Maps a row of the orders table with its generated long key and a lazy many-to-one link to the
 * teacher through TEACHER_ID. The explicit table name avoids ORDER, a reserved word in SQL, which
 * the entity name would otherwise map to.
 */
package com.brinezo.torque.entities;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * The persistent class for the orders database table.
 * 
 */
@Entity
@Table(name = "orders")
public class Order implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue
	private long id;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TEACHER_ID")
	private TeacherInfo teacherInfo;
}
