/* Stand-in for the platform: a file in system storage. */
package jp.co.eldeto.foundation.service.client.file;

public class SystemStorage extends Storage {

	public SystemStorage(String path) {
		super("system", path);
	}
}
