/*
 * Imports a bundle's initial data when the framework calls doImport with an execution ID. It
 * copies a workflow XML from system storage into a folder for that ID in public storage, expands
 * it, imports each expanded part by its data type and removes the temporary data. It then imports
 * four FormaXIC archives. These steps must run in this order. IOException, WorkflowException and
 * the Forma exceptions are rewrapped as AccessSecurityException, the only checked exception the
 * interface method declares.
 */
package jp.co.eldeto.cookbook.im_cookbook_110547;

import java.io.IOException;
import java.io.InputStream;

import jp.co.eldeto.foundation.context.Contexts;
import jp.co.eldeto.foundation.context.model.AccountContext;
import jp.co.eldeto.foundation.forma.ApplicationImporter;
import jp.co.eldeto.foundation.forma.exception.FormaApplicationException;
import jp.co.eldeto.foundation.forma.exception.FormaSystemException;
import jp.co.eldeto.foundation.security.ExtendsImport;
import jp.co.eldeto.foundation.security.exception.AccessSecurityException;
import jp.co.eldeto.foundation.service.client.file.PublicStorage;
import jp.co.eldeto.foundation.service.client.file.SystemStorage;
import jp.co.eldeto.foundation.workflow.exception.WorkflowException;
import jp.co.eldeto.system.workflow.util.WorkflowImportUtil;
import jp.co.eldeto.system.workflow.util.model.ImportDataListModel;

public class SampleImporter implements ExtendsImport {

	private static final String IMPORT_DIR   = "import_export";
	private static final String SEPARATOR        = "/";
	private static final String SYSTEM_ROOT      = "products/import/basic/im_cookbook_110547/";
	/**
	 * Forms the destination path with the execution ID and IMPORT_DIR. For execId "app1" the
	 * target is im_workflow/data/app1/import_export/im_cookbook_110547_workflow.xml.
	 */
	private static final String SAVE_ROOT     = "im_workflow/data";
	private static final String WORKFLOW_FILE_NAME  =
		"im_cookbook_110547_workflow.xml";

	/**
	* <p>
	* ExtendsImportインターフェースのオーバーライドメソッドです.<br>
	* フレームワークより呼び出されます.<br>
	* <br>
	* ワークフローバンドルの初期値のインポート
	*
	* @param pExecId (String) 実行ID(アプリケーションID).
	* @exception AccessSecurityException
	*                セキュリティ異常が発生した場合
	*/
	public void doImport(String pExecId) throws AccessSecurityException {
		try {

			// ロケール文字列を取得します.
			String langCd = Contexts.get(AccountContext.class).getLocale().toString();

			// ワークフローデータインポート定義を作成
			WorkflowImportUtil importUtil = new WorkflowImportUtil(pExecId);

			//-----------------------------------------------------------------------
			// 一時保存ディレクトリにコピー
			//-----------------------------------------------------------------------
			doCopyImportFile(pExecId);

			//-----------------------------------------------------------------------
			// ワークフローパートをインポート
			//-----------------------------------------------------------------------
			// 一時保存ディレクトリ下でのインポートデータ展開
			ImportDataListModel[] list =
				importUtil.inputXMLFile(
						langCd,
						new String[] { WORKFLOW_FILE_NAME });
			// 展開したファイルからデータ区分ごとにインポート
			try {
				for ( int i = 0; i < list.length; i++ ) {
					// Entries are handled in the order the list returns them. Entries whose data type
					// is not contents, route or flow are skipped without error.
					if ( "contents".equals( list[i].getDataType() ) ) {
						importUtil.importContentsData( langCd , list[i].getFileName() );
					} else if( "route".equals( list[i].getDataType() ) ) {
						importUtil.importRouteData( langCd , list[i].getFileName() );
					} else if( "flow".equals( list[i].getDataType() ) ) {
						importUtil.importFlowData( langCd , list[i].getFileName() );
					}
				}
			} finally {
				// 一時フォルダの削除
				importUtil.removeTemporary();
			}
		}
		catch ( WorkflowException e ) {
			// Rewrapping keeps the original exception as the cause. In that case the FormaXIC
			// imports below do not run.
			throw new AccessSecurityException( e.getMessage() , e );

		}

		//-----------------------------------------------------------------------
		// FormaXic定義をインポート
		//-----------------------------------------------------------------------
		// FormaXic定義設定
		doFormaImport(new SystemStorage(SYSTEM_ROOT + "im_cookbook_110547_forma1.zip"));
		// Archives are imported one after another. An exception from any of them stops the
		// remaining ones, because doFormaImport rethrows it.
		doFormaImport(new SystemStorage(SYSTEM_ROOT + "im_cookbook_110547_forma2.zip"));
		doFormaImport(new SystemStorage(SYSTEM_ROOT + "im_cookbook_110547_forma3.zip"));
		doFormaImport(new SystemStorage(SYSTEM_ROOT + "im_cookbook_110547_forma4.zip"));
	}

	/**
	 * im_Workflowのインポートファイルをデータ保存ルート下にコピーします
	 * @param execId 実行ID
	 * @throws AccessSecurityException
	 */
	private void doCopyImportFile(String execId)
		throws AccessSecurityException {

		try {
			// コピーもとのワークフローインポートファイル設定
			SystemStorage copyFromFile = new SystemStorage(SYSTEM_ROOT +
					SEPARATOR + WORKFLOW_FILE_NAME);
			// コピー先のワークフローインポートファイル設定
			PublicStorage copyToFile =
				new PublicStorage(SAVE_ROOT + SEPARATOR + execId + SEPARATOR +
						IMPORT_DIR + SEPARATOR + WORKFLOW_FILE_NAME);
			// This is the parent directory of copyToFile. It is checked separately so that save
			// always has an existing directory to write into.
			PublicStorage folder =
				new PublicStorage(SAVE_ROOT + SEPARATOR + execId + SEPARATOR +
						IMPORT_DIR);

			// 実行IDのフォルダまで作成されていない場合はフォルダ作成
			if ( !folder.isDirectory() ) {
				// Creates every missing level, including the execution ID folder, on the first
				// import for that ID.
				folder.makeDirectories();
			}

			// 先にコピーするインポートファイルがあればコピー処理を実施
			if ( copyFromFile.isFile() ) {
				// If the source file is absent, nothing is copied and no error is raised, so the
				// expansion later simply finds no file.
				copyToFile.save( copyFromFile.load() );
			}

		} catch ( IOException e ) {
			throw new AccessSecurityException( e.getMessage() , e );
		}
	}
	
	/**
	 * FormaXIC定義をインポートします
	 * @param formaFile インポートするFormaXICの定義ファイル
	 * @throws AccessSecurityException
	 */
	private void doFormaImport(SystemStorage formaFile) throws AccessSecurityException {
		AccountContext account = Contexts.get(AccountContext.class) ;
		// The importer runs on behalf of the user code of the current account context.
		ApplicationImporter formaImporter = new ApplicationImporter(account.getUserCd());
		// try-with-resources closes the stream whether the import succeeds or throws.
		try (InputStream is = formaFile.open()){

			// インポート設定
			formaImporter.importFile(is, true, true);

		} catch ( IOException | FormaSystemException | FormaApplicationException e ) {
			// Uses the cause-only constructor, so the message comes from the wrapped exception
			// rather than being set here.
			throw new AccessSecurityException( e );
		} 
	}
}
