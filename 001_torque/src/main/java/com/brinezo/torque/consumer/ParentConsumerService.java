/*
 * Static entry point that passes a JSON filter string unchanged to the shared parent service from
 * ConsumerServiceInstances and returns the Parent it finds, letting that service's exceptions
 * propagate.
 */
package com.brinezo.torque.consumer;

import com.brinezo.torque.entities.Parent;
import com.brinezo.torque.exception.TDMGeneralException;
import com.brinezo.torque.exception.TDMInvalidTableOrFieldNameException;
import com.brinezo.torque.tdm.instances.ConsumerServiceInstances;

import java.text.ParseException;

import javax.persistence.NoResultException;

public class ParentConsumerService {

	public static Parent getParentinfo(String strJSONFilter)
			throws ParseException, NoResultException, TDMInvalidTableOrFieldNameException, TDMGeneralException {
		return ConsumerServiceInstances.parentService.getParentInfo(strJSONFilter);
	}
}
