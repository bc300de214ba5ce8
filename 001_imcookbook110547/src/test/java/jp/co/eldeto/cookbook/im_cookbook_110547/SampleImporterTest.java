/*
 * Runs the importer end to end against a temporary storage root. The workflow XML and four Forma
 * archives are copied from the project's storage/system tree into the temporary system area, and
 * doImport runs with standard output captured. The test then compares the printed import lines,
 * the XML copied into the execution's data folder, and the absence of the temporary folder. The
 * other cases expect malformed XML to surface as an AccessSecurityException caused by
 * WorkflowException, and a missing archive to fail.
 */
package jp.co.eldeto.cookbook.im_cookbook_110547;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import jp.co.eldeto.foundation.context.Contexts;
import jp.co.eldeto.foundation.context.model.AccountContext;
import jp.co.eldeto.foundation.security.exception.AccessSecurityException;
import jp.co.eldeto.foundation.workflow.exception.WorkflowException;

public class SampleImporterTest {

	/**
	 * The same relative folder serves as the copy source under the project's storage/system and as
	 * the target under the temporary system area.
	 */
	private static final String DIR = "products/import/basic/im_cookbook_110547/";
	private static final String XML = "im_cookbook_110547_workflow.xml";

	@Rule
	public TemporaryFolder root = new TemporaryFolder();
	private Path system;

	@Before
	public void setUp() throws Exception {
		// Storage.path reads this property on each call, so every path built after this point
		// lands inside the temporary folder.
		System.setProperty("storage.root", root.getRoot().getPath());
		system = Files.createDirectories(root.getRoot().toPath().resolve("system/" + DIR));
		// User u1 appears in each archive line, and Locale.JAPAN prints as ja_JP in the workflow
		// lines.
		Contexts.put(AccountContext.class, new AccountContext("t1", "u1", Locale.JAPAN));
	}

	private void ship(String name) throws Exception {
		// The source path is relative to the working directory, and Files.copy refuses an existing
		// target, which is fine because each test gets a fresh folder.
		Files.copy(Path.of("storage/system/" + DIR + name), system.resolve(name));
	}

	@Test
	public void importsTheWorkflowPartsThenTheFourArchives() throws Exception {
		String expected = "";
		ship(XML);
		for (int i = 1; i <= 4; i++) {
			ship("im_cookbook_110547_forma" + i + ".zip");
			// %n stays literal until String.format expands it, so the expected separators match
			// println on any OS. Each archive i is expected to list one entry, application<i>.txt.
			expected += "Imported application" + i + ".txt as u1%n";
		}
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			new SampleImporter().doImport("app1");
		} finally {
			// Restoring in finally keeps later output visible even when doImport throws.
			System.setOut(stdout);
		}
		// Parts are numbered by a running index and named by element, so the XML's root must hold
		// contents, route and flow in that order, all printed before the archives.
		assertEquals(String.format("Imported contents 0_contents.xml (ja_JP)%n"
			+ "Imported route 1_route.xml (ja_JP)%nImported flow 2_flow.xml (ja_JP)%n" + expected), out.toString());
		Path data = root.getRoot().toPath().resolve("public/im_workflow/data/app1");
		// import_export under public/im_workflow/data/app1 is where WorkflowImportUtil reads the
		// XML for execId app1.
		assertArrayEquals(Files.readAllBytes(system.resolve(XML)), Files.readAllBytes(data.resolve("import_export/" + XML)));
		assertFalse(Files.exists(data.resolve("temporary")));
	}

	@Test
	public void unreadableWorkflowStopsBeforeTheArchives() throws Exception {
		// An unclosed root element makes parsing fail.
		Files.write(system.resolve(XML), "<workflow>".getBytes());
		try {
			new SampleImporter().doImport("app1");
			fail();
		} catch (AccessSecurityException e) {
			// No archive is shipped here, so this cause check is what tells a workflow failure
			// apart from a missing-archive failure.
			assertTrue(e.getCause() instanceof WorkflowException);
		}
	}

	@Test(expected = AccessSecurityException.class)
	public void missingArchiveFails() throws Exception {
		ship(XML);
		new SampleImporter().doImport("app1");
	}
}
