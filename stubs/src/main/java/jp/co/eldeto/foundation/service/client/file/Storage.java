/* Stand-in for the platform: a file in an area (system or public) of the folder that the property storage.root names. */
package jp.co.eldeto.foundation.service.client.file;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public abstract class Storage {

	private final Path file;

	protected Storage(String area, String path) {
		file = path(area, path);
	}

	public static Path path(String area, String path) {
		return Paths.get(System.getProperty("storage.root", "storage"), area, path);
	}

	public boolean isFile() {
		return Files.isRegularFile(file);
	}

	public boolean isDirectory() {
		return Files.isDirectory(file);
	}

	public void makeDirectories() throws IOException {
		Files.createDirectories(file);
	}

	public byte[] load() throws IOException {
		return Files.readAllBytes(file);
	}

	public void save(byte[] data) throws IOException {
		Files.write(file, data);
	}

	public InputStream open() throws IOException {
		return Files.newInputStream(file);
	}
}
