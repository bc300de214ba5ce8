/* Stand-in for the platform: a user program's failure, whose user message the platform shows. */
package jp.co.eldeto.foundation.forma.exception;

public class FormaUserProcessException extends Exception {

	private String userMessage;
	private boolean outputLog;

	public FormaUserProcessException(Throwable cause) {
		super(cause);
	}

	public String getUserMessage() {
		return userMessage;
	}

	public void setUserMessage(String userMessage) {
		this.userMessage = userMessage;
	}

	public void setOutputLog(boolean outputLog) {
		this.outputLog = outputLog;
	}
}
