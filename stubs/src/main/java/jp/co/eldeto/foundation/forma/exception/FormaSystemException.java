/* Stand-in for the platform: a Forma failure of the system, such as an unreadable archive. */
package jp.co.eldeto.foundation.forma.exception;

public class FormaSystemException extends Exception {

	public FormaSystemException(Throwable cause) {
		super(cause);
	}
}
