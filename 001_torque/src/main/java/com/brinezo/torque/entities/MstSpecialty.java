/*
 * Maps the mst_specialty table with only its generated int key; no other column is mapped and the
 * class has no accessors.
 */
package com.brinezo.torque.entities;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the mst_specialty database table.
 * 
 */
@Entity
@Table(name = "mst_specialty")
public class MstSpecialty implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue
	private int id;
}
