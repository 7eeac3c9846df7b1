package com.brinezo.torque.tdm.populatedata.model;

/**
 * Has no fields, so the parent persona carries only its presence or absence.
 */
public class Parent {
}
