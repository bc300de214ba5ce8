/*
 * Runs the job with account and job-scheduler contexts set and standard error captured. It expects
 * the success message and the tenant, user, job ID and jobnet ID written one per line, in that
 * order.
 */
package jp.co.eldeto.cookbook.im_cookbook_111849;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Locale;

import org.junit.Test;

import jp.co.eldeto.foundation.context.Contexts;
import jp.co.eldeto.foundation.context.model.AccountContext;
import jp.co.eldeto.foundation.job_scheduler.JobSchedulerContext;

public class JavaJobTest {

	@Test
	public void printsTheIdsAndSucceeds() throws Exception {
		Contexts.put(AccountContext.class, new AccountContext("t1", "u1", Locale.JAPAN));
		Contexts.put(JobSchedulerContext.class, new JobSchedulerContext("J1", "N1"));
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream stderr = System.err;
		System.setErr(new PrintStream(err, true));
		try {
			assertEquals("The job was executed successfully.", new JavaJob().execute().getMessage());
		} finally {
			// Restoring in finally keeps stderr usable when the assertion inside fails.
			System.setErr(stderr);
		}
		assertEquals(String.format("t1%nu1%nJ1%nN1%n"), err.toString());
	}
}
