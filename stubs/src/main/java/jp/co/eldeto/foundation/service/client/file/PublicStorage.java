/* Stand-in for the platform: a file in public storage. */
package jp.co.eldeto.foundation.service.client.file;

public class PublicStorage extends Storage {

	public PublicStorage(String path) {
		super("public", path);
	}
}
