/*
 * Runs CreateTeacherJob once through a real Quartz scheduler, then polls the database until the
 * teacher count leaves its reset value of 1. It polls at most 60 times, half a second apart, so
 * about 30 seconds.
 */
package com.brinezo.torque.tdm.scheduler.jobs;

import static org.testng.Assert.assertEquals;

import com.brinezo.torque.TdmTestEnvironment;

import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SimpleTrigger;
import org.quartz.impl.StdSchedulerFactory;
import org.testng.annotations.Test;

public class CreateTeacherJobTest {

	@Test
	public void quartzRunOfTheJobCreatesATeacherWithItsRole() throws Exception {
		TdmTestEnvironment.startUserService();
		TdmTestEnvironment.reset();
		Scheduler scheduler = new StdSchedulerFactory().getScheduler();
		scheduler.start();
		scheduler.scheduleJob(new JobDetail("create teacher once", null, CreateTeacherJob.class),
				new SimpleTrigger("fire once", (String) null));
		long teachers = 1;
		for (int i = 0; i < 60 && teachers == 1; i++) {
			Thread.sleep(500);
			teachers = (Long) TdmTestEnvironment.value("SELECT COUNT(*) FROM teacher_info");
		}
		// shutdown(true) waits for the running job to finish before the role row is counted.
		scheduler.shutdown(true);
		assertEquals(teachers, 2L);
		assertEquals(TdmTestEnvironment.value("SELECT COUNT(*) FROM teacher_role_detail WHERE TEACHER_ID ="
				+ " (SELECT MAX(id) FROM teacher_info)"), 1L);
	}
}
