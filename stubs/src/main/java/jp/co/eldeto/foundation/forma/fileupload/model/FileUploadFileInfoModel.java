/* Stand-in for the platform: one file attached to a registration; its data only when fetched by ID. */
package jp.co.eldeto.foundation.forma.fileupload.model;

import java.io.InputStream;

public class FileUploadFileInfoModel {

	private final String fileId;
	private final String fileName;
	private final InputStream file;

	public FileUploadFileInfoModel(String fileId, String fileName, InputStream file) {
		this.fileId = fileId;
		this.fileName = fileName;
		this.file = file;
	}

	public String getFileId() {
		return fileId;
	}

	public String getFileName() {
		return fileName;
	}

	public InputStream getFile() {
		return file;
	}
}
