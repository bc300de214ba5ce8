/* Stand-in for the platform: a job's failure. */
package jp.co.eldeto.foundation.job_scheduler.exception;

public class JobExecuteException extends Exception {
}
