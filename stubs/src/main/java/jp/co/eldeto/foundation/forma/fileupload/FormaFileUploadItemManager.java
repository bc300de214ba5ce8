/* Stand-in for the platform: attached files in public storage at forma/fileupload/<applicationId>/<insertId>/<processKey>/<itemId>/<name>. */
package jp.co.eldeto.foundation.forma.fileupload;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import jp.co.eldeto.foundation.forma.fileupload.model.FileUploadFileInfoModel;
import jp.co.eldeto.foundation.service.client.file.Storage;

public class FormaFileUploadItemManager {

	private final Path folder;

	public FormaFileUploadItemManager(String applicationId) {
		folder = Storage.path("public", "forma/fileupload/" + applicationId);
	}

	public Map<String, List<FileUploadFileInfoModel>> getFilesInfo(String insertId, String processKey) throws IOException {
		Map<String, List<FileUploadFileInfoModel>> items = new TreeMap<>();
		Path process = folder.resolve(insertId).resolve(processKey);
		if (Files.isDirectory(process)) {
			try (Stream<Path> files = Files.find(process, 2, (file, attributes) -> attributes.isRegularFile()
					&& file.getNameCount() == process.getNameCount() + 2)) {
				files.sorted().forEach(file -> items.computeIfAbsent(file.getParent().getFileName().toString(), item -> new ArrayList<>())
					.add(new FileUploadFileInfoModel(process.relativize(file).toString(), file.getFileName().toString(), null)));
			}
		}
		return items;
	}

	public FileUploadFileInfoModel getFile(String insertId, String fileId, String processKey) throws IOException {
		Path file = folder.resolve(insertId).resolve(processKey).resolve(fileId);
		return new FileUploadFileInfoModel(fileId, file.getFileName().toString(), new ByteArrayInputStream(Files.readAllBytes(file)));
	}
}
