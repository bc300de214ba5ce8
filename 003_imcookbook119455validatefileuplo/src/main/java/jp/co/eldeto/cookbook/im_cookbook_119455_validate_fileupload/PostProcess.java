/*
 * Validates the files attached to one upload item after a Forma registration, rejecting any file
 * whose name contains an underscore or whose size reaches 1 MB. regist finds the attached files by
 * insert ID and process key and checks each name first. It then fetches that file's data to
 * measure its size. It stops at the first failing file by throwing a FormaUserProcessException
 * that carries a user message naming the file.
 */
package jp.co.eldeto.cookbook.im_cookbook_119455_validate_fileupload;

import java.util.List;
import java.util.Map;

import jp.co.eldeto.foundation.forma.exception.FormaUserProcessException;
import jp.co.eldeto.foundation.forma.fileupload.FormaFileUploadItemManager;
import jp.co.eldeto.foundation.forma.fileupload.model.FileUploadFileInfoModel;
import jp.co.eldeto.foundation.forma.userprogram.PostProcessExecutor;
import jp.co.eldeto.foundation.forma.userprogram.PostProcessParameter;

/**
 * リクエストごとに管理部品由来のファイルデータを取得し、
 * それが任意の設定値に従うかどうかをバリデーションし、
 * 不正な場合はユーザーへメッセージを出力します。
 * ここではファイル名とファイルサイズがチェック対象です。
 *
 */
public class PostProcess extends PostProcessExecutor {

    /**
     * 1024 * 1024 = 1,048,576 bytes; because the check uses >=, a file of exactly this size is
     * already rejected.
     */
    private static final int FILE_SIZE_LIMIT = 1024 * 1024;

    @Override
    public void regist(PostProcessParameter formaParam, Map<String, Object> sendParam) throws Exception {

        String applicationId = formaParam.getApplicationId();

        // 登録IDの取得
        String insertId = formaParam.getInsertId();

        // プロセスキーの取得
        String processKey = formaParam.getProcessKey();

        FormaFileUploadItemManager manager = new FormaFileUploadItemManager(applicationId);

        // The map is keyed by upload item ID, and each value lists the files attached to that
        // item.
        Map<String, List<FileUploadFileInfoModel>> attachedFileList = manager.getFilesInfo(insertId, processKey);

        String itemId = "attach_fileupload_item1";

        // 上記itemIdのキーがなければ処理終了
        if (!attachedFileList.containsKey(itemId)) {
            // With no files for this item there is nothing to validate, so regist returns without
            // error.
            return ;
        }

        // 添付ファイルが存在する場合はループ
        for (FileUploadFileInfoModel model : attachedFileList.get(itemId)) {

            // 管理部品由来のファイルデータのファイル名取得
            String fileName = model.getFileName();

            // ファイル名にアンダーバーが含まれていたらエラー
            int index = fileName.indexOf("_");
            // indexOf gives -1 only when no underscore exists, so an underscore anywhere, even at
            // index 0, fails.
            if (index != -1){
                FormaUserProcessException formaException = new FormaUserProcessException(new Exception("Files with an incorrect file name was attached."));
                formaException.setUserMessage("Files containing underscores in file names can not be attached. File name:" + fileName);
                formaException.setOutputLog(true);
                throw formaException;
            }

            // ファイルデータの取得
            FileUploadFileInfoModel fileDataModel = manager.getFile(insertId, model.getFileId(), processKey);

            // サイズを検証
            int fileSize = fileDataModel.getFile().available();
            fileDataModel.getFile().close();
            // If available() returns 2,000,000, that is at least 1,048,576, so the file is
            // rejected.
            if (fileSize >= FILE_SIZE_LIMIT) {
                FormaUserProcessException formaException = new FormaUserProcessException(new Exception("Files with an incorrect file size was attached."));
                formaException.setUserMessage("Files of 1 MB or larger can not be attached. File name:" + fileName);
                formaException.setOutputLog(true);
                throw formaException;
            }
        }
    }
}
