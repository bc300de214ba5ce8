/*
 * Checks the upload validation on attachments laid out in temporary public storage under
 * forma/fileupload/a/i/p/attach_fileupload_item1, which means application a, insert i, process key
 * p and that item. Each registration must either pass or throw a FormaUserProcessException whose
 * user message ends with the offending file name.
 */
package jp.co.eldeto.cookbook.im_cookbook_119455_validate_fileupload;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import jp.co.eldeto.foundation.forma.exception.FormaUserProcessException;
import jp.co.eldeto.foundation.forma.userprogram.PostProcessParameter;

public class PostProcessTest {

	@Rule
	public TemporaryFolder root = new TemporaryFolder();
	private Path item;

	@Before
	public void setUp() throws Exception {
		System.setProperty("storage.root", root.getRoot().getPath());
		item = Files.createDirectories(root.getRoot().toPath().resolve("public/forma/fileupload/a/i/p/attach_fileupload_item1"));
		// 1,048,575 bytes, one under 1 MiB, must pass, while big.bin at exactly 1,048,576 bytes
		// must be rejected.
		Files.write(item.resolve("plain.txt"), new byte[1024 * 1024 - 1]);
	}

	private void regist(String processKey) throws Exception {
		new PostProcess().regist(new PostProcessParameter("a", "i", processKey), new HashMap<>());
	}

	@Test
	public void passesPlainSmallFilesAndRegistrationsWithoutTheItem() throws Exception {
		// From .../a/i/p/attach_fileupload_item1 this resolves to .../a/i/q/other, so process q
		// has no attach_fileupload_item1, and its underscored file is expected to pass.
		Files.write(Files.createDirectories(item.resolveSibling("../q/other")).resolve("a_b.txt"), new byte[0]);
		regist("p");
		regist("q");
	}

	@Test
	public void rejectsAnUnderscoreInTheNameOrOneMegabyte() throws Exception {
		// Each file breaks only one rule: a_b.txt is tiny but has an underscore, and big.bin has
		// no underscore but is 1 MiB.
		assertRejected("a_b.txt", 1);
		assertRejected("big.bin", 1024 * 1024);
	}

	private void assertRejected(String name, int size) throws Exception {
		Path file = Files.write(item.resolve(name), new byte[size]);
		try {
			regist("p");
			fail();
		} catch (FormaUserProcessException e) {
			assertTrue(e.getUserMessage().endsWith("File name:" + name));
		}
		// Deleting the file keeps one rejection's file from being seen by the next registration.
		Files.delete(file);
	}
}
