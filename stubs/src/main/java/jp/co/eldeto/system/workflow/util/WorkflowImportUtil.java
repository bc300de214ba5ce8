/* Stand-in for the platform: splits workflow XML into part files, one a child of the root, and prints each import. */
package jp.co.eldeto.system.workflow.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;

import jp.co.eldeto.foundation.service.client.file.Storage;
import jp.co.eldeto.foundation.workflow.exception.WorkflowException;
import jp.co.eldeto.system.workflow.util.model.ImportDataListModel;

public class WorkflowImportUtil {

	private final Path dataDir;
	private final Path temporary;

	public WorkflowImportUtil(String execId) {
		dataDir = Storage.path("public", "im_workflow/data/" + execId + "/import_export");
		temporary = dataDir.resolveSibling("temporary");
	}

	public ImportDataListModel[] inputXMLFile(String langCd, String[] fileNames) throws WorkflowException {
		List<ImportDataListModel> list = new ArrayList<>();
		try {
			Files.createDirectories(temporary);
			for (String name : fileNames) {
				Path xml = dataDir.resolve(name);
				if (!Files.isRegularFile(xml)) {
					continue;
				}
				Node root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml.toFile()).getDocumentElement();
				for (Node part = root.getFirstChild(); part != null; part = part.getNextSibling()) {
					if (part.getNodeType() == Node.ELEMENT_NODE) {
						String fileName = list.size() + "_" + part.getNodeName() + ".xml";
						TransformerFactory.newInstance().newTransformer().transform(new DOMSource(part), new StreamResult(temporary.resolve(fileName).toFile()));
						list.add(new ImportDataListModel(part.getNodeName(), fileName));
					}
				}
			}
		} catch (Exception e) {
			throw new WorkflowException(e.getMessage(), e);
		}
		return list.toArray(new ImportDataListModel[0]);
	}

	public void importContentsData(String langCd, String fileName) throws WorkflowException {
		importData("contents", langCd, fileName);
	}

	public void importRouteData(String langCd, String fileName) throws WorkflowException {
		importData("route", langCd, fileName);
	}

	public void importFlowData(String langCd, String fileName) throws WorkflowException {
		importData("flow", langCd, fileName);
	}

	private void importData(String dataType, String langCd, String fileName) throws WorkflowException {
		if (!Files.isRegularFile(temporary.resolve(fileName))) {
			throw new WorkflowException("No expanded part " + fileName, null);
		}
		System.out.println("Imported " + dataType + " " + fileName + " (" + langCd + ")");
	}

	public void removeTemporary() throws WorkflowException {
		try {
			for (File part : temporary.toFile().listFiles()) {
				Files.delete(part.toPath());
			}
			Files.delete(temporary);
		} catch (IOException e) {
			throw new WorkflowException(e.getMessage(), e);
		}
	}
}
