/*
 * Maps the sps_state_city_zip table with only a generated long key named spsid, mapped to the
 * default column of that name; no accessors are provided.
 */
package com.brinezo.torque.entities;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the sps_state_city_zip database table.
 * 
 */
@Entity
@Table(name = "sps_state_city_zip")
public class SpsStateCityZip implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue
	private long spsid;
}
