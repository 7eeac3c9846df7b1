package com.brinezo.torque.tdm.scheduler.jobs;

import com.brinezo.torque.tdm.populatedata.PopulateTeacherData;
import com.brinezo.torque.tdm.request.model.PopulateTeacherDataRequest;
import com.brinezo.torque.util.GSONUtil;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * Quartz job that creates one teacher, with no credit cards, each time it fires.
 */
public class CreateTeacherJob implements Job {

	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		// Any failure is wrapped in JobExecutionException, the one checked exception Quartz's
		// execute declares, so the run is reported as failed.
		try {
			PopulateTeacherData.createTeacherWithCredicardInfo(GSONUtil.getStringJSON(new PopulateTeacherDataRequest()));
		} catch (Exception e) {
			throw new JobExecutionException(e);
		}
	}
}
