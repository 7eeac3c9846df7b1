/*
 * Maps one row of the school table for JPA, with columns named explicitly except where default
 * mapping takes the field name. A school points to one SpsStateCityZip row through the
 * SPS_STATE_CITY_ZIP_ID foreign key it owns. It lists its TeacherInfo rows through the school
 * field on that side, and both associations are loaded lazily. The in-use flag and used count are
 * plain values with no logic here.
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
 * The persistent class for the school database table.
 * 
 */
@Entity
@Table(name = "school")
public class School implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue
	private long id;

	@Column(name = "CREATED_ON")
	private Timestamp createdOn;

	/**
	 * Byte flag in the same form as the in-use fields that the services set with CommonUtil
	 * constants; nothing in this class changes it.
	 */
	@Column(name = "IN_USE")
	private byte inUse;

	@Column(name = "LAST_JENKINSJOB")
	private String lastJenkinsjob;

	@Column(name = "LAST_SYSTEM_NAME")
	private String lastSystemName;

	private String lastjenkinsbuild;

	@Column(name = "MODIFIED_ON")
	private Timestamp modifiedOn;

	private String name;

	@Column(name = "PHONE_NUMBER")
	private String phoneNumber;

	@Column(name = "PROJECT_USED_LAST")
	private String projectUsedLast;

	@Column(name = "STREET_ADDRESS")
	private String streetAddress;

	private String type;

	/**
	 * Stored as an int; setUsedCount replaces the value, so any counting must read, add and write
	 * back, for example turning 4 into 5.
	 */
	@Column(name = "USED_COUNT")
	private int usedCount;

	/**
	 * A string column separate from the generated numeric id; the two are not kept in step here.
	 */
	@Column(name = "SCHOOL_ID")
	private String schoolId;

	// bi-directional many-to-one association to SpsStateCityZip
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SPS_STATE_CITY_ZIP_ID")
	private SpsStateCityZip spsStateCityZip;

	// bi-directional one-to-many association to TeacherInfo
	@OneToMany(mappedBy = "school", fetch = FetchType.LAZY)
	private List<TeacherInfo> teacherInfos;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Timestamp getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Timestamp createdOn) {
		this.createdOn = createdOn;
	}

	public byte getInUse() {
		return inUse;
	}

	public void setInUse(byte inUse) {
		this.inUse = inUse;
	}

	public String getLastJenkinsjob() {
		return lastJenkinsjob;
	}

	public void setLastJenkinsjob(String lastJenkinsjob) {
		this.lastJenkinsjob = lastJenkinsjob;
	}

	public String getLastSystemName() {
		return lastSystemName;
	}

	public void setLastSystemName(String lastSystemName) {
		this.lastSystemName = lastSystemName;
	}

	public String getLastjenkinsbuild() {
		return lastjenkinsbuild;
	}

	public void setLastjenkinsbuild(String lastjenkinsbuild) {
		this.lastjenkinsbuild = lastjenkinsbuild;
	}

	public Timestamp getModifiedOn() {
		return modifiedOn;
	}

	public void setModifiedOn(Timestamp modifiedOn) {
		this.modifiedOn = modifiedOn;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getProjectUsedLast() {
		return projectUsedLast;
	}

	public void setProjectUsedLast(String projectUsedLast) {
		this.projectUsedLast = projectUsedLast;
	}

	public String getStreetAddress() {
		return streetAddress;
	}

	public void setStreetAddress(String streetAddress) {
		this.streetAddress = streetAddress;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getUsedCount() {
		return usedCount;
	}

	public void setUsedCount(int usedCount) {
		this.usedCount = usedCount;
	}

	public String getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	/**
	 * This side owns the join column, so setting a different SpsStateCityZip here is what changes
	 * the stored foreign key.
	 */
	public SpsStateCityZip getSpsStateCityZip() {
		return spsStateCityZip;
	}

	public void setSpsStateCityZip(SpsStateCityZip spsStateCityZip) {
		this.spsStateCityZip = spsStateCityZip;
	}

	/**
	 * Mapped by the school field of TeacherInfo, so changing this list alone writes nothing; the
	 * link is saved from the TeacherInfo side.
	 */
	public List<TeacherInfo> getTeacherInfos() {
		return teacherInfos;
	}

	public void setTeacherInfos(List<TeacherInfo> teacherInfos) {
		this.teacherInfos = teacherInfos;
	}

}
