/* Stand-in for the platform: a failure an import extension reports. */
package jp.co.eldeto.foundation.security.exception;

public class AccessSecurityException extends Exception {

	public AccessSecurityException(String message, Throwable cause) {
		super(message, cause);
	}

	public AccessSecurityException(Throwable cause) {
		super(cause);
	}
}
