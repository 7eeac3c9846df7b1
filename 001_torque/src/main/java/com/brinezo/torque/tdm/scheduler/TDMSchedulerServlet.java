package com.brinezo.torque.tdm.scheduler;

import com.brinezo.torque.tdm.scheduler.jobs.CreateTeacherJob;

import java.io.IOException;
import java.text.ParseException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.quartz.CronTrigger;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.impl.StdSchedulerFactory;

/**
 * Has no request handling; its only work is scheduling the teacher job in init.
 */
public class TDMSchedulerServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	private Scheduler scheduler;

	// Starts the scheduler when the servlet is initialized.
	@Override
	public void init(ServletConfig config) throws ServletException {
		// Scheduler failures are printed and swallowed, so the servlet still starts without the
		// job.
		try {
			System.out.println("##### inside init ####");
			
			// creating job detail for create teacher
			JobDetail createTeacherJD = new JobDetail();
			createTeacherJD.setName("create Teacher Job");
			createTeacherJD.setJobClass(CreateTeacherJob.class);
			
			// creating cronjob trigger for create teacher
			CronTrigger createTeacherTrigger = new CronTrigger();
			createTeacherTrigger.setName("create Teacher Trigger");
			try {
				// Fires at second 0 and 30 of every minute, i.e. every 30 seconds. If parsing
				// fails the trigger has no expression and scheduleJob below throws.
				createTeacherTrigger.setCronExpression("0/30 * * * * ?");
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			scheduler = new StdSchedulerFactory().getScheduler();
			// Each init builds a scheduler from the default factory; a second init reusing the
			// same job name would fail to schedule.
			scheduler.start();
			
			// attaching created cron job trigger to createTeacherJD job
			scheduler.scheduleJob(createTeacherJD, createTeacherTrigger);
			
		} catch (SchedulerException e) {
			e.printStackTrace();
		}
	}
  
	// Stops the scheduler when the servlet is taken out of service, after a running job ends.
	@Override
	public void destroy() {
		try {
			if (scheduler != null) {
				scheduler.shutdown(true);
			}
		} catch (SchedulerException e) {
			e.printStackTrace();
		}
	}

	public TDMSchedulerServlet() {
        super();
    }
    
    @Override
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {

    }
    
    @Override
	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		
    }
}
