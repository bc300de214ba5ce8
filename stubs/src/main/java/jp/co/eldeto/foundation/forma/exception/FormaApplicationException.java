/* Stand-in for the platform: a Forma failure of the application's data. */
package jp.co.eldeto.foundation.forma.exception;

public class FormaApplicationException extends Exception {

	public FormaApplicationException(String message) {
		super(message);
	}
}
