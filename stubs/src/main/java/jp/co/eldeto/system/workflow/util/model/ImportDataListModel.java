/* Stand-in for the platform: one expanded part of a workflow import file. */
package jp.co.eldeto.system.workflow.util.model;

public class ImportDataListModel {

	private final String dataType;
	private final String fileName;

	public ImportDataListModel(String dataType, String fileName) {
		this.dataType = dataType;
		this.fileName = fileName;
	}

	public String getDataType() {
		return dataType;
	}

	public String getFileName() {
		return fileName;
	}
}
