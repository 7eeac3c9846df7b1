/*
 * Groups the consumer, educator and parent persona objects for TeacherInfoModel; each field starts
 * null and is set on its own, so any mix of personas may be present.
 */
package com.brinezo.torque.tdm.populatedata.model;

public class Personas {

	private Consumer consumer;
	private Educator educator;
	private Parent parent;

	public Consumer getConsumer() {
		return consumer;
	}

	public void setConsumer(Consumer consumer) {
		this.consumer = consumer;
	}

	public Educator getEducator() {
		return educator;
	}

	public void setEducator(Educator educator) {
		this.educator = educator;
	}

	public Parent getParent() {
		return parent;
	}

	public void setParent(Parent parent) {
		this.parent = parent;
	}
}
