/*
 * Maps one row of the teacher_role_detail table to an entity with plain column fields and lazy
 * links to the teacher, administrator, grade, specialty and consumer transaction rows it relates
 * to. The persistence provider fills the id and loads linked rows on first access; everything else
 * passes through getters and setters.
 */
package com.brinezo.torque.entities;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * The persistent class for the teacher_role_detail database table.
 * 
 */
@Entity
@Table(name = "teacher_role_detail")
public class TeacherRoleDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The provider assigns this under its default AUTO strategy, so a new instance holds 0 until
	 * persisted.
	 */
	@Id
	@GeneratedValue
	private int id;

	/**
	 * No callback in this class fills the timestamps, so whoever saves the entity must set them.
	 */
	@Column(name = "CREATED_ON")
	private Timestamp createdOn;

	@Column(name = "MODIFIED_ON")
	private Timestamp modifiedOn;

	@Column(name = "NO_OF_STUDENT")
	private int noOfStudent;

	@Column(name = "TEACH_IN_CLASSROOM")
	private byte teachInClassroom;

	// bi-directional many-to-one association to ConsumerTransaction
	@OneToMany(mappedBy = "teacherRoleDetail", fetch = FetchType.LAZY)
	private List<ConsumerTransaction> consumerTransactions;

	// bi-directional many-to-one association to TeacherInfo
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TEACHER_ID")
	private TeacherInfo teacherInfo;

	/**
	 * This side owns its foreign key, so setting it changes ADMINISTRATOR_ID when saved.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ADMINISTRATOR_ID")
	private MstAdministrator mstAdministrator;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRADE_ID")
	private MstGrade mstGrade;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SPECIALTY_ID")
	private MstSpecialty mstSpecialty;

	/**
	 * The persistence provider needs this no-argument constructor to build instances from rows.
	 */
	public TeacherRoleDetail() {
	}

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Timestamp getCreatedOn() {
		return this.createdOn;
	}

	public void setCreatedOn(Timestamp createdOn) {
		this.createdOn = createdOn;
	}

	public Timestamp getModifiedOn() {
		return this.modifiedOn;
	}

	public void setModifiedOn(Timestamp modifiedOn) {
		this.modifiedOn = modifiedOn;
	}

	public int getNoOfStudent() {
		return this.noOfStudent;
	}

	public void setNoOfStudent(int noOfStudent) {
		this.noOfStudent = noOfStudent;
	}

	public byte getTeachInClassroom() {
		return this.teachInClassroom;
	}

	public void setTeachInClassroom(byte teachInClassroom) {
		this.teachInClassroom = teachInClassroom;
	}

	public List<ConsumerTransaction> getConsumerTransactions() {
		return this.consumerTransactions;
	}

	/**
	 * This is the inverse side named by mappedBy, so replacing the list writes nothing; each
	 * ConsumerTransaction's own teacherRoleDetail field decides the stored key.
	 */
	public void setConsumerTransactions(List<ConsumerTransaction> consumerTransactions) {
		this.consumerTransactions = consumerTransactions;
	}

	/**
	 * Loaded lazily, so reading its fields may need an open persistence context.
	 */
	public TeacherInfo getTeacherInfo() {
		return this.teacherInfo;
	}

	public void setTeacherInfo(TeacherInfo teacherInfo) {
		this.teacherInfo = teacherInfo;
	}

	public MstAdministrator getMstAdministrator() {
		return this.mstAdministrator;
	}

	public void setMstAdministrator(MstAdministrator mstAdministrator) {
		this.mstAdministrator = mstAdministrator;
	}

	public MstGrade getMstGrade() {
		return this.mstGrade;
	}

	public void setMstGrade(MstGrade mstGrade) {
		this.mstGrade = mstGrade;
	}

	public MstSpecialty getMstSpecialty() {
		return this.mstSpecialty;
	}

	public void setMstSpecialty(MstSpecialty mstSpecialty) {
		this.mstSpecialty = mstSpecialty;
	}

}
