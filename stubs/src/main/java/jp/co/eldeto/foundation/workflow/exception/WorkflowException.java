/* Stand-in for the platform: a failure of the workflow import. */
package jp.co.eldeto.foundation.workflow.exception;

public class WorkflowException extends Exception {

	public WorkflowException(String message, Throwable cause) {
		super(message, cause);
	}
}
