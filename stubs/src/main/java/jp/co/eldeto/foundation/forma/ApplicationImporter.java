/* Stand-in for the platform: imports a Forma application archive by listing its zip entries. */
package jp.co.eldeto.foundation.forma;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import jp.co.eldeto.foundation.forma.exception.FormaApplicationException;
import jp.co.eldeto.foundation.forma.exception.FormaSystemException;

public class ApplicationImporter {

	private final String userCd;

	public ApplicationImporter(String userCd) {
		this.userCd = userCd;
	}

	/** The stand-in ignores the two options. */
	public void importFile(InputStream archive, boolean option1, boolean option2)
		throws FormaSystemException, FormaApplicationException {
		int entries = 0;
		try (ZipInputStream zip = new ZipInputStream(archive)) {
			for (ZipEntry entry; (entry = zip.getNextEntry()) != null; entries++) {
				System.out.println("Imported " + entry.getName() + " as " + userCd);
			}
		} catch (IOException e) {
			throw new FormaSystemException(e);
		}
		if (entries == 0) {
			throw new FormaApplicationException("The archive has no entries.");
		}
	}
}
