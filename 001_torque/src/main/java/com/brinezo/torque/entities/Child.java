/*
 * Maps a row of the child table and links each child to a grade, a parent and a teacher through
 * the GRADE_ID, PARENT_ID and TEACHER_ID foreign-key columns. The class has setters only, so
 * values go in through it and are read back from the table, as the tests do with SQL.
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
 * The persistent class for the child database table.
 * 
 */
@Entity
@Table(name = "child")
public class Child implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue
	private long id;

	/**
	 * A text identifier, kept apart from the generated numeric key id.
	 */
	@Column(name = "CHILD_ID")
	private String childId;

	/**
	 * Month and year of birth are plain ints with no range check here; a new instance holds 0 for
	 * both.
	 */
	@Column(name = "BIRTH_MONTH")
	private int birthMonth;

	@Column(name = "BIRTH_YEAR")
	private int birthYear;

	@Column(name = "CREATED_ON")
	private Timestamp createdOn;

	@Column(name = "FIRST_NAME")
	private String firstName;

	/**
	 * All three links are lazy, so the related row may be loaded only when first touched, which
	 * needs an open persistence context at that point.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRADE_ID")
	private MstGrade grade;

	@Column(name = "LAST_NAME")
	private String lastName;

	@Column(name = "MODIFIED_ON")
	private Timestamp modifiedOn;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PARENT_ID")
	private Parent parent;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TEACHER_ID")
	private TeacherInfo teacherInfo;

	public void setChildId(String childId) {
		this.childId = childId;
	}

	public void setBirthMonth(int birthMonth) {
		this.birthMonth = birthMonth;
	}

	public void setBirthYear(int birthYear) {
		this.birthYear = birthYear;
	}

	public void setCreatedOn(Timestamp createdOn) {
		this.createdOn = createdOn;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setGrade(MstGrade grade) {
		this.grade = grade;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setModifiedOn(Timestamp modifiedOn) {
		this.modifiedOn = modifiedOn;
	}

	public void setParent(Parent parent) {
		this.parent = parent;
	}

	public void setTeacherInfo(TeacherInfo teacherInfo) {
		this.teacherInfo = teacherInfo;
	}
}
