/* Stand-in for the platform: a job that the job scheduler runs. */
package jp.co.eldeto.foundation.job_scheduler;

import jp.co.eldeto.foundation.job_scheduler.exception.JobExecuteException;

public interface Job {

	JobResult execute() throws JobExecuteException;
}
