/*
 * Empty model class with no fields or behavior of its own.
 */
package com.brinezo.torque.tdm.populatedata.model;

public class Addresses {
}
