/*
 * Maps a row of the mst_grade master table and exposes only its int key and grade name; the two
 * timestamp columns are mapped but have no accessor.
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
 * The persistent class for the mst_grade database table.
 * 
 */
@Entity
@Table(name = "mst_grade")
public class MstGrade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * An int key, unlike the long keys of tables such as child.
	 */
	@Id
	@GeneratedValue
	private int id;

	@Column(name = "GRADE_NAME")
	private String gradeName;

	@Column(name = "CREATED_ON")
	private Timestamp createdOn;

	@Column(name = "MODIFIED_ON")
	private Timestamp modifiedOn;

	public int getId() {
		return id;
	}

	public String getGradeName() {
		return gradeName;
	}
}
