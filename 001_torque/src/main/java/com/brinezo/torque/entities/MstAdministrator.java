/*
 * Maps the mst_administrator table with just its generated int key; no other column and no
 * accessor is mapped here.
 */
package com.brinezo.torque.entities;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the mst_administrator database table.
 * 
 */
@Entity
@Table(name = "mst_administrator")
public class MstAdministrator implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue
	private int id;
}
