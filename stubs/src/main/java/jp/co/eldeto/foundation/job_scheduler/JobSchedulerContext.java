/* Stand-in for the platform: the job and jobnet that the job scheduler runs now. */
package jp.co.eldeto.foundation.job_scheduler;

public class JobSchedulerContext {

	private final Identified jobDetail;
	private final Identified jobnet;

	public JobSchedulerContext(String jobId, String jobnetId) {
		jobDetail = new Identified(jobId);
		jobnet = new Identified(jobnetId);
	}

	public Identified getJobDetail() {
		return jobDetail;
	}

	public Identified getJobnet() {
		return jobnet;
	}

	public static class Identified {

		private final String id;

		Identified(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}
}
