/* Stand-in for the platform: an import extension, called with an execution ID. */
package jp.co.eldeto.foundation.security;

import jp.co.eldeto.foundation.security.exception.AccessSecurityException;

public interface ExtendsImport {

	void doImport(String execId) throws AccessSecurityException;
}
