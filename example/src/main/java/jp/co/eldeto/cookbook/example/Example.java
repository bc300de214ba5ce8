/* Does the platform's part: sets the account from the properties tenant, user and locale, and starts a plug-in. */
package jp.co.eldeto.cookbook.example;

import java.util.HashMap;
import java.util.Locale;

import jp.co.eldeto.cookbook.im_cookbook_110547.SampleImporter;
import jp.co.eldeto.cookbook.im_cookbook_111849.JavaJob;
import jp.co.eldeto.cookbook.im_cookbook_119455_validate_fileupload.PostProcess;
import jp.co.eldeto.foundation.context.Contexts;
import jp.co.eldeto.foundation.context.model.AccountContext;
import jp.co.eldeto.foundation.forma.exception.FormaUserProcessException;
import jp.co.eldeto.foundation.forma.userprogram.PostProcessParameter;
import jp.co.eldeto.foundation.job_scheduler.JobSchedulerContext;
import jp.co.eldeto.foundation.security.exception.AccessSecurityException;

public class Example {

	/**
	 * The first argument picks the command, and each command needs an exact argument count.
	 * Otherwise main prints usage and exits with 2. Failures reported as AccessSecurityException
	 * or FormaUserProcessException print a message and exit with 1, while other exceptions leave
	 * main.
	 */
	public static void main(String[] args) throws Exception {
		// The defaults are tenant default, user admin and locale ja-JP. The locale property takes
		// a hyphenated language tag.
		Contexts.put(AccountContext.class, new AccountContext(System.getProperty("tenant", "default"),
			System.getProperty("user", "admin"), Locale.forLanguageTag(System.getProperty("locale", "ja-JP"))));
		// An empty command sends a call without arguments to the usage branch instead of failing
		// on args[0].
		String command = args.length > 0 ? args[0] : "";
		try {
			if (command.equals("import") && args.length == 2) {
				new SampleImporter().doImport(args[1]);
			} else if (command.equals("job") && args.length == 3) {
				// The context is stored before execute so the job can read the job and jobnet IDs,
				// for example from "job J1 N1".
				Contexts.put(JobSchedulerContext.class, new JobSchedulerContext(args[1], args[2]));
				System.out.println(new JavaJob().execute().getMessage());
			} else if (command.equals("validate") && args.length == 4) {
				new PostProcess().regist(new PostProcessParameter(args[1], args[2], args[3]), new HashMap<>());
				// This line is reached only when regist returns without throwing.
				System.out.println("The attached files passed.");
			} else {
				System.err.println("usage: import EXEC_ID | job JOB_ID JOBNET_ID | validate APPLICATION_ID INSERT_ID PROCESS_KEY");
				System.exit(2);
			}
		} catch (AccessSecurityException | FormaUserProcessException e) {
			// A validation failure shows its user message, while an import failure shows the
			// exception message.
			System.err.println(e instanceof FormaUserProcessException ? ((FormaUserProcessException) e).getUserMessage() : e.getMessage());
			System.exit(1);
		}
	}
}
