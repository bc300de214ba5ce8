/* Stand-in for the platform: what a job reports when it ends. */
package jp.co.eldeto.foundation.job_scheduler;

public class JobResult {

	private final String message;

	private JobResult(String message) {
		this.message = message;
	}

	public static JobResult success(String message) {
		return new JobResult(message);
	}

	public String getMessage() {
		return message;
	}
}
