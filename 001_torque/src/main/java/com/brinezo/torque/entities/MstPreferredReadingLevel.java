/*
 * Maps a row of the mst_preferred_reading_level master table with a name, a description and create
 * and modify timestamps, and no accessors. The teacher test expects each new teacher to point at
 * row 1 through PREFERRED_READING_LEVEL_ID.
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
 * The persistent class for the mst_preferred_reading_level database table.
 * 
 */
@Entity
@Table(name = "mst_preferred_reading_level")
public class MstPreferredReadingLevel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue
	private int id;

	private String description;

	private String name;

	@Column(name = "CREATED_ON")
	private Timestamp createdOn;

	@Column(name = "MODIFIED_ON")
	private Timestamp modifiedOn;
}
