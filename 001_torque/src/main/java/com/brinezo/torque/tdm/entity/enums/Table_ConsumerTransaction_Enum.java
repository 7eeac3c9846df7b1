package com.brinezo.torque.tdm.entity.enums;

/**
 * This is enum class which contain
 * fields of table named ConsumerTransaction
 * 
 *
 */
public enum Table_ConsumerTransaction_Enum {

	/**
	 * Along with ordinary columns, this table records which build and job produced each
	 * transaction.
	 */
	id,
	createdBy,
	createdOn,
	description,
	environment,
	locale,
	jenkinsBuild,
	jenkinsJob,
	modifiedOn,
	systemName,
	mstConsumer,
	teacherRoleDetail;
}
