/*
 * Empty model class, held as the consumer entry of Personas.
 */
package com.brinezo.torque.tdm.populatedata.model;

public class Consumer {
}
