/*
 * Scheduled job that reads the running account's tenant ID and user code, then the current job and
 * jobnet IDs, prints each to standard error on its own line, and reports success.
 */
package jp.co.eldeto.cookbook.im_cookbook_111849;

import jp.co.eldeto.foundation.context.Contexts;
import jp.co.eldeto.foundation.context.model.AccountContext;
import jp.co.eldeto.foundation.job_scheduler.Job;
import jp.co.eldeto.foundation.job_scheduler.JobResult;
import jp.co.eldeto.foundation.job_scheduler.JobSchedulerContext;
import jp.co.eldeto.foundation.job_scheduler.exception.JobExecuteException;

public class JavaJob implements Job{
	
	@Override
	public JobResult execute() throws JobExecuteException {
		
		AccountContext accountContext = Contexts.get(AccountContext.class);
		String tenantid = accountContext.getTenantId();
		System.err.println(tenantid);
		
		String userCd = accountContext.getUserCd();
		System.err.println(userCd);
		
		// The job and jobnet IDs come from the scheduler's context, separate from the account
		// context used above.
		JobSchedulerContext jobSchedulerContext = Contexts.get(JobSchedulerContext.class);
		String jobid = jobSchedulerContext.getJobDetail().getId();
		System.err.println(jobid);
		String jobnetid = jobSchedulerContext.getJobnet().getId();
		System.err.println(jobnetid);
		
		// Success is returned whenever this line is reached; a runtime exception from the lookups
		// above ends the method before any result is built.
		JobResult jobResult = JobResult.success("The job was executed successfully.");
		return jobResult;
	}
	
}
