/*
 * Receives either the full list once every file is saved, or one file's index with its error.
 */
package com.prirotor.yunzanxy.yzBiz.uploadMultiPicBiz;

import com.avos.avoscloud.AVFile;

import java.util.List;

/**
 * 上传多张图片的回调
 */
public interface YzCallback_UploadMultiPic {

    void uploadMultiPicFileSucceed(List<AVFile> avFileList);
    void uploadMultiPicFileError(int errorFileIndex, String errorString);
}
